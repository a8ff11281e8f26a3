/*
 * Fetches one page of the driver's settlement waybills for an OrderListView and binds each waybill
 * into a list row. getOrderList serialises an OrderListParamVo with Gson into a single "json" form
 * value, calls WaybillApi.getSettleList, and hands the unwrapped OrderListVo or a failure to the
 * view on the main thread. setList shows either the per-waybill price and status or the settlement
 * id, pay batch and settlement status, depending on whether the waybill has a settlement id. Its
 * two click targets open the evaluation screen or the order detail screen through ARouter,
 * carrying values from the row's bean.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.liys.doubleclicklibrary.ViewDoubleHelper;
import com.weldadex.logisticsdriverszt.view.OrderListView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenter2 extends BasePresenter<OrderListView, BaseActivity> {

    /**
     * Paging values are sent as strings, with a fixed page size of "10"; businessType passes
     * straight through.
     */
    public void getOrderList(int pageNo, String businessType) {
        Map<String, String> map = new HashMap<>();
        final OrderListParamVo paramVo = new OrderListParamVo();
        paramVo.setPageNo(String.valueOf(pageNo));
        paramVo.setPageSize("10");
        paramVo.setBusinessType(businessType);
        paramVo.setPayType("1");
        // The driver id is added only when a logged-in driver exists; otherwise the request goes
        // out without it.
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null){
            paramVo.setDriverId(LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
        }
        String registerStr = new Gson().toJson(paramVo);
        map.put("json", registerStr);
        RetrofitClient.createService(WaybillApi.class).getSettleList(map)
                .map(new LogisStatusFunc<OrderListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderListVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Skips all work once the view is detached. getOrderListFailure runs
                        // first, and then a toast shows the server message when one exists or the
                        // fixed failure string otherwise.
                        if (view == null) return;
                        view.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.order_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_list_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each subscription is kept in the inherited disposables collection
                        // alongside the presenter's other requests.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(OrderListVo listVo) {
                        if(view != null){
                            view.getOrderListSuccess(listVo);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Every row is rebuilt in full from vo on each bind; position and payloads are not read.
     */
    public void setList(ViewHolder viewHolder, final OrderListVo.ListBean vo, int position, List<Object> payloads) {

        viewHolder.setText(R.id.tvOrderId, vo.getWaybillId());
        viewHolder.setText(R.id.tvDate, vo.getDispatchTime());
        viewHolder.setText(R.id.tvCityStart, vo.getStartCityName());
        viewHolder.setText(R.id.tvCityEnd, vo.getEndCityName());
        // A payCompanyType of 2 selects the branch office name, and any other value selects the
        // default company name.
        if (2 == vo.getPayCompanyType()) {
            viewHolder.setText(R.id.tvOwnerCompany, context.getString(R.string.qlys_branch_office));
        } else {
            viewHolder.setText(R.id.tvOwnerCompany, context.getString(R.string.qlys));
        }
        viewHolder.setText(R.id.tvGoodsName, vo.getGoodsName());
        // A missing real total price shows the placeholder string instead of a formatted amount.
        if (vo.getRealTotalPrice() != null) {
            viewHolder.setText(R.id.tvTotalPrice, UnitUtil.getPriceUnit(vo.getRealTotalPrice()));
        } else {
            viewHolder.setText(R.id.tvTotalPrice, App.instance.getString(R.string.placeholder));
        }

        final View tvModify = viewHolder.getChildView(R.id.tvModify);
        // The edit view is passed to ViewDoubleHelper.hookView before it gets its listener, and the click opens
        // EvaluateActivity with the whole row bean under the key "orderListVo".
        ViewDoubleHelper.hookView(tvModify);
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/logis_app/EvaluateActivity").
                        withParcelable("orderListVo", vo).navigation();
            }
        });

        LinearLayout llSettleId = (LinearLayout) viewHolder.getChildView(R.id.llSettleId);
        // Without a settlement id the row shows the unit price and waybill status and hides the
        // pay batch and settlement id views. With one, the reverse set is shown.
        if (vo.getSettlementId() == null) {
            viewHolder.getChildView(R.id.tvPriceTitle).setVisibility(View.VISIBLE);
            viewHolder.getChildView(R.id.tvPrice).setVisibility(View.VISIBLE);
            viewHolder.getChildView(R.id.tvPayBatchTitle).setVisibility(View.GONE);
            viewHolder.getChildView(R.id.tvPayBatch).setVisibility(View.GONE);
            llSettleId.setVisibility(View.GONE);
            // Joins the formatted price and the formatted goods unit with a slash, so the price
            // text reads "<price>/<unit>".
            viewHolder.setText(R.id.tvPrice, UnitUtil.getPriceUnit(vo.getPrice()) + "/" + UnitUtil.getGoodsUnit(vo.getGoodsUnit()));
            // Waybill status 0 to 6 maps to status strings 1 to 7, and status 8 maps to string 9;
            // any other value, such as 7, clears the status text.
            if (vo.getStatus() == 0) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_1));
            } else if (vo.getStatus() == 1) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_2));
            } else if (vo.getStatus() == 2) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_3));
            } else if (vo.getStatus() == 3) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_4));
            } else if (vo.getStatus() == 4) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_5));
            } else if (vo.getStatus() == 5) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_6));
            } else if (vo.getStatus() == 6) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_7));
            } else if (vo.getStatus() == 8) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_9));
            } else {
                viewHolder.setText(R.id.tvStatus, "");
            }
            // The evaluate view appears only for status 5 with a driver evaluation status of
            // exactly 0; a null evaluation status hides it.
            if (vo.getStatus() == 5 && vo.getDriverEvaluateStatus() != null && vo.getDriverEvaluateStatus() == 0) {
                tvModify.setVisibility(View.VISIBLE);
            } else {
                tvModify.setVisibility(View.GONE);
            }
        } else {
            viewHolder.getChildView(R.id.tvPriceTitle).setVisibility(View.GONE);
            viewHolder.getChildView(R.id.tvPrice).setVisibility(View.GONE);
            viewHolder.getChildView(R.id.tvPayBatchTitle).setVisibility(View.VISIBLE);
            viewHolder.getChildView(R.id.tvPayBatch).setVisibility(View.VISIBLE);
            llSettleId.setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tvSettleId, vo.getSettlementId());
            // Pay batch 1 to 5 each have their own label; any other value leaves batchText empty,
            // so tvPayBatch is cleared.
            int payBatch = vo.getPayBatch();
            String batchText = "";
            switch (payBatch) {
                case 1:
                    batchText = App.instance.getString(R.string.waybill_pay_batch1);
                    break;
                case 2:
                    batchText = App.instance.getString(R.string.waybill_pay_batch2);
                    break;
                case 3:
                    batchText = App.instance.getString(R.string.waybill_pay_batch3);
                    break;
                case 4:
                    batchText = App.instance.getString(R.string.waybill_pay_batch4);
                    break;
                case 5:
                    batchText = App.instance.getString(R.string.waybill_pay_batch5);
                    break;
                default:
                    break;
            }
            viewHolder.setText(R.id.tvPayBatch, batchText);

            // In this branch the status text comes from settlementStatus, not from status: 1
            // reuses status string 5 and 2 reuses string 6, and other values set no text.
            if (vo.getSettlementStatus() == 1) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_5));
            } else if (vo.getSettlementStatus() == 2) {
                viewHolder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_6));
            }
            // Here the evaluate view needs settlement status 2 together with a driver evaluation
            // status of 0.
            if (vo.getSettlementStatus() == 2 && vo.getDriverEvaluateStatus() != null && vo.getDriverEvaluateStatus() == 0) {
                tvModify.setVisibility(View.VISIBLE);
            } else {
                tvModify.setVisibility(View.GONE);
            }
        }

        final View viewClick = viewHolder.getChildView(R.id.viewClick);
        // The whole-row click target opens OrderDetailActivity and passes only the waybill id,
        // under the key "waybillId".
        ViewDoubleHelper.hookView(viewClick);
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/logis_app/OrderDetailActivity")
                        .withString("waybillId", vo.getWaybillId())
                        .navigation();
            }
        });
    }


}
