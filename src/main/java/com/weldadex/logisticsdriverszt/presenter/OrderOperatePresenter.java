/*
 * Validates a driver's loading or unloading of a waybill and submits it, and also launches and
 * checks a WeChat mini program and uploads voucher photos. loadOrUnload first builds a JSON
 * payload with buildLoadParams, which shows a toast and returns null on bad input. When loading a
 * truck with a nonzero deadweight, it runs the overload check first, and that check may ask the
 * user to confirm before submitLoadUnload runs. Every request runs on the io scheduler, delivers
 * on the main thread, stores its Disposable in the shared disposables and reports to the
 * LoadWayBillView. uploadPic compresses the image before uploading it and shows upload progress in
 * a weakly held ProgressImageView.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.LoadWayBillView;
import com.weldadex.logisticsdriverszt.utils.AppUpdateDialog;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.OverloadVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.Releasable;
import com.winspread.base.rx.subscriber.SubscriberListener;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;

/**
 * 装、卸货
 */
public class OrderOperatePresenter extends BasePresenter<LoadWayBillView, BaseActivity> {
    /**
     * 装、卸货
     */
    public void loadOrUnload(OrderListVo.ListBean item, String time, List<Object> pics, int type, String weight, double latitude, double longitude, String streetName, Integer continueTransportMark, String subdivisionCode) {
        // buildLoadParams may change pics in place by removing its first element or clearing it,
        // so the caller's list is altered. A null result means a toast has already been shown, so
        // nothing more is done here.
        Map<String, String> map = buildLoadParams(item, time, pics, type, weight, latitude, longitude, streetName, continueTransportMark, subdivisionCode);
        if (map == null) {
            return;
        }

        // The overload check runs only for loading (type 0) when the deadweight is non-empty and
        // parses to a nonzero value. For example, a deadweight of "" or "0" skips the check and
        // submits directly, and unloading always submits directly.
        if (type == 0) {
            if (!TextUtils.isEmpty(item.getDeadWeight()) && Float.parseFloat(item.getDeadWeight()) != 0f) {
                //限载验证
                checkOverload(map, continueTransportMark, item, type, weight);
            } else {
                //发起装、卸货
                submitLoadUnload(map, continueTransportMark, item, type);
            }
        } else {
            //发起装、卸货
            submitLoadUnload(map, continueTransportMark, item, type);
        }

    }

