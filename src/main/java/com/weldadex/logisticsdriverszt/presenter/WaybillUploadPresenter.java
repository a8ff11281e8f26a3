/*
 * Submits batches of waybills and uploads photos for a BatchLoadView. batchWaybill serialises the
 * whole parameter object into a "json" form field and maps the reply to a list of BatchResultVo.
 * It returns that list to the view together with the parameters that were submitted. uploadPic
 * first compresses the image at the given path with Tiny; on success it wraps the file in a
 * Releasable request body that reports upload progress to a ProgressImageView, then posts it to
 * the account service. The image view is held only through a weak reference, and the callbacks
 * check it and the presenter's view before using either.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.BatchLoadView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.BatchWaybillParamVo;
import com.weldadex.network.vo.BatchResultVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.Releasable;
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
 * 批量上传运单
 */
public class WaybillUploadPresenter extends BasePresenter<BatchLoadView, BaseActivity> {

    /**
     * 批量上传运单
     */
    public void batchWaybill(final BatchWaybillParamVo params) {
        // params is final so that the onNext callback can hand the same object back to the view.
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(params));
        RetrofitClient.createService(WaybillApi.class).batchZcWaybill(maps)
                .map(new LogisStatusFunc<List<BatchResultVo>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<List<BatchResultVo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No toast once the view is detached. API errors show the server message
                        // when present; anything else shows the load/unload failure text.
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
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
                    public void onNext(List<BatchResultVo> data) {
                        // The view receives both the result list and the parameters that were
                        // sent.
                        view.batchLoad(data, params);
                    }
                }, activity));
    }

    /**
     * 上传图片
     * @param path 文件
     * @param progressImageView 进度view
     */
    public void uploadPic(String path, final ProgressImageView progressImageView) {
        // The callbacks below may run after the screen is gone. They read the widget through this
        // weak reference and skip updates once get() returns null.
        WeakReference<ProgressImageView> viewRef = new WeakReference<>(progressImageView);
        // progressImageView must be non-null, because it is used directly here to start the
        // spinner before compression begins.
        progressImageView.showProgress(true);

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.isKeepSampling = true;
        // 4000 * 1000 evaluates to 4,000,000, which is the size limit handed to Tiny in its own
        // unit; isKeepSampling is set to true alongside it.
        options.size = 4000 * 1000;

        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, final String outfile, Throwable t) {
                // A failed compression or a missing output path ends the upload. The spinner is
                // hidden, and a failure toast is shown if the view still exists.
                if (!isSuccess || outfile == null) {
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                    }
                    if (view != null) {
                        view.showToast(R.string.driver_auth_upload_pic_failure);
                    }
                    return;
                }
                // No upload is started if the view detached while compression ran.
                if (view == null) {
                    return;
                }
                Map maps = new HashMap<>();
                final File file = new File(outfile);
                // Releasable wraps the compressed file as the request body and calls the listener
                // below with byte counts.
                Releasable body = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file),
                        new ProgressListener() {
                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {

                        // Progress is a fraction from 0 to 1; for example, 250000 of 1000000 bytes
                        // gives 0.25. The float cast avoids long division, which would give 0
                        // until the transfer ends. A zero total yields NaN or Infinity instead of
                        // throwing.
                        float percent = (float) currentBytes / totalBytes;

                        if(viewRef.get()!=null){
                            viewRef.get().setCurrentPercent(percent);
                        }
                        Logger.d("progress:::" + currentBytes + "/" + totalBytes);
                    }
                });
                // The key carries the part name and the file name together; for photo.jpg it is
                // files";filename="photo.jpg.
                maps.put("files\";filename=\"" + file.getName(), body);
                // The body is added to the presenter's inherited releasables, next to the
                // disposables.
                releasables.add(body);
                // The upload reply is mapped through LogisStatusFunc into a list of UploadVo. Its
                // ProgressSubscriber is built with setCanceledOnTouchOutside(false) and
                // showProgress(false).
                RetrofitClient.createService(AccountApi.class).upload(maps)
                        .map(new LogisStatusFunc<List<UploadVo>>())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(new SubscriberListener<List<UploadVo>>() {
                            @Override
                            public void onCompleted() {
                                if(viewRef.get()!=null){
                                    viewRef.get().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The spinner is hidden before the view check, so it stops even
                                // when no toast can be shown.
                                if(viewRef.get()!=null){
                                    viewRef.get().showProgress(false);
                                }
                                if (view == null) {
                                    return;
                                }
                                if (e instanceof LogisApiException) {
                                    LogisApiException apiException = (LogisApiException) e;
                                    LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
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
                            public void onNext(List<UploadVo> response) {
                                // A detached view drops the upload result.
                                if (view == null) {
                                    return;
                                }
                                view.uploadPicSuccess(response);
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });

    }
}
