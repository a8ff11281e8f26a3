/*
 * Drives the waybill screen: it loads a waybill's detail, validates and submits edits to loading
 * and unloading data, and compresses and uploads receipt photos. modify checks its fields in a
 * fixed order and stops at the first failure with a toast, before any network call. It then
 * mutates the passed ModifyWayBillParamVo and sends it as JSON. uploadPic compresses the image
 * with Tiny and hands the result to CompressCallback, which uploads it. CompressCallback's nested
 * listeners update the image's progress and report the uploaded files with the caller's index.
 * Each subscription goes into the presenter's disposables, and each upload body goes into its
 * releasables.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.WaybillDetailView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BasePresenter;
import com.winspread.base.BaseActivity;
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

public class WayBillPresenter extends BasePresenter<WaybillDetailView, BaseActivity> {
    //获取运单详情
    public void getWayBillDetail(String order) {
        // The second argument is always "1". The request is not cancellable and shows the progress
        // dialog.
        RetrofitClient.createService(WaybillApi.class)
                .getOrderDetail(order, "1")
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderListDetailVo>() {

                    @Override
                    public void onError(Throwable e) {
                        // There is no separate failure callback; the view learns of errors only
                        // through the toast.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.order_list_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_list_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(OrderListDetailVo listDetailVo) {
                        view.getWayBillDetailSuccess(listDetailVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(false).showProgress(true).showUnConnectedToast(false));
    }

    /**
     * Validation runs in this order: loading amount, loading time, then unloading amount and time
     * when unloading applies, numeric weights, then photos. The first failed check toasts and
     * returns, so nothing is sent. Note that paramVo's amounts and photo lists are changed in
     * place along the way.
     */
    public void modify(ModifyWayBillParamVo paramVo, boolean noUnload, Integer picCount, String type) {
        if (TextUtils.isEmpty(paramVo.getLoadingAmount())) {
            view.showToast(R.string.loading_weight_isnull);
            return;
        }
        if (TextUtils.isEmpty(paramVo.getLoadingTime())) {
            view.showToast(R.string.waybill_loading_time_title_hint);
            return;
        }
        // When noUnload is true, the unloading fields are not required.
        if (!noUnload) {
            if (TextUtils.isEmpty(paramVo.getUnloadAmount())) {
                view.showToast(R.string.unload_weight_isnull);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getUnloadTime())) {
                view.showToast(R.string.waybill_unload_time_title_hint);
                return;
            }
        }

        // A parseable amount is written back in normalised form, for example "12" becomes "12.0".
        // An unparseable one leaves loadWeight at 0 and is caught by the check below.
        double loadWeight = 0;
        try {
            loadWeight = Double.parseDouble(paramVo.getLoadingAmount());
            paramVo.setLoadingAmount(String.valueOf(loadWeight));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Zero, negative and unparseable loading weights all give the same toast.
        if (loadWeight <= 0.0) {
            view.showToast(R.string.loading_weight_is_zero);
            return;
        }

        // The unloading amount is parsed even when noUnload is true, but its value is only checked
        // when unloading applies.
        double unloadWeight = 0;
        try {
            unloadWeight = Double.parseDouble(paramVo.getUnloadAmount());
            paramVo.setUnloadAmount(String.valueOf(unloadWeight));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (!noUnload && (unloadWeight <= 0.0)) {
            view.showToast(R.string.unload_weight_is_zero);
            return;
        }

        // The first element of the photo list is always dropped before sending. For example,
        // [first, a, b] becomes [a, b]. When that leaves the list empty, sending continues only if
        // picCount is non-null and non-zero.
        List<Object> loadPics = paramVo.getLoadPhotos();
        if (loadPics.size() > 1) {
            loadPics.remove(0);
        } else {
            if (loadPics.size() == 1) {
                loadPics.remove(0);
            }
            if (picCount == null || picCount == 0) {
                view.showToast(R.string.loading_pic_isnull);
                return;
            }
        }
        paramVo.setLoadPhotos(loadPics);

        if (!noUnload) {
            List<Object> unloadPics = paramVo.getUnloadPhotos();
            if (unloadPics.size() > 1) {
                unloadPics.remove(0);
            } else {
                if (unloadPics.size() == 1) {
                    unloadPics.remove(0);
                }
                // The same picCount argument decides both the loading and the unloading photo
                // checks.
                if (picCount == null || picCount == 0) {
                    view.showToast(R.string.unload_pic_isnull);
                    return;
                }
            }
            // Type "6" allows at most four unloading photos after the first element is removed, so
            // five remaining photos are rejected.
            if ("6".equals(type) && unloadPics.size() > 4) {
                view.showToast(R.string.pic_count_limit);
                return;
            }
            paramVo.setUnloadPhotos(unloadPics);
        } else {
            // Without unloading, the unloading photos are set to null before serialisation.
            paramVo.setUnloadPhotos(null);
        }
        // The type is always set to 0 just before the object is serialised.
        paramVo.setType(0);
        Map<String, String> map = new HashMap<>();
        // The whole parameter object travels as one JSON string under the single form key "json".
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(WaybillApi.class)
                .wayBillModify(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            // Code -9999 is reported as a successful modification.
                            if (apiException.getCode() == -9999) {
                                view.modifySuccess();
                            } else {
                                LogisStatusVo statusVo = apiException.getLogisStatusVo();
                                if (statusVo != null && statusVo.getMsg() != null) {
                                    view.showToast(statusVo.getMsg());
                                } else {
                                    view.showToast(R.string.goods_src_modify_price_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.goods_src_modify_price_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(String s) {
                        view.modifySuccess();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }

    //上传单据
    public void uploadPic(String path, ProgressImageView uploadImg, int index) {
        // Only a weak reference to the image is kept for the asynchronous callbacks, so the
        // pending compression and upload do not hold the view in memory. The spinner is shown
        // before compression starts.
        final WeakReference<ProgressImageView> reference = new WeakReference<>(uploadImg);
        uploadImg.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // The compression settings are quality 60 and a size of 4 * 1000000f = 4,000,000, without
        // keeping the sampling.
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = 4 * 1000000f;
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new CompressCallback(this, reference, index));
    }

    /**
     * Holds the presenter, the weak image reference and the caller's index for one photo, from the
     * end of compression through the upload callbacks.
     */
    class CompressCallback implements FileCallback {

        final WayBillPresenter presenter;
        final WeakReference reference;
        final int index;

        CompressCallback(WayBillPresenter presenter, WeakReference reference, int index) {
            this.presenter = presenter;
            this.reference = reference;
            this.index = index;
        }

        @Override
        public void callback(boolean isSuccess, String outfile, Throwable t) {
            // A failed compression hides the spinner and stops here without uploading.
            if (!isSuccess || outfile == null) {
                if (reference.get() != null) ((ProgressImageView) reference.get()).showProgress(false);
                if (presenter.view != null) presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
                return;
            }
            // After a successful compression, a detached view stops the flow here, so the upload
            // is never started.
            if (presenter.view == null) return;
            Map<String, RequestBody> params = new HashMap<>();
            File file = new File(outfile);

            // The progress listener receives byte counts while the body is written. Adding the
            // body to the presenter's releasables ties it to the presenter along with the
            // subscription.
            Releasable body = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new UploadProgressListener(this));
            // The map key places the compressed file's name into the multipart part header under
            // the part name "files".
            params.put("files\";filename=\"" + file.getName(), body);
            presenter.releasables.add(body);

            // The upload shows no progress dialog and does not cancel on an outside touch. Its
            // result comes back through UploadObserver with this callback's index.
            RetrofitClient.createService(AccountApi.class)
                    .upload(params)
                    .map(new LogisStatusFunc<List<UploadVo>>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new UploadObserver(this), presenter.activity).setCanceledOnTouchOutside(false).showProgress(false));
        }

        /**
         * Converts upload progress into a fraction for the image's progress indicator, if the
         * image still exists.
         */
        class UploadProgressListener implements ProgressListener {

            final CompressCallback compressCallback;

            UploadProgressListener(CompressCallback compressCallback) {
                this.compressCallback = compressCallback;
            }

            @Override
            public void onProgress(long progress, long total) {
                // For example, 512 of 2048 bytes gives 0.25. Float division means a total of 0
                // yields Infinity or NaN rather than an exception.
                float percent = (float) progress / total;
                if (compressCallback.reference.get() != null) ((ProgressImageView) compressCallback.reference.get()).setCurrentPercent(percent);
                Logger.d("progress:::" + progress + "/" + total);
            }
        }

        /**
         * Reports the upload result to the view and hides the image's spinner when the stream
         * ends.
         */
        class UploadObserver implements SubscriberListener<List<UploadVo>> {

            final CompressCallback compressCallback;

            UploadObserver(CompressCallback compressCallback) {
                this.compressCallback = compressCallback;
            }

            @Override
            public void onCompleted() {
                // The spinner on the image is hidden on completion and on error.
                if (compressCallback.reference.get() != null) ((ProgressImageView) compressCallback.reference.get()).showProgress(false);
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is hidden even when the view is gone; only the toast needs the view.
                if (compressCallback.reference.get() != null) ((ProgressImageView) compressCallback.reference.get()).showProgress(false);
                if (compressCallback.presenter.view == null) return;
                if (e instanceof LogisApiException) {
                    LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        compressCallback.presenter.view.showToast(logisStatusVo.getMsg());
                    } else {
                        compressCallback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
                    }
                } else {
                    compressCallback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                compressCallback.presenter.disposables.add(disposable);
            }

            @Override
            public void onNext(List<UploadVo> uploadVos) {
                // The index from uploadPic goes back with the results so the view can tell which
                // image slot the upload belongs to.
                if (compressCallback.presenter.view == null) return;
                compressCallback.presenter.view.uploadPicSuccess(uploadVos, compressCallback.index);
            }
        }
    }
}
