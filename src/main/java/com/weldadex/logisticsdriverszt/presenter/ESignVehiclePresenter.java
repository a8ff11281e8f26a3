/*
 * Two checks used in the e-sign re-signing flow, each reporting to a ReloadView. getVehicleList
 * asks VehicleApi for the driver's vehicles in a single page and calls vehicleIsNull when none
 * come back or the request fails; it does nothing for drivers whose source is "1". getESignResult
 * asks ESignApi for the logged-in driver's signing result. It calls reloadSuccess unless the auth
 * status is "1", and calls reloadSign when the server returns an error message. The two calls do
 * not depend on each other.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.ReloadView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * E签宝认证重签
 */
public class ESignVehiclePresenter extends BasePresenter<ReloadView, BaseActivity> {

    public ESignVehiclePresenter(){

    }

    /**
     * Skipped entirely, with no view callback, when the logged-in driver's source is "1". A
     * missing login or driver does not skip it.
     */
    public void getVehicleList(){
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            if ("1".equals(loginVo.getDriver().getSource())) {
                return;
            }
        }
        Map<String, String> paramsMap = new HashMap();
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for the whole list in one response.
        paramVo.setPageSize(Integer.MAX_VALUE);
        paramsMap.put("json", new Gson().toJson(paramVo));

        RetrofitClient.createService(VehicleApi.class).getVehicleList(paramsMap)
                .map(new LogisStatusFunc<VehicleVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<VehicleVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo s) {
                        // A non-empty list produces no callback. Only a null result, a null list
                        // or zero items reach vehicleIsNull.
                        if (s == null || s.getList() == null || s.getList().size() == 0) {
                            view.vehicleIsNull();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        } else {
                            // Any failure is treated like an empty list, so the view takes the
                            // same path as when no vehicle exists.
                            view.vehicleIsNull();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(false));
    }

    public void getESignResult() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // Without a logged-in driver no request is made and the view hears nothing.
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(ESignApi.class).getESignResult(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<ESignResultVo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<ESignResultVo>(new SubscriberListener<ESignResultVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ESignResultVo loginVo) {
                            // Here loginVo is the ESignResultVo. A null result or any auth status
                            // other than "1" leads to reloadSuccess, while "1" produces no
                            // callback.
                            if (loginVo==null || !"1".equals(loginVo.getAuthStatus())){
                                view.reloadSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view == null) {
                                return;
                            }

                            if (e instanceof LogisApiException) {
                                LogisApiException apiException = (LogisApiException) e;
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                // Only an API error that carries a message shows that message and
                                // triggers reloadSign. Other errors, and API errors without a
                                // message, leave the view untouched.
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                    //重新签署
                                    view.reloadSign();
                                }
                            }

                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
        }

    }

}