    /**
     * 发起小程序
     *
     * @param waybillId 运单id
     */
    public void toMinProgram(String waybillId) {
        // Asks the server for the mini-program data of this waybill and passes it to
        // view.toWXMinProgram. The progress dialog here cannot be closed by touching outside it.
        RetrofitClient.createService(WaybillApi.class)
                .toWXMinProgram(waybillId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<WxUrlVo>(new SubscriberListener<WxUrlVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Returns early when no view is attached. Otherwise the view is told of
                        // the failure first, and a toast follows only when the server status
                        // carries a message.
                        if (view == null) {
                            return;
                        }
                        //发起小程序失败
                        view.toWXMinProgramFail();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e)
                                    .getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored in the presenter's shared disposables, as is every subscription
                        // made in this class.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(WxUrlVo wxUrlVo) {
                        view.toWXMinProgram(wxUrlVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 查询小程序状态
     */
    public void toMinProgramCheck(String relationId) {
        // Any successful payload counts as a passed check. On failure the view receives the server
        // status, or null for non-API errors such as network failures.
        RetrofitClient.createService(WaybillApi.class)
                .toWXMinProgramCheck(relationId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Only a LogisApiException carries a LogisStatusVo, so every other error
                        // is reported with null.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            view.toWXMinProgramCheckFail(logisStatusVo);
                        } else {
                            view.toWXMinProgramCheckFail(null);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        view.toWXMinProgramCheckSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 上传图片
     *
     * @param path        图片本地路径
     * @param imageViewPi 凭证上传控件
     */
    public void uploadPic(String path, ProgressImageView imageViewPi) {
        // Held weakly so that the compression and upload callbacks do not keep the image view
        // alive. Each use calls piRef.get() again because the reference may be cleared at any
        // point.
        WeakReference<ProgressImageView> piRef = new WeakReference<>(imageViewPi);
        imageViewPi.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // The compressed file is written before any upload starts, and the upload always sends the
        // compressed output rather than the original path.
        options.isKeepSampling = true;
        options.size = 4E6F;
        Tiny.getInstance()
                .source(path)
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (view == null) {
                            return;
                        }
                        // On compression failure the progress indicator is hidden, a toast is
                        // shown and no upload is attempted.
                        if (!isSuccess || outfile == null) {
                            if (piRef.get() != null) {
                                piRef.get().showProgress(false);
                            }
                            view.showToast(R.string.driver_auth_upload_pic_failure);
                            return;
                        }
                        // The file is built from outfile once compression has succeeded.
                        Map<String, RequestBody> map = new HashMap<>();
                        File file = new File(outfile);
                        // The body is wrapped in a Releasable that reports bytes written. The
                        // fraction is currentBytes / totalBytes, so 500000 of 2000000 bytes sets
                        // 0.25 on the image view.
                        Releasable fileBody = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {
                            @Override
                            public void onProgress(long currentBytes, long totalBytes) {
                                float currentPercent = (float) currentBytes / totalBytes;
                                if (piRef.get() != null) {
                                    piRef.get().setCurrentPercent(currentPercent);
                                }
                                Logger.d("progress:::" + currentBytes + "/" + totalBytes);
                            }
                        });
                        // The key closes the part name and appends a filename attribute. For a
                        // file named a.jpg the key becomes files";filename="a.jpg, so the part is
                        // sent as "files" with the file's name attached.
                        map.put("files\";filename=\"" + file.getName(), fileBody);
                        // Tracked in the presenter's shared releasables next to the request's
                        // Disposable.
                        releasables.add(fileBody);
                        // The upload response is a list of UploadVo, which onNext passes to
                        // view.uploadPicSuccess. The progress dialog is turned off here because
                        // the image view shows its own progress.
                        RetrofitClient.createService(AccountApi.class).upload(map).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<List<UploadVo>>() {
                            @Override
                            public void onCompleted() {
                                // The progress indicator is hidden in onCompleted and in
                                // onError.
                                if (piRef.get() != null) {
                                    piRef.get().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The indicator is hidden before the view check, so it stops
                                // spinning even when the view has gone. Only the toast depends on
                                // the view.
                                if (piRef.get() != null) {
                                    piRef.get().showProgress(false);
                                }
                                if (view == null) {
                                    return;
                                }
                                if (e instanceof LogisApiException) {
                                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                                    if (statusVo != null && statusVo.getMsg() != null) {
                                        view.showToast(statusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.driver_auth_upload_pic_failure);
                                    }
                                } else {
                                    view.showToast(R.string.driver_auth_upload_pic_failure);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposables.add(disposable);
                            }

                            @Override
                            public void onNext(List<UploadVo> uploadVos) {
                                if (view == null) {
                                    return;
                                }
                                view.uploadPicSuccess(uploadVos);
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
                    }
                });
    }

    /**
     * 进行限载验证
     */
    private void checkOverload(Map<String, String> map, Integer continueTransportMark, OrderListVo.ListBean item, int type, String weight) {
        // Sends the truck id and the entered weight for overload verification. Status 0 leads to a
        // confirmation dialog, and any other status submits at once. A failed request shows a
        // toast and never submits.
        RetrofitClient.createService(WaybillApi.class)
                .overloadVerification(item.getTruckId(), weight)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OverloadVo>(new SubscriberListener<OverloadVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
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
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(OverloadVo data) {
                        // The dialog is built on the current foreground activity. The positive
                        // button dismisses the dialog and submits the same map. The negative
                        // button only dismisses it, so nothing is submitted.
                        if (data.getStatus() == 0) {
                            AppUpdateDialog.Builder builder = new AppUpdateDialog.Builder(ActivityManager.getForegroundActivity());
                            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title_szt)).setMessage(R.string.dialog_overload).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.dialog_to_load), 3, (dialog, which) -> {
                                dialog.dismiss();
                                //发起装、卸货
                                submitLoadUnload(map, continueTransportMark, item, type);
                            }).setNegative(App.instance.getResources().getString(R.string.dialog_cancel_load), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            Dialog alertDialog = builder.create();
                            // Closing with back or by touching outside behaves like the negative
                            // button and abandons the submission.
                            alertDialog.setCanceledOnTouchOutside(true);
                            alertDialog.setCancelable(true);
                            alertDialog.show();
                        } else {
                            //发起装、卸货
                            submitLoadUnload(map, continueTransportMark, item, type);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * 发起装、卸货
     */
    private void submitLoadUnload(Map<String, String> map, Integer continueTransportMark, OrderListVo.ListBean item, int type) {
        // Posts the prepared form map. On success it shows a toast and reports to the view. On
        // failure it shows the server message, or the generic load/unload failure text when there
        // is none.
        RetrofitClient.createService(WaybillApi.class).loadOrUnload(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<LoadResultVo>(new SubscriberListener<LoadResultVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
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
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(LoadResultVo data) {
                        view.showToast(R.string.load_unload_success);
                        // A continueTransportMark of 0 is reported as type -1 instead of the real
                        // type. For example, mark 0 with type 1 calls loadSuccess(-1, ...), while
                        // a null or any other mark passes the type through unchanged.
                        if (continueTransportMark != null && continueTransportMark == 0) {
                            view.loadSuccess(-1, item, data);
                        } else {
                            view.loadSuccess(type, item, data);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * 构建提交信息
     */
    @Nullable
    private Map<String, String> buildLoadParams(OrderListVo.ListBean item, String time, List<Object> pics, int type, String weight, double latitude, double longitude, String streetName, Integer continueTransportMark, String subdivisionCode) {
        // Checks run in this order: location, subdivision code, weight and photos, the unloading
        // photo limit, then filling and serializing the payload. Each rejection shows one toast
        // and returns null without building the map.
        Map<String, String> map = new HashMap<>();
        LoadParamVo loadParamVo = new LoadParamVo();
        String lat = "";
        // Negative coordinates are never set. For example, a latitude of -33.9 leaves the latitude
        // empty, and the check at the end of location handling rejects it.
        if (latitude >= 0) {
            lat = String.valueOf(latitude);
            //排除 Double.MIN_VALUE
            if (!"4.9E-324".equals(lat)) {
                loadParamVo.setLatitude(lat);
            }
        }
        String lng = "";
        if (longitude >= 0) {
            lng = String.valueOf(longitude);
            //排除 Double.MIN_VALUE
            if (!"4.9E-324".equals(lng)) {
                loadParamVo.setLongitude(lng);
            }
        }
        // Both coordinates must have been set. A missing one is reported as a location failure.
        if (TextUtils.isEmpty(loadParamVo.getLatitude()) || TextUtils.isEmpty(loadParamVo.getLongitude())) {
            view.showToast(R.string.login_location_service_failed);
            return null;
        }
        // The same subdivision code fills the loading field for type 0 and the receipt field for
        // every other type.
        if (type == 0) {
            loadParamVo.setLoadingCountrySubdivisionCodeSystem(subdivisionCode);
        } else {
            loadParamVo.setReceiptCountrySubdivisionCodeSystem(subdivisionCode);
        }
        // Weight and photos are required when the truck info flag is null or 1, or when the
        // business type is "03". Otherwise weight is optional and photos are not checked.
        if (item.getTruckInfoFlag() == null || item.getTruckInfoFlag() == 1 || "03".equals(item.getBusinessType())) {
            //吨位必填
            if (TextUtils.isEmpty(weight)) {
                if (type == 0) {
                    view.showToast(R.string.loading_weight_isnull);
                } else {
                    view.showToast(R.string.unload_weight_isnull);
                }
                return null;
            }
            // A parseable weight is normalized, so "12" becomes "12.0". An unparseable weight
            // leaves v at 0 and is rejected below with the "is zero" toast, the same as "0" or
            // "-3".
            double v = 0;
            try {
                v = Double.parseDouble(weight);
                weight = String.valueOf(v);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (v <= 0) {
                if (type == 0) {
                    view.showToast(R.string.loading_weight_is_zero);
                } else {
                    view.showToast(R.string.unload_weight_is_zero);
                }
                return null;
            }
            // For example, [a, b, c] becomes [b, c]. With zero or one element, or a null list,
            // business type "03" with photo type 0 proceeds with an empty list. Other "03" cases
            // keep the list as it is, and every other business type is rejected for missing
            // photos.
            if (pics != null && pics.size() > 1) {
                //有多张图片时去掉第一张
                pics.remove(0);
            } else {
                if ("03".equals(item.getBusinessType())) {
                    if (item.getShortTransportPhotoType() != null && item.getShortTransportPhotoType() == 0) {
                        // A null list becomes a new local empty list, so the payload carries an
                        // empty photo list rather than null.
                        if (pics == null) {
                            pics = new ArrayList<>();
                        } else {
                            pics.clear();
                        }
                    }
                } else {
                    if (type == 0) {
                        view.showToast(R.string.loading_pic_isnull);
                    } else {
                        view.showToast(R.string.unload_pic_isnull);
                    }
                    return null;
                }
            }
        } else {
            // Without the weight requirement there is no photo check. Only the first element is
            // dropped when one exists.
            if (pics != null && pics.size() > 0) {
                //去掉第一张图片
                pics.remove(0);
            }
        }
        if (type == 1) {
            //如果是卸货，检测卸货照片是否已到上限，如果已到上限，则提示
            if ("6".equals(item.getSysSource())) {
                // Applies to unloading from source "6" only. More than four photos remaining after
                // the first was removed, for example five, are rejected.
                if (pics != null && pics.size() > 4) {
                    view.showToast(R.string.pic_count_limit);
                    return null;
                }
            }
        }
        loadParamVo.setWaybillId(item.getWaybillId());
        loadParamVo.setTime(time);
        loadParamVo.setPhotos(pics);
        loadParamVo.setType(type);
        // When weight was required it has already been normalized and parsed above, so this parse
        // can only fail for an optional weight that was never checked.
        if (!TextUtils.isEmpty(weight)) {
            try {
                loadParamVo.setAmount(Double.parseDouble(weight));
            } catch (NumberFormatException e) {
                if (type == 0) {
                    view.showToast(R.string.loading_weight_is_zero);
                } else {
                    view.showToast(R.string.unload_weight_is_zero);
                }
                return null;
            }
        }
        loadParamVo.setAddress(streetName);
        loadParamVo.setContinueTransportMark(continueTransportMark);
        // The whole payload is sent as a single form field named "json" holding the Gson
        // serialization of loadParamVo.
        map.put("json", new Gson().toJson(loadParamVo));
        return map;
    }
}
