/*
 * Presenter for the driver's waybill list: it binds each row, runs the list, cancel, insurance and
 * mini-program requests, and drives the multi-step load and unload flow. A row's button enters
 * clickCommon, which may show a monthly tip, check sign records and bank binding, and ask for
 * location permission before startLoadingFlow. There, status 0 checks insurance and the unload
 * bill before fetching order detail, and status 1 routes by sys source. currentOrder is set in
 * startLoadingFlow for status 0 and read later by toLoad and the sign calls. Each request observes
 * on the main thread and adds its Disposable to disposables.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.view.WaybillListView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.CustomDialogNew;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.paramvo.WayBillCancleParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignDetailVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The view and activity come from BasePresenter. Most callbacks test view for null before use, and
 * the listener classes in this package read view, activity, disposables and currentOrder directly.
 */
public class OrderListPresenter extends BasePresenter<WaybillListView, BaseActivity> {
    /**
     * Last e-sign tip dialog built by showEsignTip; each call replaces it.
     */
    CustomDialog signTipDialog;
    /**
     * Last bank-binding tip dialog, built by getPayeeList when no payee is bound; each such call
     * replaces it.
     */
    CustomDialog bindBankDialog;
    /**
     * Row being loaded, set in startLoadingFlow only for status 0. toLoad, OrderDetailObserver,
     * singleCheckResult and singleSignResult all read it, so they rely on that step having run
     * first.
     */
    OrderListVo.ListBean currentOrder;

