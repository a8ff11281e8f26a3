/*
 * Drives the waybill detail screen: it loads an order's detail, submits a changed or new waybill
 * with its photos, and compresses a picked picture before upload. Each request runs on the io
 * scheduler and reports to the view on the main thread. Every subscription goes into the
 * presenter's shared disposables. Failures become toasts, and a LogisApiException that carries a
 * server message shows that message instead of the screen's fallback text.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.google.gson.Gson;
import com.weldadex.network.api.WaybillApi2;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.logisticsdriverszt.haier.ui.view.WayBillDetailView;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WayBillPresenter extends BasePresenter<WayBillDetailView, BaseActivity> {

    /**
     * Runs without a progress dialog and without the offline toast. A failure shows the server's
     * message when there is one, otherwise the generic detail-failure text.
     */
    public void getWayBillDetail(String orderId) {
        RetrofitClient.createService(WaybillApi2.class)
                .getRiOrderDetail(orderId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<HaierOrderListDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // A null view means there is no screen left to toast on, so the error is
                        // dropped.
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                                return;
                            }
                            view.showToast(R.string.order_list_detail_get_failure);
                            return;
                        }
                        view.showToast(R.string.order_list_detail_get_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription joins the presenter's disposables, the same set that
                        // every request here uses.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HaierOrderListDetailVo s) {
                        view.getWayBillDetailSuccess(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Both photo lists start with one entry that is not sent, and the first entry is removed
     * before upload. For example, load photos [x, a, b] go out as [a, b]. A load list of one entry
     * counts as having no photo and gives the loading_pic_isnull toast without any request.
     */
    public void modify(ModifyWayBillParamVo waybillVo, boolean isModify) {
        List<Object> loadPhotos = waybillVo.getLoadPhotos();
        if (loadPhotos.size() > 1) {
            loadPhotos.remove(0);
            waybillVo.setLoadPhotos(loadPhotos);
            // A new submission also needs at least one unload photo after the leading entry, or it
            // stops with the unload_pic_isnull toast. A modification sends no unload photos at
            // all.
            if (!isModify) {
                List<Object> unloadPhotos = waybillVo.getUnloadPhotos();
                if (unloadPhotos.size() <= 1) {
                    view.showToast(R.string.unload_pic_isnull);
                    return;
                } else {
                    unloadPhotos.remove(0);
                    waybillVo.setUnloadPhotos(unloadPhotos);
                }
            } else {
                waybillVo.setUnloadPhotos(null);
            }
            // The whole value object, with type 0, goes to the server as Gson JSON in the single
            // form field "json".
            waybillVo.setType(0);
            Map<String, String> params = new HashMap<>();
            String json = new Gson().toJson(waybillVo);
            params.put("json", json);
            RetrofitClient.createService(WaybillApi2.class)
                    .wayBillModify(params)
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                        @Override
                        public void onError(Throwable e) {
                            if (view == null) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisApiException exception = (LogisApiException) e;
                                // An API error with code -9999 is handled as a success, the same
                                // as a normal reply.
                                if (exception.getCode() == -9999) {
                                    view.modifySuccess();
                                    return;
                                }
                                LogisStatusVo statusVo = exception.getLogisStatusVo();
                                if (statusVo != null && statusVo.getMsg() != null) {
                                    view.showToast(statusVo.getMsg());
                                    return;
                                }
                                view.showToast(R.string.goods_src_modify_price_failure);
                                return;
                            }
                            view.showToast(R.string.goods_src_modify_price_failure);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(String s) {
                            // Any successful reply counts as saved, and its string body is not
                            // read.
                            view.modifySuccess();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity));
        } else {
            view.showToast(R.string.loading_pic_isnull);
        }
    }

    /**
     * Shows the image view's progress, then compresses the file at path with Tiny.
     * PicCompressCallback gets this presenter, the index and only a weak reference to the view, so
     * a compression that is still running does not keep a closed screen's view alive.
     */
    public void uploadPic(String path, ProgressImageView imageView, int index) {
        WeakReference<ProgressImageView> reference = new WeakReference<>(imageView);
        imageView.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.isKeepSampling = true;
        // Compression target size passed to Tiny; options.isKeepSampling is set as given.
        options.size = 4000000f;
        Tiny.getInstance().source(path).asFile().withOptions(options)
                .compress(new PicCompressCallback(this, reference, index));
    }
}
