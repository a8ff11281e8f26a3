/*
 * Sends three oil-card requests for the logged-in driver and reports the results to a PaymentView.
 * getOilBalance sends the driver id and the ECB-encrypted mobile number, maps the reply through
 * LogisStatusFunc, and passes the BalanceVo to getInfo. pay_topay and queryDepreciateAmount read
 * the raw reply with a plain Observer. Payment succeeds only for code 0 with the message
 * "success", and the price query hands its data to getPriceAomunt. Each subscription is added to
 * the inherited disposables, and API errors show the server message when present, else a fixed
 * failure string.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.PaymentView;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OilPayEntity;
import com.weldadex.network.vo.PriceAomuntEntity;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OilPresenter extends BasePresenter<PaymentView, BaseActivity> {
    public void getOilBalance() {
        // Empty defaults let the balance request still go out when no driver is logged in.
        String driverId = "";
        String telephone = "";
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
            telephone = loginVo.getDriver().getMobile();
        }

        // Unlike the price query, the balance lookup sends the mobile number encrypted.
        RetrofitClient.createService(OilApi.class).getBalance(driverId, AESOperator.encryptECB(telephone))
                .map(new LogisStatusFunc<BalanceVo>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<BalanceVo>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Skips the toast when the view is already detached.
                        if (view == null) {
                            return;
                        }
                        // API errors show the server's message. Any other throwable, or an API
                        // error without a message, shows the fixed balance failure string.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.wallet_balance_get_failure);
                            }
                        } else {
                            view.showToast(R.string.wallet_balance_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BalanceVo balance) {
                        // Hands the decoded balance to the view.
                        view.getInfo(balance);
                    }
                }, activity, false));
    }

    /**
     * Sends only the order id. The reply does not go through LogisStatusFunc, so onNext inspects
     * its code and message directly.
     */
    public void pay_topay(String orderId) {
        RetrofitClient.createService(OilApi.class)
                .orderPay(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OilPayEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OilPayEntity value) {
                        // Both conditions must hold. Code 0 with any other message, or any
                        // non-zero code, counts as a failure.
                        if (value.getCode() == 0 && value.getMsg().equals("success")) {
                            view.PaySuccess();
                        } else {
                            // Failures show the server's message through ToastUtil instead of
                            // through the view.
                            ToastUtil.showShortlToast(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // For transport or API errors, the fallback text is the oil list failure
                        // string.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.oil_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_list_get_failure);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Builds the price-amount query from the station, the oil barcode, the price and the driver's
     * phone, then passes the returned data to the view.
     */
    public void queryDepreciateAmount(String stationId, String barCode, String price) {
        SharedPrefs.getStringValue("shared_preference_token", null);
        //使用未加密的手机号查询
        String phone = "";
        // The phone stays empty when no driver is logged in, and the query is still sent.
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            phone = LoginManager.getInstance().getLoginVo().getDriver().getMobile();
        }

        Map<String, String> params = new HashMap<>();
        // The parameter names differ from the local ones: stationId goes out as gasId and barCode
        // as oilNo.
        params.put("gasId", stationId);
        params.put("oilNo", barCode);
        params.put("price", price);
        params.put("driverPhone", phone);
        // No status mapping is applied here, so onNext receives the whole PriceAomuntEntity and
        // forwards only its data field.
        RetrofitClient.createService(OilApi.class).getPriceAomunt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PriceAomuntEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PriceAomuntEntity value) {
                        view.getPriceAomunt(value.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Error handling matches the payment call, with the oil list failure
                        // string as the fallback.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.oil_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_list_get_failure);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