    /**
     * Binds one waybill row and decides which actions its pop-up offers. Status 0 shows the
     * loading button, offers modify only when a loading time exists, then cancel, then buy
     * insurance when it is not bought and no loading time exists. Status 1 shows the unload button
     * and offers modify and cancel. Status 2 offers modify and cancel with no button. Any other
     * status offers nothing, so showActionPops hides the operator view. Example: status 0, empty
     * loading time and insuranceBuy 0 give the list [cancel, buy insurance]. The labels must match
     * the strings PopItemClickListener compares against.
     */
    public void setList(ViewHolder holder, final OrderListVo.ListBean bean, int position, List<Object> payloads) {
        holder.setText(R.id.tvOrderId, bean.getWaybillId());
        holder.setText(R.id.tvDate, bean.getDispatchTime());
        holder.setText(R.id.tvCityStart, bean.getStartCityName());
        holder.setText(R.id.tvCityEnd, bean.getEndCityName());
        // Pay company type 2 shows the branch-office name; every other value shows the default
        // company name.
        if (2 == bean.getPayCompanyType()) {
            holder.setText(R.id.tvOwnerCompany, context.getString(R.string.qlys_branch_office));
        } else {
            holder.setText(R.id.tvOwnerCompany, context.getString(R.string.qlys));
        }
        holder.setText(R.id.tvGoodsName, bean.getGoodsName());

        // Bidding flag "1" shows the driver total and the binding price; any other flag shows the
        // real total and the listed price. An empty value shows the placeholder, and the unit
        // price reads as price unit, a slash, then goods unit.
        if ("1".equals(bean.getBiddingFlag())) {
            holder.setText(R.id.tvTotalPrice, TextUtils.isEmpty(bean.getDriverTotalPrice()) ? App.instance.getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getDriverTotalPrice()));
            holder.setText(R.id.tvPrice, TextUtils.isEmpty(bean.getBindingPrice()) ? App.instance.getResources().getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getBindingPrice()) + "/" + UnitUtil.getGoodsUnit(bean.getGoodsUnit()));
        } else {
            holder.setText(R.id.tvTotalPrice, TextUtils.isEmpty(bean.getRealTotalPrice()) ? App.instance.getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getRealTotalPrice()));
            holder.setText(R.id.tvPrice, TextUtils.isEmpty(bean.getPrice()) ? App.instance.getResources().getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getPrice()) + "/" + UnitUtil.getGoodsUnit(bean.getGoodsUnit()));
        }

        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before; a null flag hides the badge.
        if(bean.getAutomaticClockingFlag() != null && bean.getAutomaticClockingFlag() == 1){
            holder.getChildView(R.id.tvAutoWaybill).setVisibility(View.VISIBLE);
        }else{
            holder.getChildView(R.id.tvAutoWaybill).setVisibility(View.GONE);
        }

        // Reset to hidden first, so a holder recycled from a status 0 or 1 row does not keep the
        // button visible for other statuses.
        holder.getChildView(R.id.tvLoading).setVisibility(View.GONE);
        List<String> list = new ArrayList<>();
        if (bean.getStatus() == 0) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_1));
            holder.getChildView(R.id.tvLoading).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, R.string.order_list_loading);
            if (!TextUtils.isEmpty(bean.getLoadingTime())) {
                list.add(activity.getResources().getString(R.string.modify));
            }
            list.add(activity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 1) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_2));
            holder.getChildView(R.id.tvLoading).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, R.string.order_list_unload);
            list.add(activity.getResources().getString(R.string.modify));
            list.add(activity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 2) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_3));
            list.add(activity.getResources().getString(R.string.modify));
            list.add(activity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 3) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_4));
        } else if (bean.getStatus() == 4) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_5));
        } else if (bean.getStatus() == 5) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_6));
        } else if (bean.getStatus() == 6) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_7));
        } else if (bean.getStatus() == 8) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_9));
        } else {
            holder.setText(R.id.tvStatus, "");
        }


        // Tapping the row body opens the order detail screen with the waybill id and the bidding
        // flag.
        View viewClick = holder.getChildView(R.id.viewClick);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(viewClick);
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/OrderDetailActivity")
                        .withString("waybillId", bean.getWaybillId()).withString("biddingFlag", bean.getBiddingFlag()).navigation();
            }
        });
        // The load or unload button starts the flow in clickCommon; it is visible only for status
        // 0 and 1.
        View view = holder.getChildView(R.id.tvLoading);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bean captured at this bind; each rebind of a recycled holder sets a new
                // listener with the new bean.
                clickCommon(bean);
            }
        });

        View tvOperator = holder.getChildView(R.id.tvOperator);
        // Added after the status branch, so buy insurance always comes after cancel in the pop-up.
        if (bean.getInsuranceBuy() != 1 && bean.getStatus() == 0 && TextUtils.isEmpty(bean.getLoadingTime())) {
            list.add(activity.getResources().getString(R.string.waybill_buy_insurance));
        }
        // The operator view's visibility and listener are reset on every bind, which keeps
        // recycled rows consistent.
        showActionPops(bean, list, tvOperator);
    }

    /**
     * Binds the same id, date, city, company, goods, price and status texts as setList, but sets
     * up no buttons, badges or click listeners.
     */
    public void setList1(ViewHolder holder, final OrderListVo.ListBean bean, int position, List<Object> payloads) {
        holder.setText(R.id.tvOrderId, bean.getWaybillId());
        holder.setText(R.id.tvDate, bean.getDispatchTime());
        holder.setText(R.id.tvCityStart, bean.getStartCityName());
        holder.setText(R.id.tvCityEnd, bean.getEndCityName());
        if (2 == bean.getPayCompanyType()) {
            holder.setText(R.id.tvOwnerCompany, context.getString(R.string.qlys_branch_office));
        } else {
            holder.setText(R.id.tvOwnerCompany, context.getString(R.string.qlys));
        }
        holder.setText(R.id.tvGoodsName, bean.getGoodsName());

        if ("1".equals(bean.getBiddingFlag())) {
            holder.setText(R.id.tvTotalPrice, TextUtils.isEmpty(bean.getDriverTotalPrice()) ? App.instance.getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getDriverTotalPrice()));
            holder.setText(R.id.tvPrice, TextUtils.isEmpty(bean.getBindingPrice()) ? App.instance.getResources().getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getBindingPrice()) + "/" + UnitUtil.getGoodsUnit(bean.getGoodsUnit()));
        } else {
            holder.setText(R.id.tvTotalPrice, TextUtils.isEmpty(bean.getRealTotalPrice()) ? App.instance.getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getRealTotalPrice()));
            holder.setText(R.id.tvPrice, TextUtils.isEmpty(bean.getPrice()) ? App.instance.getResources().getString(R.string.placeholder) : UnitUtil.getPriceUnit(bean.getPrice()) + "/" + UnitUtil.getGoodsUnit(bean.getGoodsUnit()));
        }

        List<String> list = new ArrayList<>();
        if (bean.getStatus() == 0) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_1));
            if (!TextUtils.isEmpty(bean.getLoadingTime())) {
                list.add(activity.getResources().getString(R.string.modify));
            }
            list.add(activity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 1) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_2));
            list.add(activity.getResources().getString(R.string.modify));
            list.add(activity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 2) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_3));
            list.add(activity.getResources().getString(R.string.modify));
            list.add(activity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 3) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_4));
        } else if (bean.getStatus() == 4) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_5));
        } else if (bean.getStatus() == 5) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_6));
        } else if (bean.getStatus() == 6) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_7));
        } else if (bean.getStatus() == 8) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_9));
        } else {
            holder.setText(R.id.tvStatus, "");
        }
    }

    /**
     * Entry point of a row's load or unload button. Status 1 first shows a monthly tip; then sys
     * source 4 goes straight to the location step, while other sources need a loading grasp time
     * more than 15 minutes old before the sign-record tip check. Status 0 shows its own monthly
     * tip and then goes to the location step. Any other status does nothing.
     */
    public void clickCommon(final OrderListVo.ListBean bean) {
        if (bean.getStatus() == 1) {
            // The stored value is compared with DateUtils.getDateMonthStr(). When they differ, the
            // tip shows and the current value is stored, so the tip appears once until that string
            // changes. The dialog's buttons carry the flow on, which is why the else branch is
            // skipped here.
            String firstStr = SharedPrefs.getStringValue("firstUnLoadDate", "");
            if (!firstStr.equals(DateUtils.getDateMonthStr())) {
                showFirstMonthUnloadTip(bean);
                SharedPrefs.putStringValue("firstUnLoadDate", DateUtils.getDateMonthStr());
            } else {
                // Sys source 4 skips the grasp-time and sign checks and goes straight to the
                // location step.
                if (!"4".equals(bean.getSysSource())) {
                    if (!TextUtils.isEmpty(bean.getLoadingGraspTime())) {
                        // Minutes elapsed since the loading grasp time. Example: a grasp 20
                        // minutes ago gives 1,200,000 ms, and 1,200,000 / 1000 / 60 = 20, which
                        // passes; exactly 15 does not pass, since the test is strictly greater.
                        double timeDiff = System.currentTimeMillis() - DateUtils.dateToStamp(bean.getLoadingGraspTime());
                        timeDiff = timeDiff / 1000 / 60;
                        if (timeDiff > 15) {
                            // Pay company type 2 checks the sub sign record; other types check the
                            // main one.
                            if (bean != null && 2 == bean.getPayCompanyType()) {
                                getDriverSignDetailTip(bean, true);
                            } else {
                                getDriverSignDetailTip(bean, false);
                            }
                        } else {
                            ToastUtil.showShortlToast(activity.getResources().getString(R.string.time_limit_15minuates));
                        }
                    } else {
                        // A row with no grasp time stops here with a fixed literal toast.
                        ToastUtil.showShortlToast("数据错误！");
                    }
                } else {
                    requestLocationThenLoad(bean);
                }
            }
        } else {
            // Status 0 uses a separate stored key, so the load and unload tips are tracked
            // independently.
            String firstStr = SharedPrefs.getStringValue("firstLoadDate", "");
            if (bean.getStatus() == 0) {
                if (!firstStr.equals(DateUtils.getDateMonthStr())) {
                    showFirstMonthLoadTip(bean);
                    SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
                } else {
                    requestLocationThenLoad(bean);
                }
            }
        }
    }

    /**
     * Requests one page of 10 waybills with pay type 1. State "01" is sent as the truck status
     * instead of the waybill status: "01" sets truckStatus, and any other value, including null,
     * sets status. The parameter object goes as JSON under the key "json". The request runs with
     * no progress dialog and no offline toast, and the reply goes to the view's
     * getOrderListSuccess.
     */
    public void getOrderList(int pagerNo, String waybillState) {
        Map map = new HashMap();
        OrderListParamVo vo = new OrderListParamVo();
        vo.setPageNo(String.valueOf(pagerNo));
        vo.setPageSize("10");
        vo.setPayType("1");
        if("01".equals(waybillState)){
            vo.setTruckStatus(waybillState);
        }else{
            vo.setStatus(waybillState);
        }
        map.put("json", new Gson().toJson(vo));
        // Work runs on the io scheduler and callbacks on the main thread, so the listener can
        // touch the view directly.
        RetrofitClient.createService(WaybillApi.class).getOrderList(map)
                .map(new LogisStatusFunc<OrderListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<OrderListVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        // The failure callback runs first and for any error type; the toast then
                        // prefers the server's message over the generic list failure text.
                        view.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.order_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_list_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderListVo vo) {
                        // A successful page is dropped if the view has been cleared.
                        if (null != view) {
                            view.getOrderListSuccess(vo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Checks the driver's main sign record before loading. A non-null record goes on to toLoad. A
     * null record, or an API error with code -9999, sends a driver whose audit status is not 2 to
     * getDriverDetail, and any other driver to the sign screen without branch-office mode. Other
     * errors only toast. Returns silently when no driver is cached. A progress dialog shows, and
     * outside touches do not close it.
     */
    public void getDriverSignDetail(final OrderListVo.ListBean bean) {
        // The login reference is captured once and reused inside the callbacks for the driver id
        // and the audit status.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (null == loginVo || null == loginVo.getDriver()) {
            return;
        }
        RetrofitClient.createService(WaybillApi.class).getSignDetails(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            // Code -9999 is handled the same way as a null record in onNext, not
                            // as a failure.
                            if (logisApiException.getCode() == -9999) {
                                if (loginVo.getDriver().getAuditStatus() != 2) {//司机认证
                                    getDriverDetail(bean, loginVo.getDriver().getDriverId());
                                } else {
                                    openSignActivity(bean, false);
                                }
                            } else {
                                LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                                if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.driver_sign_detail_get_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.driver_sign_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo vo) {
                        // A null record takes the same audit-status branch as code -9999 above.
                        if (null != vo) {
                            toLoad();
                        } else {
                            //司机认证
                            if (loginVo.getDriver().getAuditStatus() != 2) {
                                getDriverDetail(bean, loginVo.getDriver().getDriverId());
                            } else {
                                openSignActivity(bean, false);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Same flow as getDriverSignDetail, but against the sub sign-record endpoint, which is used
     * for pay company type 2. A driver with audit status 2 and no record opens the sign screen in
     * branch-office mode.
     */
    public void getDriverSignDetailSub(final OrderListVo.ListBean bean) {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (null == loginVo || null == loginVo.getDriver()) {
            return;
        }
        RetrofitClient.createService(WaybillApi.class).getSignDetailsSub(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            if (logisApiException.getCode() == -9999) {
                                if (loginVo.getDriver().getAuditStatus() != 2) {//司机认证
                                    getDriverDetail(bean, loginVo.getDriver().getDriverId());
                                } else {
                                    openSignActivity(bean, true);
                                }
                            } else {
                                LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                                if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.driver_sign_detail_get_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.driver_sign_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo vo) {
                        if (null != vo) {
                            toLoad();
                        } else {
                            //司机认证
                            if (loginVo.getDriver().getAuditStatus() != 2) {
                                getDriverDetail(bean, loginVo.getDriver().getDriverId());
                            } else {
                                openSignActivity(bean, true);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Fetches the driver's detail behind a progress dialog that outside touches do not close.
     * DriverDetailObserver then decides between opening the sign screen and asking for name and
     * ID.
     */
    public void getDriverDetail(final OrderListVo.ListBean bean, String driverId) {
        Map map = new HashMap();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(AccountApi.class).getDriverDetail(map)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new DriverDetailObserver(this, bean), activity).showProgress(true).setCanceledOnTouchOutside(false));
    }

    /**
     * Sign-record check on the unload path. A null record or error code -9999 shows the e-sign
     * tip, and its buttons go on to getPayeeList. Any record, or any other API error, goes to
     * getPayeeList directly. Only a non-API error ends the flow, with a toast while the view is
     * attached. isSubLogis picks the sub or the main sign-record endpoint.
     */
    public void getDriverSignDetailTip(final OrderListVo.ListBean bean, boolean isSubLogis) {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (null == loginVo || null == loginVo.getDriver()) {
            return;
        }
        // Raw Observable, so the SignDetailVo type of the listener below is not checked at compile
        // time.
        Observable signDetails;
        if (isSubLogis){
            signDetails = RetrofitClient.createService(WaybillApi.class).getSignDetailsSub(loginVo.getDriver().getDriverId());
        }else{
            signDetails = RetrofitClient.createService(WaybillApi.class).getSignDetails(loginVo.getDriver().getDriverId());
        }

        if (null == loginVo || null == loginVo.getDriver()) {
            return;
        }
        signDetails
                .map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike most handlers here there is no early return on a null view: both
                        // API-error branches still go on to a dialog or a request.
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            if (logisApiException.getCode() == -9999) {
                                showEsignTip(bean);
                            } else {
                                getPayeeList(bean);
                            }
                        } else if (null != view) {
                            view.showToast(R.string.driver_sign_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo vo) {
                        if (vo == null) {
                            showEsignTip(bean);
                        } else {
                            getPayeeList(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Fetches order detail for currentOrder, and OrderDetailObserver turns the reply into signing
     * or navigation. currentOrder must already be set, which startLoadingFlow does for status 0
     * rows.
     */
    public void toLoad() {
        getOrderDetail(currentOrder.getWaybillId(), "1");
    }

    /**
     * Sends a cancel request with status "6" for the row's waybill. A normal reply and an API
     * error with code -9999 both report cancleSuccess to the view. Other errors toast the server
     * message or the generic cancel failure text. A progress dialog shows, and no offline toast is
     * raised.
     */
    final void cancelWaybill(final OrderListVo.ListBean bean) {
        WayBillCancleParamVo vo = new WayBillCancleParamVo();
        vo.setWaybillId(bean.getWaybillId());
        vo.setStatus("6");
        Map map = new HashMap();
        map.put("json", new Gson().toJson(vo));
        RetrofitClient.createService(WaybillApi.class).wayBillCancle(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            if (logisApiException.getCode() == -9999) {
                                view.cancleSuccess(bean);
                            } else {
                                LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                                if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.waybill_list_cancle_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.waybill_list_cancle_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String vo) {
                        view.cancleSuccess(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(true).showUnConnectedToast(false));
    }

    /**
     * Fetches a waybill's detail with no progress dialog and no offline toast; OrderDetailObserver
     * receives the reply along with the waybill id for later sign calls.
     */
    public void getOrderDetail(String waybillId, String status) {
        RetrofitClient.createService(WaybillApi.class).getOrderDetail(waybillId, "1")
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new OrderDetailObserver(this, waybillId), activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Runs once location permission is settled; a denial shows the settings dialog. With
     * permission but the system location service off, a dialog offers the location settings screen
     * and the flow stops. Status 0 stores the row as currentOrder, then either stops at an
     * insurance prompt or continues to checkUnloadBill. Status 1 routes by sys source: 4 goes to
     * the view's locationSt with type 1, 6 goes to checkZcWaybill with type 1, and others open the
     * loading screen with type 1. Other statuses do nothing.
     */
    void startLoadingFlow(Boolean granted, OrderListVo.ListBean bean) {
        if (granted) {
            if (!MapNavigator.isLocServiceEnable(App.instance)) {//系统的定位服务未打开
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_open_loc_service).setLineShow(true).
                        setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The dialog is built on the foreground activity, but the settings
                            // screen is started from the presenter's activity.
                            activity.startActivity(intent);
                        });
                Dialog dialog = builder.create();
                // Closing this dialog by outside touch or back leaves the flow stopped until the
                // row's button is tapped again.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                return;
            }
            if (bean.getStatus() == 0) {
                // Assigned before the insurance check, so currentOrder points at this row even
                // when the flow stops at the prompt.
                currentOrder = bean;
                // Insurance is required when either insurance flag is 1, and the prompt shows only
                // when insuranceBuy is not 1. Example: insurance 0, umInsurance 1 and insuranceBuy
                // 0 show the prompt, while insuranceBuy 1 goes straight on. The prompt's button
                // leads to getInsurancePermission, and the loading flow does not resume from here.
                if ((bean.getInsurance() == 1 || bean.getUmInsurance() == 1) && bean.getInsuranceBuy() != 1) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                    builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.waybill_buy_insurance_hint).setLineShow(true).
                            setPositive(App.instance.getResources().getString(R.string.waybill_buy_insurance), (dialog, which) -> {
                                dialog.dismiss();
                                getInsurancePermission(bean);
                            });
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                    return;
                }
              // With no insurance prompt needed, the unload-bill request gates the sign-record
              // checks.
              checkUnloadBill(bean);
            } else if (bean.getStatus() == 1) {
                if ("4".equals(bean.getSysSource())) {
                    view.locationSt(bean, 1);
                } else if ("6".equals(bean.getSysSource())) {
                    if (1 == bean.getStatus()) {
                        checkZcWaybill(bean.getWaybillId(), 1, bean);
                    }
                } else {
                    // Other sources pass the row's status, 1 here, as the loading screen type.
                    ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", bean).withInt("type", bean.getStatus()).navigation();
                }
            }
        } else {
            // Denied permission ends the flow with a settings hint that uses the location text.
            SettingDialog.createDialog(activity,activity.getResources().getString(R.string.setting_dialog_location));
        }
    }

    /**
     * Tip for the first load in a period. Both registered handlers dismiss the dialog and then
     * continue to requestLocationThenLoad, so a button press does not block loading.
     */
    private void showFirstMonthLoadTip(final OrderListVo.ListBean bean) {
        new CustomDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.dialog_title_ticket)).setMessage(activity.getResources().getString(R.string.dialog_tip_firstmonth_load), false)
                .setNegativeShow(false).setNegative(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestLocationThenLoad(bean);

            }
        }).setPositive("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestLocationThenLoad(bean);
            }
        }).create().show();
    }

    /**
     * Unload counterpart of the monthly tip. Both handlers repeat clickCommon's status 1 checks:
     * sys source 4 goes to the location step, other sources apply the 15-minute grasp-time rule
     * and then the sign-record tip. A change to that rule has to be made in all three places.
     */
    private void showFirstMonthUnloadTip(final OrderListVo.ListBean bean) {
        new CustomDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.dialog_title_ticket)).setMessage(activity.getResources().getString(R.string.dialog_tip_firstmonth_unload), false)
                .setNegativeShow(false).setNegative(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!"4".equals(bean.getSysSource())) {
                    if (!TextUtils.isEmpty(bean.getLoadingGraspTime())) {
                        double timeDiff = System.currentTimeMillis() - DateUtils.dateToStamp(bean.getLoadingGraspTime());
                        timeDiff = timeDiff / 1000 / 60;
                        if (timeDiff > 15) {
                            if (bean != null && 2 == bean.getPayCompanyType()) {
                                getDriverSignDetailTip(bean, true);
                            } else {
                                getDriverSignDetailTip(bean, false);
                            }
                        } else {
                            ToastUtil.showShortlToast(activity.getResources().getString(R.string.time_limit_15minuates));
                        }
                    } else {
                        ToastUtil.showShortlToast("数据错误！");
                    }
                } else {
                    requestLocationThenLoad(bean);
                }

            }
        }).setPositive("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!"4".equals(bean.getSysSource())) {
                    if (!TextUtils.isEmpty(bean.getLoadingGraspTime())) {
                        double timeDiff = System.currentTimeMillis() - DateUtils.dateToStamp(bean.getLoadingGraspTime());
                        timeDiff = timeDiff / 1000 / 60;
                        if (timeDiff > 15) {
                            if (bean != null && 2 == bean.getPayCompanyType()) {
                                getDriverSignDetailTip(bean, true);
                            } else {
                                getDriverSignDetailTip(bean, false);
                            }
                        } else {
                            ToastUtil.showShortlToast(activity.getResources().getString(R.string.time_limit_15minuates));
                        }
                    } else {
                        ToastUtil.showShortlToast("数据错误！");
                    }
                } else {
                    requestLocationThenLoad(bean);
                }
            }
        }).create().show();
    }

    /**
     * Hides the operator view when the row offers no action and shows it otherwise. The pop-up
     * listener is attached in both cases, holding this list and bean.
     */
    private void showActionPops(final OrderListVo.ListBean bean, final List<String> list, View view) {
        if (list.size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new ActionPopClickListener(this, list, bean));
    }

    /**
     * On API 23 and above, fine and coarse location must both be granted already to go straight to
     * startLoadingFlow. Otherwise an explanation dialog leads to LocationPermissionCallback, which
     * asks the system and reports back. Below API 23 runtime permission checks do not apply, so
     * the flow goes on as granted.
     */
    private void requestLocationThenLoad(final OrderListVo.ListBean bean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLoadingFlow(true, bean);
            } else {
                PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(R.string.dialog_permission_title), activity.getResources().getString(R.string.dialog_permission_location), new LocationPermissionCallback(this, bean), null);
            }
        } else {
            startLoadingFlow(true, bean);
        }
    }

    /**
     * Asks which waybills can be handled together with this one, for type 0 or 1. If more than one
     * waybill comes back, a choice appears: the single option opens the loading screen for this
     * row, and the batch option opens SelectWaybillActivity with the row and the type. A null,
     * empty or one-item list goes straight to the loading screen. Errors toast the server message
     * or the load/unload failure text.
     */
    public void checkZcWaybill(String waybillId, int type, OrderListVo.ListBean bean) {
        RetrofitClient.createService(WaybillApi.class).checkZcWaybill(waybillId, type)
                .map(new LogisStatusFunc<List<OrderListVo.ListBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<List<OrderListVo.ListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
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
                    public void onNext(List<OrderListVo.ListBean> beanList) {
                        if (null != beanList && beanList.size() > 1) {
                            CustomDialogNew.Builder builder = new CustomDialogNew.Builder(ActivityManager.getForegroundActivity());
                            // The type picks one of two literal characters inserted into the
                            // message and button texts: 0 gives the first, any other value the
                            // second.
                            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(activity.getResources().getString(R.string.dialog_batch_tip, type == 0 ? "装" : "卸")).setLineShow(true).
                                    setNegativeShow(false).setTvNegativeShow(true).setNegative(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegative(activity.getResources().getString(R.string.dialog_load_unload_single, type == 0 ? "装" : "卸"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The single option passes the bean's own status as the
                                    // loading screen type, not the type argument.
                                    ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", bean).withInt("type", bean.getStatus()).navigation();
                                }
                            }).
                                    setPositive(activity.getResources().getString(R.string.dialog_load_unload_batch, type == 0 ? "装" : "卸"), (dialog, which) -> {
                                        dialog.dismiss();
                                        ARouter.getInstance().build("/logis_app/SelectWaybillActivity").withParcelable("orderBean", bean).withInt("type", type).navigation();
                                    });
                            Dialog dialog = builder.create();
                            // Outside touch or back closes the choice without navigating.
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            dialog.show();
                        } else {
                            ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", bean).withInt("type", bean.getStatus()).navigation();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Same request as checkZcWaybill, but the returned list goes unchanged to the view's
     * checkZcWaybill instead of deciding navigation here.
     */
    public void checkZcWaybillList(String wayBillId, int type) {
        RetrofitClient.createService(WaybillApi.class).checkZcWaybill(wayBillId, type)
                .map(new LogisStatusFunc<List<OrderListVo.ListBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<List<OrderListVo.ListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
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
                    public void onNext(List<OrderListVo.ListBean> beanList) {
                        view.checkZcWaybill(beanList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Posts a load or unload record for the row at the given position. Negative coordinates are
     * dropped along with the marker value, and if either coordinate ends up unset the
     * location-failure toast shows and nothing is sent. Example: lat 31.2 and lng -1 set the
     * latitude but not the longitude, so it stops. The region code goes into the loading field for
     * type 0 and the receipt field for any other type.
     */
    public void loadOrUnloadSt(OrderListVo.ListBean bean, int type, double lat, double lng, String address, String code) {
        Map map = new HashMap();
        LoadParamVo loadParamVo = new LoadParamVo();
        // "4.9E-324" (Double.MIN_VALUE) marks a missing coordinate
        if (lat >= 0) {
            String latstr = String.valueOf(lat);
            if (!"4.9E-324".equals(latstr)) {
                loadParamVo.setLatitude(latstr);
            }
        }
        if (lng >= 0) {
            String lngstr = String.valueOf(lng);
            if (!"4.9E-324".equals(lngstr)) {
                loadParamVo.setLongitude(lngstr);
            }
        }

        if (TextUtils.isEmpty(loadParamVo.getLatitude()) || TextUtils.isEmpty(loadParamVo.getLongitude())) {
            view.showToast(R.string.login_location_service_failed);
            return;
        }
        if (type == 0) {
            loadParamVo.setLoadingCountrySubdivisionCodeSystem(code);
        } else {
            loadParamVo.setReceiptCountrySubdivisionCodeSystem(code);
        }
        loadParamVo.setWaybillId(bean.getWaybillId());
        loadParamVo.setType(type);
        loadParamVo.setAddress(address);
        // All fields go as one JSON string under "json", like the other form requests here.
        map.put("json", new Gson().toJson(loadParamVo));
        RetrofitClient.createService(WaybillApi.class).loadOrUnloadSt(map)
                .map(new LogisStatusFunc<LoadResultVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<LoadResultVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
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
                    public void onNext(LoadResultVo result) {
                        view.showToast(R.string.load_unload_success);
                        // After the success toast, the view gets the type, the row and the server
                        // result.
                        view.loadSuccess(type, bean, result);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Checks single signing for a waybill. A normal reply, or an API error with code -9999, opens
     * the sign screen in single mode for currentOrder rather than the waybill id passed in. Other
     * errors toast the server message or the load/unload failure text.
     */
    public void singleCheckResult(String waybillId) {
        RetrofitClient.createService(WaybillApi.class).singleSignCheck(waybillId)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (logisApiException.getCode() == -9999) {
                                ARouter.getInstance().build("/logis_app/SignActivity")
                                        .withParcelable("orderListVo", currentOrder).withBoolean("isSingle", true).navigation();
                            } else {
                                if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.load_unload_failure);
                                }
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
                    public void onNext(Object vo) {
                        ARouter.getInstance().build("/logis_app/SignActivity")
                                .withParcelable("orderListVo", currentOrder).withBoolean("isSingle", true).navigation();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Signs for a waybill. A non-null reply toasts success and continues with currentOrder: sys
     * source 4 posts a Message2 with code 8210 carrying the order, and other sources open the
     * loading screen with type 0. A null reply does nothing.
     */
    public void singleSignResult(String waybillId) {
        RetrofitClient.createService(WaybillApi.class).singleSign(waybillId)
                .map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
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
                    public void onNext(SignDetailVo vo) {
                        if (null != vo) {
                            view.showToast(R.string.driver_sign_success);
                            if ("4".equals(currentOrder.getSysSource())) {
                                EventBus.getDefault().post(new Message2<OrderListVo.ListBean>(8210, currentOrder));
                            } else {
                                ARouter.getInstance().build("/logis_app/LoadingActivity")
                                        .withParcelable("orderListVo", currentOrder).withInt("type", 0).navigation();
                            }

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Requests the unload bill for the row behind a progress dialog; only success lets the flow go
     * on. When App.enabled is true, sign records are checked: the sub record for pay company type
     * 2, the main one otherwise. When it is false, toLoad runs directly.
     */
    private void checkUnloadBill(final OrderListVo.ListBean bean) {
        RetrofitClient.createService(WaybillApi.class).getUnloadBill(bean.getWaybillId())
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        // getOrderListFailure is called here as well, before the toast, for any
                        // error type.
                        view.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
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
                    public void onNext(String url) {
                        // This App is the driver app's own class, fully qualified to keep it apart
                        // from the imported base App used for resources.
                        if (com.weldadex.logisticsdriverszt.app.App.enabled) {
                            if (null != bean && 2 == bean.getPayCompanyType()) {
                                getDriverSignDetailSub(bean);//分公司签署流程
                            } else {
                                getDriverSignDetail(bean);
                            }
                        } else {
                            toLoad();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true));
    }

    /**
     * Fetches an insurance url for the waybill with no progress dialog, and opens it in
     * InsuranceActivity while the view is still attached.
     */
    public void getInsurance(OrderListVo.ListBean bean) {
        RetrofitClient.createService(WaybillApi.class).getInsurance(bean.getWaybillId())
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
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
                    public void onNext(String url) {
                        if (null != view) {
                            ARouter.getInstance().build("/logis_app/InsuranceActivity").withString("url", url).navigation();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));

    }

    /**
     * Shows the insurance permission explanation first; getInsurance runs only from the dialog's
     * callback.
     */
    public void getInsurancePermission(OrderListVo.ListBean bean) {
        PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(R.string.dialog_permission_title), activity.getResources().getString(R.string.dialog_permission_insurance), new PermissionUtils.CallBackListener() {
            @Override
            public void callBack() {
                getInsurance(bean);
            }
        }, null);
    }

    /**
     * Only failures reach the view: the API status, or null for other errors, goes to
     * toWXMinProgramCheckFail, while a successful check calls nothing.
     */
    public void toMinProgramCheck(String waybillId) {
        RetrofitClient.createService(WaybillApi.class).toWXMinProgramCheck(waybillId)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            view.toWXMinProgramCheckFail(logisStatusVo);
                        } else {
                            view.toWXMinProgramCheckFail(null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object vo) {

                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * Hands the returned WxUrlVo to the view. An API error that carries a message toasts it; other
     * errors are silent.
     */
    public void toMinProgram(String waybillId) {
        RetrofitClient.createService(WaybillApi.class).toWXMinProgram(waybillId)
                .map(new LogisStatusFunc<WxUrlVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<WxUrlVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WxUrlVo vo) {
                        view.toWXMinProgram(vo);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity, true).setCanceledOnTouchOutside(false));

    }

    /**
     * Checks whether the driver has a bound payee before unloading goes on. A failed request
     * toasts and continues to requestLocationThenLoad. No bound entry shows a bind-bank tip whose
     * two buttons both continue, while closing it by back or outside touch does not. A bound entry
     * continues at once.
     */
    public void getPayeeList(final OrderListVo.ListBean bean) {//获取收款行列表
        // Without a cached driver the request is sent with an empty driver id.
        String driverId = "";
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null)
            driverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
        Map map = new HashMap();
        AddPayeeParamVo paramVo = new AddPayeeParamVo();
        paramVo.setDriverId(driverId);
        paramVo.setAesFlag("1");
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(PayeeApi.class).getPayeeList(map)
                .map(new LogisStatusFunc<ArrayList<PayeeVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<ArrayList<PayeeVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The toast shows the raw exception message after the method name, then
                        // the flow goes on anyway.
                        ToastUtil.showShortlToast("getPayeeList" + e.getMessage());
                        requestLocationThenLoad(bean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> vo) {
                        boolean isBinked = false;
                        // Stops at the first bound entry; an empty list leaves isBinked false and
                        // shows the tip.
                        for (PayeeVo vo1 : vo) {
                            if (vo1.isBind()) {
                                isBinked = true;
                                break;
                            }
                        }
                        if (!isBinked) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title_ticket)).setMessage(R.string.dialog_tip_bindbank).setLineShow(true).
                                    setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                                        dialog.dismiss();
                                        requestLocationThenLoad(bean);
                                    }).setNegative((dialog, which) -> {
                                dialog.dismiss();
                                requestLocationThenLoad(bean);
                            });
                            // Kept in bindBankDialog, replacing any earlier one.
                            bindBankDialog = builder.create();
                            bindBankDialog.setCanceledOnTouchOutside(true);
                            bindBankDialog.setCancelable(true);
                            bindBankDialog.show();
                        } else {
                            requestLocationThenLoad(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).showProgress(true).showUnConnectedToast(false));
    }

    /**
     * E-sign reminder on the unload path. Both buttons dismiss it and go on to getPayeeList, and
     * the dialog is kept in signTipDialog.
     */
    private void showEsignTip(final OrderListVo.ListBean bean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
        builder.setTitle(App.instance.getResources().getString(R.string.dialog_title_ticket)).setMessage(R.string.dialog_tip_esign).setLineShow(true).
                setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    getPayeeList(bean);
                }).setNegative((dialog, which) -> {
            dialog.dismiss();
            getPayeeList(bean);
        });
        signTipDialog = builder.create();
        signTipDialog.setCanceledOnTouchOutside(true);
        signTipDialog.setCancelable(true);
        signTipDialog.show();
    }

    /**
     * Opens SignActivity with the row and isBranchOffice once storage read and write are both
     * granted. On API 23 and above, if either is missing, an explanation dialog leads to a runtime
     * request through RxPermissions, and that subscription joins disposables. A refusal shows the
     * album settings hint instead of opening the screen.
     */
    void openSignActivity(OrderListVo.ListBean bean, boolean isBranchOffice) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", bean).withBoolean("isBranchOffice", isBranchOffice).navigation();
            } else {
                PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(R.string.dialog_permission_title), activity.getResources().getString(R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        // RxPermissions emits one result for both permissions, true only when both
                        // are granted.
                        disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", bean).withBoolean("isBranchOffice", isBranchOffice).navigation();
                                } else {
                                    SettingDialog.createDialog(activity, activity.getResources().getString(R.string.setting_dialog_album));
                                }
                            }
                        }));
                    }
                }, null);
            }
        } else {
            ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", bean).withBoolean("isBranchOffice", isBranchOffice).navigation();
        }
    }

    /**
     * Asks for name and ID number, prefilled from the fetched driver detail. Confirm validates in
     * order: name present, name at least 2 characters, ID present, ID at least 18 characters.
     * Example: a 17-character ID toasts the format error. A failed check returns before dismiss,
     * so the dialog stays open for correction; a pass opens SignActivity with the typed values.
     */
    void showSignNameDialog(DriverDetailVo vo, final OrderListVo.ListBean bean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
        View content = activity.getLayoutInflater().inflate(R.layout.logis_dialog_input_sign_msg, null);
        EditText etName = (EditText) content.findViewById(R.id.etName);
        EditText etIdCode = (EditText) content.findViewById(R.id.etIdCode);
        // The prefilled values are decrypted from the detail; the driver can edit them before
        // confirming.
        etName.setText(AESOperator.decryptECB(vo.getRealName()));
        etIdCode.setText(AESOperator.decryptECB(vo.getIdentityCard()));
        builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).
                setContentView(content).
                setLineShow(true).
                setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                    String name = etName.getText().toString();
                    String idcode = etIdCode.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        view.showToast(R.string.driver_auth_name_isnull);
                        return;
                    }
                    if (name.length() < 2) {
                        view.showToast(R.string.driver_auth_name_too_short);
                        return;
                    }
                    if (TextUtils.isEmpty(idcode)) {
                        view.showToast(R.string.driver_auth_id_code_isnull);
                        return;
                    }
                    if (idcode.length() < 18) {
                        view.showToast(R.string.driver_auth_id_code_wrong_format);
                        return;
                    }
                    // Pay company type 2 opens the sign screen in branch-office mode, as the other
                    // sign-screen callers do.
                    if (null != bean && 2 == bean.getPayCompanyType()) {
                        openSignActivityWithName(bean, name, idcode, true);
                    } else {
                        openSignActivityWithName(bean, name, idcode, false);
                    }
                    dialog.dismiss();
                });
        Dialog dialog = builder.create();
        // Back can close it, but outside touches cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Same permission handling as openSignActivity, but the typed name and ID number are added to
     * the SignActivity extras.
     */
    private void openSignActivityWithName(OrderListVo.ListBean bean, String name, String idCode, boolean isBranchOffice) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", bean).withString("name", name).withString("idCode", idCode).withBoolean("isBranchOffice", isBranchOffice).navigation();
            } else {
                PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(R.string.dialog_permission_title), activity.getResources().getString(R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        // As in openSignActivity, the subscription joins disposables and a refusal
                        // shows the album settings hint.
                        disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", bean).withString("name", name).withString("idCode", idCode).withBoolean("isBranchOffice", isBranchOffice).navigation();
                                } else {
                                    SettingDialog.createDialog(activity, activity.getResources().getString(R.string.setting_dialog_album));
                                }
                            }
                        }));
                    }
                }, null);
            }
        } else {
            ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", bean).withString("name", name).withString("idCode", idCode).withBoolean("isBranchOffice", isBranchOffice).navigation();
        }
    }
}
