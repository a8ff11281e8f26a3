/*
 * Sends the waybill-related and dictionary requests for the driver's main screen. Each is a
 * Retrofit call mapped through LogisStatusFunc, run on the io scheduler and observed on the main
 * thread with a ProgressSubscriber whose Disposable joins the presenter's shared disposables.
 * Driver-scoped calls read the driver id from LoginManager's current LoginVo and return silently
 * when no driver is logged in. Results either feed process-wide helpers (the bank and city
 * dictionaries, AutoWaybillService) or go to the WaybillView. Several calls ignore errors
 * entirely. The methods share no state of their own, so they can be called in any order.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.Intent;
import android.os.Build;

import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.locationrecord.LocationRecorder;
import com.weldadex.logisticsdriverszt.view.WaybillView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.ui.service.AutoWaybillService;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationOpenApiManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.ServiceUtils;
import com.ys.logisticsdriverszt.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WaybillPresenter extends BasePresenter<WaybillView, BaseActivity> {

    /**
     * Fetches the driver's automatic waybill and hands it to AutoWaybillService. Failures are
     * ignored.
     */
    public void getAutoWaybill() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        RetrofitClient.createService(WaybillApi.class).getAutoWaybill(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<OrderListDetailVo>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderListDetailVo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(OrderListDetailVo orderListDetailVo) {
                        // The waybill travels to the service as the "orderListDetailVo" extra of
                        // the same Intent used to stop and start it.
                        Intent service = new Intent(activity, AutoWaybillService.class).putExtra("orderListDetailVo", orderListDetailVo);
                        // A running instance is stopped first so the service restarts with the new
                        // waybill instead of keeping the one it started with.
                        if (ServiceUtils.isServiceRunning(activity, AutoWaybillService.class.getName())) {
                            activity.stopService(service);
                        }

                        // From Android O on, a service must be started with
                        // startForegroundService, which obliges it to call startForeground
                        // promptly. Older versions use a plain start.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            activity.startForegroundService(service);
                        } else {
                            activity.startService(service);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        WaybillPresenter.this.disposables.add(d);
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Loads the bank dictionary into BankParseHelper without a visible progress indicator. A
     * failure leaves whatever that helper already holds.
     */
    public void getBanks() {
        RetrofitClient.createService(AccountApi.class).getBankDict().map(new LogisStatusFunc<List<BankCodeVo>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<List<BankCodeVo>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<BankCodeVo> banks) {
                BankParseHelper.parseData(banks);
            }

            @Override
            public void onSubscribe(Disposable d) {
                WaybillPresenter.this.disposables.add(d);
            }
        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * Loads the city dictionary into the imported CityListLoader without a visible progress
     * indicator. Errors are ignored.
     */
    public void getCitys() {
        RetrofitClient.createService(AccountApi.class).getCityDict().map(new LogisStatusFunc<List<CityInfoBeanVo>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<List<CityInfoBeanVo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<CityInfoBeanVo> cityInfoBeanVos) {
                        CityListLoader.getInstance().loadCityData(cityInfoBeanVos);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        WaybillPresenter.this.disposables.add(d);
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }


    /**
     * 查询回单详情
     */
    public void getDetail(String PwdOrderId) {
        // Fetches a receipt's order detail. The id is sent under the form key "PwdOrderId", and
        // the subscriber keeps its default progress settings.
        Map<String, String> map = new HashMap<>();
        map.put("PwdOrderId",PwdOrderId);
        RetrofitClient.createService(WaybillApi.class).getRecOrderDetail(map)
                .map(new LogisStatusFunc<OrderDetailVo>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderDetailVo>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (WaybillPresenter.this.view == null) {
                            return;
                        }
                        // The server's own message is preferred. When it is missing, or the error
                        // did not come from the server status, the generic order-detail failure
                        // text is shown.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                WaybillPresenter.this.view.showToast(vo.getMsg());
                            } else {
                                WaybillPresenter.this.view.showToast(R.string.order_detail_get_failure);
                            }
                        } else {
                            WaybillPresenter.this.view.showToast(R.string.order_detail_get_failure);
                        }
                    }

                    @Override
                    public void onNext(OrderDetailVo orderDetailVo) {
                        WaybillPresenter.this.view.getDetailSuccess(orderDetailVo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        WaybillPresenter.this.disposables.add(d);
                    }
                }, activity));
    }



    /**
     * 获取waybillid
     */
    public void getLoadWaybill() {
        // Fetches the logged-in driver's loaded waybill and reports success or failure to the
        // view. Nothing happens without a logged-in driver.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        // Besides the driver id, the request passes the fixed value 1 as its second argument.
        RetrofitClient.createService(WaybillApi.class).getLoadWaybill(loginVo.getDriver().getDriverId(), 1)
                .map(new LogisStatusFunc<OrderListDetailVo>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OrderListDetailVo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            // An API error with code -9999 causes no view callback. Instead it
                            // restarts LocationOpenApiManager without arguments and stops location
                            // recording.
                            if (exception.getCode() == -9999) {
                                LocationOpenApiManager.reStart(null, false);
                                LocationRecorder.stopRecord(activity);
                            } else {
                                // Every other API error, with or without a message, ends in
                                // getWaybillIdFailure.
                                LogisStatusVo vo = exception.getLogisStatusVo();
                                if (vo != null && vo.getMsg() != null) {
                                    WaybillPresenter.this.view.getWaybillIdFailure();
                                } else {
                                    WaybillPresenter.this.view.getWaybillIdFailure();
                                }
                            }

                        } else {
                            WaybillPresenter.this.view.getWaybillIdFailure();
                        }
                    }

                    @Override
                    public void onNext(OrderListDetailVo orderListDetailVo) {
                        WaybillPresenter.this.view.getWaybillIdSuccess(orderListDetailVo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        WaybillPresenter.this.disposables.add(d);
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * Loads the other city dictionary through a different CityListLoader class. Its name is fully
     * qualified because the simple name is already taken by the import. Errors are ignored.
     */
    public void getMsCitys() {
        RetrofitClient.createService(AccountApi.class).getMsCityDict().map(new LogisStatusFunc<List<MsCityInfoBeanVo>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<List<MsCityInfoBeanVo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MsCityInfoBeanVo> cityInfoBeanVos) {
                        com.lljjcodercmbc.style.citylist.utils.CityListLoader.getInstance().loadCityData(cityInfoBeanVos);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        WaybillPresenter.this.disposables.add(d);
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * Checks the login record to decide whether this is the driver's first login.
     */
    public void loginRecord(){
        RetrofitClient.createService(AccountApi.class).getLoginRecord().map(new LogisStatusFunc<Object>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (WaybillPresenter.this.view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                    // Only an API error whose status code is 404 counts as a first login. Any
                    // other API error is treated as not first.
                    if (vo != null && vo.getCode() == 404) {
                        WaybillPresenter.this.view.firstLogin();
                    } else {
                        // Errors that are not LogisApiException, such as network failures, reach
                        // neither view callback.
                        WaybillPresenter.this.view.noFirstLogin();
                    }
                }
            }

            @Override
            public void onNext(Object userProfileVo) {
                // Any successful response, whatever its content, means the driver has logged in
                // before.
                WaybillPresenter.this.view.noFirstLogin();
            }

            @Override
            public void onSubscribe(Disposable d) {
                WaybillPresenter.this.disposables.add(d);
            }
        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }
}
