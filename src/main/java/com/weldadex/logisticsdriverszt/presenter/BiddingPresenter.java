/*
 * Validates a driver's bid on an order and sends it to the waybill service. bidding runs its
 * checks in a fixed order: order details first, then the pricing fields the goods' business type
 * requires, then the vehicle. The first failed check shows a toast on the ReminderView and returns
 * before any request is made. Input that passes fills a BiddingParamVo with ids, the truck number
 * and the logged-in driver's id, and Gson sends it as one "json" form field. The reply is handled
 * on the main thread, where error code -9999 counts as success and closes the activity.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.ReminderView;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.BiddingParamVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BiddingPresenter extends BasePresenter<ReminderView, BaseActivity> {

    public void bidding(OrderDetailVo orderDetailVo, VehicleVo.ListBean vehicle, String price,
                        String firstPayment, String arrivePayment, String receiptPayment) {

        Map<String, String> params = new HashMap<>();
        BiddingParamVo bparam = new BiddingParamVo();

        if (orderDetailVo == null) {
            view.showToast(R.string.order_detail_isnull);
            return;
        }

        // Null goods, or a business type other than "01" or "02", leaves every price field unset,
        // and the bid goes on to the vehicle check. Type "01" needs only price. Type "02" needs
        // all three payment parts, checked as first, arrive, then receipt. For example, first
        // "100" with an empty arrive payment shows the arrive-payment hint and sends nothing.
        if (orderDetailVo.getGoods() != null) {
            if ("01".equals(orderDetailVo.getGoods().getBusinessType())) {
                if (TextUtils.isEmpty(price)) {
                    view.showToast(R.string.goods_price_name_hint);
                    return;
                }
                bparam.setPrice(price);

            } else if ("02".equals(orderDetailVo.getGoods().getBusinessType())) {
                if (TextUtils.isEmpty(firstPayment)) {
                    view.showToast(R.string.goods_first_payment_name_hint);
                    return;
                }

                if (TextUtils.isEmpty(arrivePayment)) {
                    view.showToast(R.string.goods_arrive_payment_name_hint);
                    return;
                }

                if (TextUtils.isEmpty(receiptPayment)) {
                    view.showToast(R.string.goods_receipt_payment_name_hint);
                    return;
                }

                bparam.setFirstPayment(firstPayment);
                bparam.setArrivePayment(arrivePayment);
                bparam.setReceiptPayment(receiptPayment);
            }
        }

        // This check comes after the pricing checks, so a missing price is reported before a
        // missing vehicle.
        if (vehicle == null) {
            view.showToast(R.string.order_vehicle_isnull);
            return;
        }

        bparam.setGoodsId(orderDetailVo.getGoodsId());
        bparam.setOrderId(orderDetailVo.getOrderId());
        bparam.setTruckId(vehicle.getTruckId());
        // The stored truck number is decrypted and then encrypted again with AESOperator's ECB
        // methods before it is sent.
        bparam.setTruckNo(AESOperator.encryptECB(AESOperator.decryptECB(vehicle.getTruckNo())));

        // With no logged-in driver, the driver id is left unset and the bid is still sent.
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            bparam.setDriverId(LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
        }

        // The whole parameter object travels as a single JSON string under the "json" key.
        params.put("json", new Gson().toJson(bparam));

        // The reply is mapped through LogisStatusFunc. The call runs on the io scheduler and its
        // callbacks run on the main thread, with showProgress(true) set on the ProgressSubscriber.
        RetrofitClient.createService(WaybillApi.class).bidding(params)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops if the view was detached before the reply arrived.
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;

                            // 此错误码表示竞价成功
                            if (apiException.getCode() == -9999) {
                                // Success therefore arrives through onError and not through
                                // onNext, which does nothing; the screen is finished after the
                                // toast.
                                view.showToast(R.string.good_src_bidding_success);
                                activity.finish();
                            } else {
                                // Other API errors show the server's own message when there is
                                // one, else the generic failure text.
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.good_src_bidding_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.good_src_bidding_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription in the presenter's inherited disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {

                    }
                }, activity).showProgress(true));
    }
}
