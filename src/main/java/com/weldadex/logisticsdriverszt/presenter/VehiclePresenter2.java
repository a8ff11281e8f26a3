/*
 * Serves the vehicle list screen: it fetches the driver's vehicles, deletes one and links a
 * trailer. Each action uses the same pattern as the other presenters here: Gson-serialized
 * parameters in a json map field, LogisStatusFunc mapping, an io-thread request, main-thread
 * callbacks and the Disposable added to disposables. Results reach VehicleView through one success
 * callback per action, and failures become toasts that prefer the server's message.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.view.VehicleView;
import com.weldadex.network.api.VehicleApi2;
import com.weldadex.network.api.HandCarApi;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.HandCarDetailParamVo;
import com.weldadex.network.paramvo.VehicleDetailParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VehiclePresenter2 extends BasePresenter<VehicleView, BaseActivity> {


    /**
     * Sends the caller's HandCarDetailParamVo as it stands, with no parameter object built here.
     * On success the server's value is shown through toString(), and then relateSuccess is called.
     */
    public void updateTrailer2(HandCarDetailParamVo paramVo) {
        Map<String, String> map = new HashMap<>();
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(HandCarApi.class).updateTrailer2(map).map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            } else {
                                // The fallback is a fixed literal rather than a string resource;
                                // it covers server errors without a message and all other
                                // failures.
                                view.showToast("关联失败");
                            }
                        } else {
                            view.showToast("关联失败");
                        }
                    }

                    @Override
                    public void onNext(Object val) {
                        view.showToast(val.toString());
                        view.relateSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Deletes the vehicle identified by truckId for driverId; the server's returned message is
     * shown as a toast before delSuccess.
     */
    public void delVehicle(String truckId, String driverId) {
        Map<String, String> map = new HashMap<>();
        VehicleDetailParamVo paramVo = new VehicleDetailParamVo();
        paramVo.setTruckId(truckId);
        paramVo.setDriverId(driverId);
        // Both ids go in one VehicleDetailParamVo, the same type VehicleEditPresenter uses for
        // detail lookups.
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(VehicleApi.class).delVehicle(map).map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        // A LogisApiException message from the server wins when present; otherwise
                        // the delete-failure resource is shown.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            } else {
                                view.showToast(R.string.me_cars_del_failure);
                            }
                        } else {
                            view.showToast(R.string.me_cars_del_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String val) {
                        view.showToast(val);
                        view.delSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Fetches every vehicle in one call: page 1 with page size Integer.MAX_VALUE, so the client
     * does no paging.
     */
    public void getVehicleList() {
        Map<String, String> map = new HashMap<>();
        VehicleParamVo vehicleParamVo = new VehicleParamVo();
        vehicleParamVo.setPageNo(1);
        vehicleParamVo.setPageSize(Integer.MAX_VALUE);
        map.put("json", new Gson().toJson(vehicleParamVo));
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        Observable<VehicleVo> observable = null;
        // Drivers whose login reports source "1" are served by VehicleApi2; no login, no driver
        // record or any other source uses VehicleApi. Both responses map to the same VehicleVo, so
        // the subscriber below is shared.
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            observable = RetrofitClient.createService(VehicleApi2.class).getVehicleList(map)
                    .map(new LogisStatusFunc<VehicleVo>());
        } else {
            observable = RetrofitClient.createService(VehicleApi.class).getVehicleList(map)
                    .map(new LogisStatusFunc<VehicleVo>());
        }

        // This request runs with ProgressSubscriber's progress display turned off.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VehicleVo>(new SubscriberListener<VehicleVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        // getVehicleFailure is called before any toast and for every kind of
                        // error, so the view learns of the failure whatever its cause; the message
                        // follows.
                        view.getVehicleFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            } else {
                                view.showToast(R.string.me_cars_get_failure);
                            }
                        } else {
                            view.showToast(R.string.me_cars_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo val) {
                        // The VehicleVo from whichever API answered is passed on unchanged.
                        view.getVehicleSuccess(val);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(false));
    }
}
