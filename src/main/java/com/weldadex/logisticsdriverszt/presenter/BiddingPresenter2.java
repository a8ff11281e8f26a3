/*
 * Validates a driver's quote for a goods listing and submits it. bidding checks the goods, the
 * quoted amount for the goods' business type, the chosen vehicle and, when hitched, its trailer,
 * and shows a toast and returns at the first failure. It then fills a QuotedPriceParamVo,
 * serializes it with Gson under the "json" key and posts it through GoodsApi.bindPrice. The
 * response is observed on the main thread, and both success and error code -9999 finish the
 * activity.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.QuotedPriceView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.GoodsApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.QuotedPriceParamVo;
import com.weldadex.network.vo.GoodVo;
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

public class BiddingPresenter2 extends BasePresenter<QuotedPriceView, BaseActivity> {

    public BiddingPresenter2() {
    }

    /**
     * Checks run in this order: goods, amount, vehicle, trailer, so a missing goods bean is
     * reported even when the vehicle is also null. For business types other than "01" and "02", no
     * price field is set and no amount is checked.
     */
    public void bidding(GoodVo.ListBean.GoodsBean goodsBean, VehicleVo.ListBean vehicleVo, String goodOfferDetailId, String price, String afterOfferPrice, String arrivePayment, String receipt, boolean isHitched) {
        Map<String, String> paramsMap = new HashMap<>();
        if (goodsBean == null) {
            view.showToast(R.string.order_detail_isnull);
            return;
        }
        QuotedPriceParamVo paramVo = new QuotedPriceParamVo();
        if (goodsBean != null) {
            paramVo.setGoodsId(goodsBean.getGoodsId());
            // For "01" only price is checked: it must parse as a double no greater than
            // getPriceCap. With a cap of 1000, "1200.5" is rejected, while "800" passes and is
            // sent as the original string.
            if ("01".equals(goodsBean.getBusinessType())) {
                if (TextUtils.isEmpty(price)) {
                    view.showToast(R.string.goods_price_name_hint);
                    return;
                }
                try {
                    if (Double.valueOf(price) > goodsBean.getPriceCap()) {
                        view.showToast(R.string.binding_price_max_hint);
                        return;
                    }
                } catch (NumberFormatException e) {
                    view.showToast(R.string.goods_price_name_hint);
                    return;
                }
                paramVo.setDriverOfferPrice(price);
            } else if ("02".equals(goodsBean.getBusinessType())) {
                if (TextUtils.isEmpty(arrivePayment)) {
                    view.showToast(R.string.quoted_money_hint);
                    return;
                }
                try {
                    if (Double.valueOf(arrivePayment) > goodsBean.getPriceCap()) {
                        view.showToast(R.string.binding_price_max_hint);
                        return;
                    }
                } catch (NumberFormatException e) {
                    view.showToast(R.string.quoted_money_hint);
                    return;
                }
                paramVo.setDriverOfferFirstPayment(afterOfferPrice);
                paramVo.setDriverOfferArrivePayment(arrivePayment);
                paramVo.setDriverOfferReceiptPayment(receipt);
            }
        }

        if (vehicleVo == null) {
            view.showToast(R.string.order_vehicle_isnull);
            return;
        }
        // When hitched, the selected vehicle must carry a trailer id; an empty or null id stops
        // the bid.
        if (isHitched) {
            if (TextUtils.isEmpty(vehicleVo.getTrailerId())) {
                view.showToast(R.string.add_hand_car_select_hint);
                return;
            }
        }

        paramVo.setGoodOfferDetailId(goodOfferDetailId);
        // The plate number is decrypted and then encrypted again with the same AES ECB helper
        // before it goes into the request.
        paramVo.setTruckNo(AESOperator.encryptECB(AESOperator.decryptECB(vehicleVo.getTruckNo())));
        paramVo.setTruckId(vehicleVo.getTruckId());
        paramVo.setTrailerId(vehicleVo.getTrailerId());
        // Without a logged-in driver the driver id stays unset, and the request is still sent.
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            paramVo.setDriverId(LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
        }

        paramsMap.put("json", new Gson().toJson(paramVo));

        // The request is subscribed on the io scheduler and its result is delivered on the main
        // thread, so the view and activity calls below happen on the UI thread.
        RetrofitClient.createService(GoodsApi.class).bindPrice(paramsMap)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the presenter's disposables so the request can be
                        // disposed together with them.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        BiddingPresenter2.this.view.showToast(R.string.good_src_bidding_success);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Returns without any toast once the view has been detached.
                        if (view == null) {
                            return;
                        }

                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            // -9999 按报价成功处理
                            if (apiException.getCode() == -9999) {
                                BiddingPresenter2.this.view.showToast(R.string.good_src_bidding_success);
                                activity.finish();
                            } else {
                                // The server's message is shown in preference to the generic
                                // failure text whenever it is present.
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    BiddingPresenter2.this.view.showToast(logisStatusVo.getMsg());
                                } else {
                                    BiddingPresenter2.this.view.showToast(R.string.good_src_bidding_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.good_src_bidding_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true));
    }
}
