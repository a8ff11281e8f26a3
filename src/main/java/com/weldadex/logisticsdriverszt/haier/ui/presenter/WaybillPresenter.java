/*
 * Drives the waybill load and unload flow, photo uploads and the checks made before opening a
 * WeChat mini program, reporting each outcome to a WxMiniProgramView. getCenterInfo checks the
 * driver's coordinates against the unloading centers for the waybill and then calls loadOrUnload.
 * loadOrUnload builds a LoadParamVo, serialises it with Gson and posts it. uploadPic first
 * compresses the image with Tiny, then uploads it as a multipart body whose progress updates a
 * ProgressImageView held only weakly. All requests run on the io scheduler with callbacks on the
 * main thread, and each adds its Disposable to the inherited disposables collection.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.google.gson.Gson;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsdriverszt.haier.ui.view.WxMiniProgramView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.WaybillApi2;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.CenterInfoVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.rx.subscriber.Releasable;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：小程序
 */

public class WaybillPresenter extends BasePresenter<WxMiniProgramView, BaseActivity> {
    /**
     * 功能：获取卸货商信息
     *
     * @return void    返回类型
     */
    public void getCenterInfo(final HaierOrderListVo.ListBean orderVo, final String recId, final List<Object> files,
                              final int taskType, final double latitude, final double longitude, final String address,final String countryCode) {
        // orderVo must be non-null, since its waybill id is read before any request is made. The
        // progress dialog is shown while the center lookup runs.
        RetrofitClient.createService(WaybillApi2.class).getCenterInfo(orderVo.getWaybillId())
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<CenterInfoVo>() {
                    @Override
                    public void onNext(CenterInfoVo result) {
                        // 无卸货商信息时直接放行
                        boolean isSave = true;
                        // A null result or an empty center list leaves isSave true, so the load or
                        // unload goes ahead without any location check.
                        if (result != null && result.getRiShunCenterInfoList() != null && result.getRiShunCenterInfoList().size() > 0) {
                            isSave = false;
                            for (CenterInfoVo.RiShunCenterInfoListBean data : result.getRiShunCenterInfoList()) {
                                // Each center's getSmy is passed as latitude and getSmx as
                                // longitude, and the distance is compared directly with the limit
                                // result.getDistance(). For example, with a limit of 500 and
                                // centers at 800 and 300, the loop stops at the second center and
                                // the action goes ahead. If every center is farther than the
                                // limit, the out-of-range toast is shown instead.
                                double distance = MapNavigator.getDistance(latitude, longitude, data.getSmy(), data.getSmx());
                                if (distance <= result.getDistance()) {
                                    isSave = true;
                                    break;
                                }
                            }
                        }
                        if (isSave) {
                            loadOrUnload(orderVo, recId, files, taskType, latitude, longitude, address, countryCode);
                        } else {
                            view.showToast(R.string.haier_waybill_out_range);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed center lookup does not block the driver: once the view is
                        // confirmed attached, the load or unload is sent anyway with the same
                        // arguments.
                        if (view == null) return;
                        loadOrUnload(orderVo, recId, files, taskType, latitude, longitude, address, countryCode);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity)
                        .cancleable(true)
                        .showProgress(true)
        );
    }

    /**
     * 功能：装、卸货
     *
     * @return void    返回类型
     */
    public void loadOrUnload(final HaierOrderListVo.ListBean orderVo, final String recId, final List<Object> files,
                             final int taskType, final double latitude, final double longitude, final String address,final String countryCode) {
        // Requires at least two entries in files. The first entry is removed from the caller's own
        // list and the rest are sent as photos, so a list of size 0 or 1 falls through to the
        // missing-picture toast.
        if (files != null && files.size() > 1) {
            files.remove(0);
            Map<String, String> json = new HashMap<>();
            LoadParamVo loadParamVo = new LoadParamVo();
            loadParamVo.setWaybillId(orderVo.getWaybillId());
            loadParamVo.setTime(recId);
            loadParamVo.setPhotos(files);
            loadParamVo.setType(taskType);
            loadParamVo.setAddress(address);
            // A coordinate is sent only when it is not -1 and its string form is not 4.9E-324,
            // which is how String.valueOf prints Double.MIN_VALUE. Either value leaves the field
            // unset.
            if (latitude != -1) {
                String l = String.valueOf(latitude);
                if (l != null && !"4.9E-324".equals(l)) {
                    loadParamVo.setLatitude(l);
                }
            }

            if (longitude != -1) {
                String l = String.valueOf(longitude);
                if (l != null && !"4.9E-324".equals(l)) {
                    loadParamVo.setLongitude(l);
                }
            }
            // taskType 0 is treated as loading and any other value as unloading. The same split
            // chooses which country-code field is set here and which missing-picture toast is
            // shown below.
            if(taskType == 0){

                loadParamVo.setLoadingCountrySubdivisionCodeSystem(countryCode);
            }else{
                loadParamVo.setReceiptCountrySubdivisionCodeSystem(countryCode);
            }
            // The whole parameter object is sent as one Gson JSON string under the single form key
            // json.
            json.put("json", new Gson().toJson(loadParamVo));
            RetrofitClient.createService(WaybillApi2.class).riloadOrUnload(json)
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                        @Override
                        public void onError(Throwable e) {
                            if (view == null) return;
                            // Server errors show the server's message when there is one; anything
                            // else shows load_unload_failure.
                            if (e instanceof LogisApiException) {
                                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.load_unload_failure);
                                }
                            } else {
                                view.showToast(R.string.load_unload_failure);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(String result) {
                            // Success shows a toast and then passes taskType and the original
                            // order back to the view.
                            view.showToast(R.string.load_unload_success);
                            view.loadSuccess(taskType, orderVo);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }, activity));
        } else {
            if (taskType == 0) {
                view.showToast(R.string.loading_pic_isnull);
            } else {
                view.showToast(R.string.unload_pic_isnull);
            }
        }
    }


    /**
     * 功能：获取小程序跳转信息
     *
     * @Param json
     * @return void    返回类型
     */
    public void toMinProgram(String json) {
        RetrofitClient.createService(WaybillApi.class).toWXMinProgram(json)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<WxUrlVo>() {

                    @Override
                    public void onError(Throwable e) {
                        // toWXMinProgramFail is called for every error once the view is attached.
                        // A toast is added only when a LogisApiException carries a server message.
                        if (view == null) return;
                        view.toWXMinProgramFail();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WxUrlVo result) {
                        // The WxUrlVo returned by the service goes straight to the view.
                        view.toWXMinProgram(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 功能：跳转前判断
     *
     * @Param json
     * @return void    返回类型
     */
    public void toMinProgramCheck(String json) {
        RetrofitClient.createService(WaybillApi.class).toWXMinProgramCheck(json)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // For API errors the view receives the server's status object, and for any
                        // other error it receives null, so the view must handle a null status.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            view.toWXMinProgramCheckFail(logisStatusVo);
                        } else {
                            view.toWXMinProgramCheckFail(null);
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        view.toWXMinProgramCheckSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 功能：上传图片
     *
     * @return void    返回类型
     */
    public void uploadPic(String localPath, final ProgressImageView progressRef) {
        // Only a weak reference to the image view is kept for the asynchronous callbacks, so each
        // use checks get() for null. progressRef itself must be non-null, because showProgress is
        // called on it directly.
        final WeakReference<ProgressImageView> progressView = new WeakReference<>(progressRef);
        progressRef.showProgress(true);  //显示进度

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.isKeepSampling = true;
        // Sets isKeepSampling and the size option that Tiny uses when compressing the file at
        // localPath.
        options.size = 4000000;

        Tiny.getInstance().source(localPath).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // A detached view stops here, before the spinner is hidden or any request is made.
                if (view == null) return;
                // A failed compression or a missing output path hides the spinner, shows the
                // upload-failure toast and skips the upload.
                if (!isSuccess || outfile == null) {
                    if (progressView.get() != null) {
                        progressView.get().showProgress(false);
                    }
                    view.showToast(R.string.driver_auth_upload_pic_failure);
                    return;
                }
                Map parts = new HashMap<>();
                File file = new File(outfile);
                Releasable requestBody = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total) {
                        // Progress is the ratio of bytes written to the total; for example, 512 of
                        // 2048 gives 0.25. With a total of 0, the float division yields NaN or
                        // Infinity instead of throwing.
                        float percent = ((float) progress / total);
                        if (progressView.get() != null) {
                            progressView.get().setCurrentPercent(percent);
                        }
                        Logger.d("progress:::" + progress + "/" + total);
                    }
                });
                // The part-map key puts the compressed file's name after files, joined by quote
                // and filename characters, so the part carries its file name.
                parts.put("files\";filename=\"" + file.getName(), requestBody);
                // The Releasable body is added to the inherited releasables collection, in
                // addition to the request's Disposable.
                releasables.add(requestBody);
                RetrofitClient.createService(AccountApi.class).upload(parts)
                        .map(new LogisStatusFunc<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber(new SubscriberListener<List<UploadVo>>() {
                            @Override
                            public void onError(Throwable e) {
                                // The spinner is hidden before the view check, so it stops even
                                // when the view has been detached. Server messages are preferred
                                // over the generic failure toast.
                                if (progressView.get() != null) {
                                    progressView.get().showProgress(false);
                                }
                                if (view == null) return;
                                if (e instanceof LogisApiException) {
                                    LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.driver_auth_upload_pic_failure);
                                    }
                                } else {
                                    view.showToast(R.string.driver_auth_upload_pic_failure);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(List<UploadVo> result) {
                                if (view == null) return;
                                view.uploadPicSuccess(result);
                            }

                            @Override
                            public void onCompleted() {
                                // On success the spinner is hidden in onCompleted, after onNext
                                // has delivered the upload results.
                                if (progressView.get() != null) {
                                    progressView.get().showProgress(false);
                                }
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });
    }
}
