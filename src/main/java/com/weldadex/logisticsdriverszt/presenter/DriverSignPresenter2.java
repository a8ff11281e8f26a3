/*
 * Loads sign details for the logged-in driver, or one waybill's order detail, from WaybillApi and
 * passes the results to a SignView. Each public method builds a Retrofit service and unwraps the
 * response through LogisStatusFunc. The request runs on the IO scheduler, and callbacks arrive on
 * the Android main thread through a ProgressSubscriber bound to the inherited activity. Every
 * subscription is added to the inherited disposables collection in onSubscribe. Each error handler
 * returns early when the inherited view is null. The two sign methods need a driver held by
 * LoginManager, while getOrderDetail needs only a waybill id and a type.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.SignView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DriverSignPresenter2 extends BasePresenter<SignView, BaseActivity> {

    /**
     * Requests sign details for the current driver's id and passes the returned personal PDF path
     * to view.showSign. If LoginManager holds no login or no driver, the method returns without a
     * request and without any view callback, so the screen gets no feedback in that case.
     */
    public void getDriverSignDetail() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(WaybillApi.class)
                    .getSignDetails(loginVo.getDriver()
                            .getDriverId()).map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // The response can arrive after the screen has gone. A null view
                            // leaves nowhere to show a toast, so the error is dropped.
                            if (view == null)
                                return;
                            if (throwable instanceof LogisApiException) {
                                LogisApiException apiException = (LogisApiException) throwable;
                                // An API error with code -9999 ends here with no toast. Every
                                // other API error shows the server's message when it has one.
                                if (apiException.getCode() == -9999)
                                    return;
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    // Falls back to a local string when the error has no status
                                    // object or the status has no message.
                                    view.showToast(R.string.driver_sign_detail_get_failure);
                                }
                            } else {
                                view.showToast(R.string.driver_sign_detail_get_failure);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposabled) {
                            // Keeps the subscription in the inherited disposables collection along
                            // with the presenter's other requests.
                            disposables.add(disposabled);
                        }

                        @Override
                        public void onNext(SignDetailVo data) {
                            // A null payload is ignored, so showSign runs only when a detail
                            // object is present. The path itself is passed on unchecked.
                            if (data != null) {
                                view.showSign(data.getPersonalPdfPath());
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }


                    }, activity).
                            setCanceledOnTouchOutside(false).showProgress(false));
        }
    }
    /**
     * Follows the same flow as getDriverSignDetail, with the same error handling and the same
     * showSign target, but sends the request to getSignDetailsSub instead.
     */
    public void getDriverSignDetailSub() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(WaybillApi.class)
                    .getSignDetailsSub(loginVo.getDriver()
                            .getDriverId()).map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (view == null)
                                return;
                            if (throwable instanceof LogisApiException) {
                                LogisApiException apiException = (LogisApiException) throwable;
                                // As in getDriverSignDetail, code -9999 is swallowed without a
                                // toast.
                                if (apiException.getCode() == -9999)
                                    return;
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.driver_sign_detail_get_failure);
                                }
                            } else {
                                view.showToast(R.string.driver_sign_detail_get_failure);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposabled) {
                            disposables.add(disposabled);
                        }

                        @Override
                        public void onNext(SignDetailVo data) {
                            if (data != null) {
                                view.showSign(data.getPersonalPdfPath());
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }


                    }, activity).
                            setCanceledOnTouchOutside(false).showProgress(false));
        }
    }

    /**
     * Fetches one waybill's detail and passes it to view.getOrderDetailSuccess. Unlike the sign
     * methods, it needs no logged-in driver and has no -9999 check, so every API error ends in a
     * toast.
     */
    public void getOrderDetail(String waybillId, String type) {
        // The type picks the endpoint. Because "1".equals(type) is null-safe, type "1" calls
        // getBiddingOrderDetail, while "2", null or any other value calls getOrderDetail. Both
        // calls pass the same literal "1" as their second argument.
        Observable<LogisStatusVo<OrderListDetailVo>> detailsObservable = "1".equals(type) ? RetrofitClient.createService(WaybillApi.class)
                .getBiddingOrderDetail(waybillId, "1") : RetrofitClient.createService(WaybillApi.class)
                .getOrderDetail(waybillId, "1");
        // Both endpoints return Observable<LogisStatusVo<OrderListDetailVo>>, and the listener
        // receives OrderListDetailVo, so LogisStatusFunc maps the status wrapper to its payload
        // before the thread switch.
        detailsObservable.map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderListDetailVo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null)
                            return;
                        if (throwable instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) throwable;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                // Falls back to the order-detail failure string when no server
                                // message is present.
                                view.showToast(R.string.order_list_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_list_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposabled) {
                        disposables.add(disposabled);
                    }

                    @Override
                    public void onNext(OrderListDetailVo data) {
                        // Forwards the detail to the view exactly as received, with no null
                        // filtering.
                        view.getOrderDetailSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                    }


                }, activity).cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }
}
