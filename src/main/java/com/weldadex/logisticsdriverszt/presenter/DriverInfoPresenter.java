/*
 * Runs the driver home screen's network calls and reports each outcome to the HomeView. Each
 * public method builds a request, either a plain string map or a Gson-encoded "json" entry, and
 * runs it on the io scheduler. LogisStatusFunc unwraps the status envelope, and results or errors
 * are delivered on the main thread. Every subscription's Disposable is added to the inherited
 * disposables collection. uploadAvatar chains three steps: compress the image, upload the file,
 * then save the returned path as the driver's logo, with the avatarPath field carrying that path
 * from the middle step to the final callback.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.view.HomeView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.EvaluateApi;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.api.ContractApi;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverAvatarParamVo;
import com.weldadex.network.paramvo.DriverLincenseTimeParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.EvaluateVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VersionVo;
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
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DriverInfoPresenter extends BasePresenter<HomeView, BaseActivity> {

    /**
     * Server path of the last uploaded avatar. It is cleared when compression finishes, set inside
     * the upload flatMap, and read by the final onNext, because the last response carries only a
     * status string.
     */
    private String avatarPath = "";

    /**
     * 检查状态
     * @param driverId 司机id
     * @param companyType 签约公司
     * @param relationType 签约类型
     */
    public void checkStatus(String driverId, String companyType, String relationType) {
        // The returned login object is not used; only the token read from shared preferences goes
        // into the request.
        LoginManager.getInstance().getLoginVo();
        // With no stored token this falls back to an empty string, and the request is still sent.
        String token = SharedPrefs.getStringValue("shared_preference_token", "");
        // Keys are sent as-is, so renaming any of them, signCompony included, changes the field
        // the server receives.
        Map<String, String> map = new HashMap<>();
        map.put("signCompony", companyType);
        map.put("driverId", driverId);
        map.put("signType", relationType);
        map.put("token", token);
        // Errors from this chain, whether the API status or the network, reach onError below,
        // where LogisApiException is told apart from every other failure.
        RetrofitClient
                .createService(ContractApi.class)
                .checkStatus(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<SignDetailVo>(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The screen may have detached before the response arrives; returning here
                        // keeps the handler from calling into a missing view.
                        if (view == null) {
                            return;
                        }
                        if (throwable instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) throwable;
                            LogisStatusVo statusVo = apiException.getLogisStatusVo();
                            // Code -9999 is not shown as a toast but passed on as
                            // checkStatus(null), so the view must accept a null result as well as
                            // a real SignDetailVo.
                            if (apiException.getCode() == -9999) {
                                view.checkStatus(null);
                            }else if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.esign_fail);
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
                    public void onNext(SignDetailVo vo) {
                        if (view != null) {
                            view.checkStatus(vo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));

    }

    /**
     * 检查下载状态
     * @param driverId 司机id
     * @param companyType 签约公司
     * @param relationType 签约类型
     */
    public void checkDownLoadStatus(String driverId, String companyType, String relationType) {
        LoginManager.getInstance().getLoginVo();
        String token = SharedPrefs.getStringValue("shared_preference_token", "");
        Map<String, String> map = new HashMap<>();
        map.put("signCompony", companyType);
        map.put("driverId", driverId);
        map.put("signType", relationType);
        map.put("token", token);
        // This uses the same request map and error mapping as checkStatus but calls
        // checkDownloadStatus. The payload stays an untyped Object and is passed to the view
        // unchanged.
        RetrofitClient
                .createService(ContractApi.class)
                .checkDownloadStatus(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        if (throwable instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) throwable;
                            LogisStatusVo statusVo = apiException.getLogisStatusVo();
                            // As in checkStatus, code -9999 becomes checkDownloadStatus(null)
                            // instead of a toast.
                            if (apiException.getCode() == -9999) {
                                view.checkDownloadStatus(null);
                            }else if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.esign_fail);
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
                    public void onNext(Object vo) {
                        if (view != null) {
                            view.checkDownloadStatus(vo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));

    }

    /**
     * Fetches the driver's evaluation by driverId. On success the EvaluateVo goes to
     * evaluateGetSuccess; on any attached-view error a fail callback and a toast follow.
     */
    public void driverEvalutateGet(String driverId) {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", driverId);
        RetrofitClient
                .createService(EvaluateApi.class)
                .evaluateGet(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<EvaluateVo>(new SubscriberListener<EvaluateVo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        // evaluateFail runs before the toast for every kind of error, API or
                        // network, so the view can reset its state whatever message is shown.
                        view.evaluateFail();
                        if (throwable instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) throwable;
                            LogisStatusVo statusVo = apiException.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.evaluate_get_fail);
                            }
                        } else {
                            view.showToast(R.string.evaluate_get_fail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EvaluateVo evaluateVo) {
                        if (view != null) {
                            view.evaluateGetSuccess(evaluateVo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 获取司机证件有效期
     */
    public void getDriverLicenseTime(String driverId) {
        // Unlike the map-based calls above, this endpoint takes one Gson-serialised
        // DriverLincenseTimeParamVo under the key "json", e.g. {"driverId":"..."}.
        Map<String, String> map = new HashMap<>();
        DriverLincenseTimeParamVo paramVo = new DriverLincenseTimeParamVo();
        paramVo.setDriverId(driverId);
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        map.put("json", json);
        RetrofitClient
                .createService(VehicleApi.class)
                .getDriverLincenseTime(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String vo) {
                        view.getDriverLicenseTimeSuccess(vo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        // Any failure is reported through the success callback with an empty
                        // string, so the view gets one callback either way and must treat "" as
                        // the failure case.
                        view.getDriverLicenseTimeSuccess("");
                    }
                }, activity, false));
    }

    /**
     * Requests the newest version with the fixed argument "7" and passes the VersionVo to
     * getVersionSuccess.
     */
    public void getNewVersion() {
        RetrofitClient
                .createService(AccountApi.class)
                .getNewVersion("7")
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VersionVo>(new SubscriberListener<VersionVo>() {
                    // Errors, whether from the network or the API, produce no view callback and no
                    // toast.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VersionVo vo) {
                        view.getVersionSuccess(vo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(false).showUnConnectedToast(false));

    }

    /**
     * driverId and mobile come from the cached login. If there is no login or no driver, both stay
     * empty strings and the request is still sent with them.
     */
    public void getOilBalance() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String driverId = "";
        String mobile = "";
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
            mobile = loginVo.getDriver().getMobile();
        }

        // The mobile number goes through AESOperator.encryptECB before it is sent; driverId is
        // sent as-is.
        RetrofitClient.createService(OilApi.class).getBalance(driverId, AESOperator.encryptECB(mobile)).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BalanceVo>(new SubscriberListener<BalanceVo>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // After the view check nothing else happens, so a failed balance lookup
                        // gives no callback and no toast.
                        if (view == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BalanceVo s) {
                        view.getOilBalanceSuccess(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, false));
    }

    /**
     * Fetches a WxUrlVo for the waybill and hands it to view.toWXMinProgram. The subscriber gets
     * true and setCanceledOnTouchOutside(false), while most calls above turn the progress display
     * off.
     */
    public void toMinProgram(String waybillId) {
        RetrofitClient.createService(WaybillApi.class)
                .toWXMinProgram(waybillId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<WxUrlVo>(new SubscriberListener<WxUrlVo>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        // Non-API errors, and API errors whose envelope or message is missing,
                        // give the user no feedback.
                        if (throwable instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) throwable;
                            LogisStatusVo statusVo = apiException.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                // Status code 10001 gets its own callback, toWXMinProgramFail,
                                // instead of a toast; any other code with a message shows that
                                // message.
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
                    public void onNext(WxUrlVo s) {
                        view.toWXMinProgram(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 上传头像图片
     * @param filePath 图片路径
     * @param img 头像视图
     * @param driverId 司机Id
     */
    public void uploadAvatar(String filePath, ProgressImageView img, String driverId) {
        // The async callbacks capture only a weak reference to the image view, so a destroyed
        // screen's view can be collected. Every use checks get() for null.
        WeakReference<ProgressImageView> imgRef = new WeakReference<>(img);
        // The overlay is turned on at once. It is turned off on compression failure, upload
        // completion or upload error, but not when the view has detached before compression
        // returns.
        img.showProgress(true);

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compressor settings are quality 60, isKeepSampling off, and size set to 4 * 1000 *
        // 1000f, which is 4,000,000.
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = 4 * 1000 * 1000f;

        Tiny.getInstance()
                .source(filePath)
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outFile, Throwable t) {
                        if (view == null) {
                            return;
                        }
                        // The previous path is cleared first, so if the server returns no file
                        // entry the final callback reports "" instead of an older avatar.
                        avatarPath = "";
                        // A failed compression or a null output file stops here with a toast, and
                        // no upload is attempted.
                        if (!isSuccess || outFile == null) {
                            if (imgRef.get() != null) {
                                imgRef.get().showProgress(false);
                            }
                            view.showToast(R.string.driver_auth_avatar_update_failure);
                            return;
                        }
                        Map<String, RequestBody> files = new HashMap<>();
                        File uploadFile = new File(outFile);
                        // The Releasable gets the compressed file's body and a ProgressListener.
                        // The listener's fraction drives the image overlay.
                        Releasable releasable = new Releasable(
                                RequestBody.create(MediaType.parse("application/otcet-stream"),
                                        uploadFile), new ProgressListener() {
                            @Override
                            public void onProgress(long current, long total) {
                                // Float division gives a 0–1 fraction; for example, 250000 of
                                // 1000000 bytes gives 0.25.
                                float percent = (float) current / total;
                                if (imgRef.get() != null) {
                                    imgRef.get().setCurrentPercent(percent);
                                }
                                Logger.d("progress:::" + current + "/" + total);
                            }
                        });
                        // The key closes the part name and appends a filename. For a compressed
                        // file a.jpg the key is files";filename="a.jpg, so when it is written
                        // inside a quoted part name the part also carries the file's name.
                        files.put("files\";filename=\"" + uploadFile.getName(), releasable);
                        // The body is also added to the inherited releasables collection, next to
                        // the subscription disposables.
                        releasables.add(releasable);

                        // Two requests run back to back. The upload yields a list of UploadVo, and
                        // flatMap turns the first entry's path into the avatar-update request,
                        // whose status the second LogisStatusFunc unwraps.
                        RetrofitClient.createService(AccountApi.class)
                                .upload(files)
                                .map(new LogisStatusFunc<>())
                                .flatMap(new Function<List<UploadVo>, ObservableSource<LogisStatusVo<String>>>() {

                                    @Override
                                    public ObservableSource<LogisStatusVo<String>> apply(List<UploadVo> uploadVos) throws Exception {
                                        Map<String, String> map = new HashMap<>();
                                        DriverAvatarParamVo vo = new DriverAvatarParamVo();
                                        vo.setAccountId(driverId);
                                        // Only the first entry is used. With a null or empty list,
                                        // userLogo stays unset and avatarPath stays "", but the
                                        // update request is still sent.
                                        if (uploadVos != null && uploadVos.size() > 0) {
                                            vo.setUserLogo(uploadVos.get(0).getPath());
                                            // The path is kept in the field because the final
                                            // onNext receives only the update's status string.
                                            avatarPath = uploadVos.get(0).getPath();
                                        }

                                        Gson gson = new Gson();
                                        String json = gson.toJson(vo);
                                        map.put("json", json);

                                        return RetrofitClient.createService(AccountApi.class).uploadDriverAvatar(map);
                                    }
                                })
                                .map(new LogisStatusFunc<String>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
                                    // The overlay is hidden on completion rather than in onNext,
                                    // so it stays up until the whole two-request chain ends.
                                    @Override
                                    public void onCompleted() {
                                        if (imgRef.get() != null) {
                                            imgRef.get().showProgress(false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // The overlay is hidden before the view check because it
                                        // is reached through its own weak reference, not through
                                        // the view.
                                        if (imgRef.get() != null) {
                                            imgRef.get().showProgress(false);
                                        }
                                        if (view == null) {
                                            return;
                                        }
                                        if (throwable instanceof LogisApiException) {
                                            LogisStatusVo statusVo = ((LogisApiException) throwable).getLogisStatusVo();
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
                                    public void onNext(String s) {
                                        // This reports the path saved in the flatMap step, not the
                                        // response string s.
                                        view.getAvatarSuccess(avatarPath);
                                    }
                                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
                    }
                });
    }
}
