/*
 * Loads a waybill's detail and a goods listing's detail for a GoodsDetailView. Each method calls a
 * GoodsApi endpoint with a single id and unwraps the LogisStatusVo envelope with LogisStatusFunc.
 * The network call runs on the io scheduler and the callbacks on the main thread, where the result
 * is handed to the view. The two requests are independent and can be made in either order.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.GoodsDetailView;
import com.weldadex.network.api.GoodsApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodSrcDetailPresenter extends BasePresenter<GoodsDetailView, BaseActivity> {

    /**
     * Passes waybillId to the endpoint as is; the subscriber gets no extra configuration, so it
     * uses the ProgressSubscriber defaults.
     */
    public void getDetail(String waybillId) {
        RetrofitClient.createService(GoodsApi.class).getOrderDetail(waybillId)
                .map(new LogisStatusFunc<OrderDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Returns early once the view is detached. The server message is preferred
                        // for the toast, and the fixed detail failure string covers a missing
                        // status or message and any error that is not a LogisApiException.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.order_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(OrderDetailVo vo) {
                       view.getDetailSuccess(vo);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }

    /**
     * The goods endpoint returns a single GoodVo.ListBean, the same type the goods list rows
     * carry, and it is handed unchanged to getGoodsSuccess.
     */
    public void getGoodsDetail(String goodsId){
        RetrofitClient.createService(GoodsApi.class).getGoodsDetail(goodsId)
                .map(new LogisStatusFunc<GoodVo.ListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<GoodVo.ListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // When this request fails, the view gets no callback and no toast, so the
                        // screen keeps whatever it already shows.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null) {
                                statusVo.getMsg();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(GoodVo.ListBean vo) {
                        view.getGoodsSuccess(vo);
                    }

                    @Override
                    public void onCompleted() {
                    }
                },activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
