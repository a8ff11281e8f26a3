/*
 * Fetches the detail of one order by its id through WaybillApi2. The response is mapped by
 * LogisStatusFunc, requested on the io scheduler and delivered on the main thread to
 * view.getOrderDetailSuccess. Any failure becomes a toast instead.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.logisticsdriverszt.haier.ui.view.OrderDetailView;
import com.weldadex.network.api.WaybillApi2;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView, BaseActivity> {

    public void getOrderDetail(String orderId) {
        RetrofitClient.createService(WaybillApi2.class)
                .getRiOrderDetail(orderId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<HaierOrderListDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view may have detached while the request was running, so no toast is
                        // attempted in that case.
                        if (view == null) {
                            return;
                        }
                        // A server message is preferred; a server error without one, or any
                        // non-server error, falls back to the order-detail failure string.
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
                        // Keeping the subscription in the presenter's disposables lets it be
                        // disposed of with the presenter's other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HaierOrderListDetailVo s) {
                        view.getOrderDetailSuccess(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
