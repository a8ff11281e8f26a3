/*
 * Runs the network calls behind the driver's profile screen and hands each result to a
 * ContractStatusView. The calls cover the contract check by waybill, signing status by driver,
 * licence time, face-auth result, mini-program data and avatar upload. Each call builds a Retrofit
 * service and unwraps the server envelope with LogisStatusFunc. It does its I/O on the io
 * scheduler and delivers on the main thread through a ProgressSubscriber bound to the activity.
 * Every subscription goes into the inherited disposables set, and the avatar request body into
 * releasables. The avatarPath field carries the uploaded server path from the upload step to the
 * final success callback.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.haier.ui.view.ContractStatusView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.ContractApi;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverAvatarParamVo;
import com.weldadex.network.paramvo.DriverLincenseTimeParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.Releasable;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HaierMePresenter extends BasePresenter<ContractStatusView, BaseActivity> {

    /**
     * Server path of the latest avatar upload. It is cleared once a compressed file is ready, set
     * inside the flatMap from the first UploadVo, then read in onNext. It stays empty when the
     * upload list is null or empty, so getAvatarSuccess then receives an empty string.
     */
    private String avatarPath = "";

    /**
     * Asks the server about the contract for a waybill and forwards the raw payload to
     * view.checkContractSZ. The progress dialog and the offline toast are both turned off, so this
     * call runs without visible feedback.
     */
    public void checkContractSZ(String wayBillId) {
        RetrofitClient.createService(ContractApi.class)
                .checkContractSZ(wayBillId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // The response can arrive after the view has detached, so every UI call is
                        // skipped in that case.
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            // Code -9999 is not shown as an error; it is passed on as
                            // checkContractSZ(null), so the view must handle null as its own
                            // outcome. Other API errors show the server message only when one
                            // exists, and non-API throwables are ignored.
                            if (exception.getCode() == -9999) {
                                view.checkContractSZ(null);
                            } else {
                                if (statusVo != null && statusVo.getMsg() != null) {
                                    view.showToast(statusVo.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        if (view != null) {
                            view.checkContractSZ(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the disposables set inherited from
                        // BasePresenter and shared by every request of this presenter.
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity)
                        .cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false)
                );
    }

    /**
     * Fetches the signing detail for a driver, sending driverId as the only map entry, and
     * forwards the SignDetailVo to view.checkStatus.
     */
    public void checkStatus(String driverId) {
        LoginManager.getInstance().getLoginVo();
        SharedPrefs.getStringValue("shared_preference_token", "");
        Map<String, String> map = new HashMap<>();
        map.put("driverId", driverId);

        RetrofitClient.createService(ContractApi.class)
                .checkStatus(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            // As in checkContractSZ, -9999 becomes checkStatus(null). Any other
                            // API error shows the server message or falls back to esign_fail, and
                            // non-API throwables also show esign_fail, so every failure gives
                            // feedback.
                            if (exception.getCode() == -9999) {
                                view.checkStatus(null);
                            } else {
                                if (statusVo != null && statusVo.getMsg() != null) {
                                    view.showToast(statusVo.getMsg());
                                } else {
                                    view.showToast(R.string.esign_fail);

                                }
                            }
                        } else {
                            view.showToast(R.string.esign_fail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo data) {
                        if (view != null) {
                            view.checkStatus(data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity)
                        .cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false)
                );
    }

    /**
     * Requests the driver's licence time. Unlike the map calls above, the parameters are
     * serialized by Gson into one JSON string under the key "json".
     */
    public void getDriverLicenseTime(String driverId) {

        Map<String, String> map = new HashMap<>();
        DriverLincenseTimeParamVo paramVo = new DriverLincenseTimeParamVo();
        paramVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(paramVo));

        RetrofitClient.createService(VehicleApi.class)
                .getDriverLincenseTime(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }

                        // Every failure, whatever its type, is turned into a success call with an
                        // empty string. The view therefore always hears back and must read "" as
                        // no licence time.
                        view.getDriverLicenseTimeSuccess("");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String lincenseTime) {
                        view.getDriverLicenseTimeSuccess(lincenseTime);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, false));
    }

    /**
     * Returns before any request when there is no login or no driver object, so nothing is shown
     * in that case. The progress dialog is shown and cannot be closed by touching outside it.
     */
    public void getESignResult() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        RetrofitClient.createService(ESignApi.class)
                .getESignResult(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<ESignResultVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Only API errors that carry a message produce a toast; other failures are
                        // silent.
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ESignResultVo data) {
                        // Putting the constant first means a null authStatus compares as false
                        // instead of throwing. Null data and every status other than "1" both take
                        // the else branch to the face-auth agreement screen, with typeFrom set to
                        // "me".
                        if (data != null && ("1").equals(data.getAuthStatus())) {
                            view.showToast(R.string.auth_success);
                        } else {
                            // 未认证时跳转人脸认证协议页
                            ARouter.getInstance().build("/logis_app/FaceAuthAgreementActivity")
                                    .withString("typeFrom", "me")
                                    .navigation();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity)
                        .setCanceledOnTouchOutside(false)
                        .showProgress(true)
                );
    }

    /*加载小程序*/
    public void toMinProgram(String transportId) {
        // Asks for the mini-program data for a transport and passes the WxUrlVo to
        // view.toWXMinProgram.
        RetrofitClient.createService(WaybillApi.class)
                .toWXMinProgram(transportId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<WxUrlVo>() {
                               @Override
                               public void onError(Throwable e) {
                                   if (view == null) {
                                       return;
                                   }
                                   if (e instanceof LogisApiException) {
                                       LogisApiException exception = (LogisApiException) e;
                                       LogisStatusVo statusVo = exception.getLogisStatusVo();
                                       if (statusVo != null && statusVo.getMsg() != null) {
                                           // Status code 10001 calls toWXMinProgramFail instead of
                                           // toasting. This check sits inside the message null
                                           // check, so a 10001 response without a message does
                                           // neither.
                                           if (10001 == statusVo.getCode()) {
                                               view.toWXMinProgramFail();
                                           } else {
                                               view.showToast(statusVo.getMsg());
                                           }
                                       }
                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposables.add(d);
                               }

                               @Override
                               public void onNext(WxUrlVo data) {
                                   view.toWXMinProgram(data);
                               }

                               @Override
                               public void onCompleted() {

                               }
                           }, activity, true)
                                .setCanceledOnTouchOutside(false)
                );
    }

    /**
     * 上传头像-压缩图片并上传
     */
    public void uploadAvatar(String avatarPath, final ProgressImageView imageView, final String accountId) {
        // The image view is held weakly so the compression and progress callbacks do not keep it
        // alive. Every use re-reads the reference and skips the update once it has been cleared.
        final WeakReference<ProgressImageView> viewRef = new WeakReference(imageView);
        // The spinner is switched on before compression starts and is switched off again when
        // compression fails or the final request chain completes or errors.
        imageView.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = 4000000f;
        // Compression is asynchronous. The whole upload is started from its callback, with outfile
        // used as the path of the file to send.
        Tiny.getInstance().source(avatarPath).asFile().withOptions(options).compress(new com.zxy.tiny.callback.FileCallback() {
            @Override
            public void callback(boolean success, final String outfile, Throwable t) {
                if (!success || outfile == null) {
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                    }
                    return;
                }
                if (view == null) {
                    return;
                }
                // The previous path is cleared before the new upload so that an upload returning
                // no entries cannot report a stale avatar.
                HaierMePresenter.this.avatarPath = "";
                Map map = new HashMap<>();
                final File file = new File(outfile);
                // Wraps the file body so that write progress reaches the image view. The percent
                // is completed/total as floats; for example, 250000 of 1000000 bytes gives 0.25.
                Releasable requestBody = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long completed, long total) {
                        float percent = (float) completed / (float) total;
                        if (viewRef.get() != null) {
                            viewRef.get().setCurrentPercent(percent);
                        }
                        Logger.d("progress:::" + completed + "/" + total);
                    }
                });
                // key 中拼入文件名，生成 multipart 的 filename
                map.put("files\";filename=\"" + file.getName(), requestBody);
                // Registers the body with the presenter's releasables collection, kept alongside
                // the disposables.
                releasables.add(requestBody);
                // Two requests run in sequence. The multipart upload returns a list of UploadVo,
                // then flatMap sends the first entry's path to uploadDriverAvatar for the account.
                // If the upload fails, flatMap never runs and the error goes straight to onError.
                RetrofitClient.createService(AccountApi.class)
                        .upload(map)
                        .map(new LogisStatusFunc<>())
                        .flatMap(new Function<List<UploadVo>, ObservableSource<LogisStatusVo<String>>>() {
                            @Override
                            public ObservableSource<LogisStatusVo<String>> apply(List<UploadVo> uploadVos) throws Exception {
                                Map<String, String> map = new HashMap<String, String>();
                                DriverAvatarParamVo paramVo = new DriverAvatarParamVo();
                                paramVo.setAccountId(accountId);
                                // With a null or empty list the avatar update is still sent, but
                                // without a userLogo, and avatarPath stays empty.
                                if (uploadVos != null && uploadVos.size() > 0) {
                                    paramVo.setUserLogo(uploadVos.get(0).getPath());
                                    HaierMePresenter.this.avatarPath = uploadVos.get(0).getPath();
                                }
                                // The update parameters travel as one Gson JSON string under the
                                // key "json", the same form used for the licence time request.
                                map.put("json", new Gson().toJson(paramVo));
                                return RetrofitClient.createService(AccountApi.class).uploadDriverAvatar(map);
                            }
                        })
                        .map(new LogisStatusFunc<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        if (viewRef.get() != null) {
                                            viewRef.get().showProgress(false);
                                        }
                                        if (view == null) {
                                            return;
                                        }
                                        // API errors show the server message or fall back to
                                        // driver_auth_avatar_update_failure. Any other throwable,
                                        // including a failure in the first step, shows the
                                        // fallback string.
                                        if (e instanceof LogisApiException) {
                                            LogisApiException exception = (LogisApiException) e;
                                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                                            if (statusVo != null && statusVo.getMsg() != null) {
                                                view.showToast(statusVo.getMsg());
                                            } else {
                                                view.showToast(R.string.driver_auth_avatar_update_failure);
                                            }
                                        } else {
                                            view.showToast(R.string.driver_auth_avatar_update_failure);
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(String avatar) {
                                        // The emitted value is ignored. The view receives the path
                                        // captured during the flatMap step, which was written on
                                        // the io thread and is read here on the main thread.
                                        view.getAvatarSuccess(HaierMePresenter.this.avatarPath);
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // The spinner is cleared on completion, as in onError, and
                                        // only while the image view is still reachable.
                                        if (viewRef.get() != null) {
                                            viewRef.get().showProgress(false);
                                        }
                                    }
                                }, activity)
                                        .setCanceledOnTouchOutside(false)
                                        .showProgress(false));
            }
        });
    }
}
