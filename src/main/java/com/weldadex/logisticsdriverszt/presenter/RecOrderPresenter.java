/*
 * Accepts an order for the driver with a chosen vehicle. recOrder checks the order, the vehicle
 * and, for tractor-type vehicles, the trailer, then hands off to submitRecOrder. That method
 * builds a RecOrderParamVo holding a single waybill entry and posts it as Gson JSON under "json"
 * through WaybillApi.recOrder. On success it passes the returned OrderListDetailVo to the view and
 * posts an EventBus Message2 with code 8193 and no payload; failures are shown as toasts.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.view.ReceiveOrderView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.RecOrderParamVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecOrderPresenter extends BasePresenter<ReceiveOrderView, BaseActivity> {

    public RecOrderPresenter() {

    }

    /**
     * automaticClocking is not checked here. It is forwarded as the request flag and handed back
     * to the view on success.
     */
    public void recOrder(OrderDetailVo detailVo, VehicleVo.ListBean vehicleVo, boolean automaticClocking) {

        if (detailVo == null) {
            view.showToast(R.string.order_detail_isnull);
            return;
        }
        if (vehicleVo == null) {
            view.showToast(R.string.order_vehicle_isnull);
            return;
        }

        // The trailer check applies only when the vehicle type name contains 牵引车. Other type
        // names, or an empty one, skip it, so such a vehicle is accepted without a trailer id.
        if (vehicleVo != null && !TextUtils.isEmpty(vehicleVo.getVehicleTypeName())) {
            if (vehicleVo.getVehicleTypeName().contains("牵引车")) {
                if (TextUtils.isEmpty(vehicleVo.getTrailerId())) {
                    view.showToast(R.string.add_hand_car_select_hint);
                    return;
                }
            }
        }

        submitRecOrder(detailVo, vehicleVo, automaticClocking);
    }

    /**
     * Reached only after recOrder's checks, so detailVo and vehicleVo are non-null here.
     */
    private void submitRecOrder(OrderDetailVo detailVo, VehicleVo.ListBean vehicleVo, boolean isAutomaticClock) {

        Map<String, String> stringMap = new HashMap<>();
        RecOrderParamVo paramVo = new RecOrderParamVo();
        paramVo.setOrderId(detailVo.getOrderId());

        List<RecOrderParamVo.WayBillList> wayBillLists = new ArrayList<>();
        RecOrderParamVo.WayBillList wayBillList = new RecOrderParamVo.WayBillList();
        // The driver id is left unset when nobody is logged in, and the order is still sent.
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            wayBillList.setDriverId(LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
        }
        // The boolean is sent to the server as 1 for true and 0 for false.
        wayBillList.setAutomaticClockingFlag(isAutomaticClock ? 1 : 0);
        wayBillList.setTruckId(vehicleVo.getTruckId());
        wayBillList.setTrailerId(vehicleVo.getTrailerId());
        wayBillList.setSysSource("1");

        // When the order has goods, their first, arrive and receipt payments are copied, and their
        // oil and LNG prices go in as the oil and LNG payments. With no goods, all of these stay
        // unset.
        if (detailVo.getGoods() != null) {
            wayBillList.setFirstPayment(detailVo.getGoods().getFirstPayment());
            wayBillList.setArrivePayment(detailVo.getGoods().getArrivePayment());
            wayBillList.setReceiptPayment(detailVo.getGoods().getReceiptPayment());
            wayBillList.setOilPayment(detailVo.getGoods().getOilPrice());
            wayBillList.setLngPayment(detailVo.getGoods().getLngPrice());
            // For business type "02" the contract id is set to "0"; for other types it stays
            // unset.
            if ("02".equals(detailVo.getGoods().getBusinessType())) {
                wayBillList.setContractId("0");
            }
        }
        wayBillLists.add(wayBillList);
        paramVo.setWayBillList(wayBillLists);

        stringMap.put("json", new Gson().toJson(paramVo));

        RetrofitClient.createService(WaybillApi.class).recOrder(stringMap)
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderListDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderListDetailVo orderDetailVo) {
                        // The view is told first, then the event goes out on the default EventBus.
                        // A failed request never posts it.
                        view.recOrderSuccess(orderDetailVo, isAutomaticClock);
                        // 接单成功后发送事件通知
                        EventBus.getDefault().post(new Message2<>(8193, null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }

                        // A server message is preferred; without one, and for non-API errors, the
                        // generic order failure text is shown.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                RecOrderPresenter.this.view.showToast(logisStatusVo.getMsg());
                            } else {
                                RecOrderPresenter.this.view.showToast(R.string.order_rec_failure);
                            }
                        } else {
                            view.showToast(R.string.order_rec_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true));
    }
}
