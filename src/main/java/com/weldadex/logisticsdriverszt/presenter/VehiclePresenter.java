/*
 * Checks a driver's vehicle and loads the full vehicle list through VehicleApi for a vehicle-check
 * view. Both calls map the reply through LogisStatusFunc, run on the io scheduler, deliver on the
 * main thread and add their Disposable to the inherited disposables. checkVehicle sends its two
 * values as separate arguments. getVehicleList wraps a Gson-serialized parameter object in the
 * form field "json".
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.VehicleCheckView;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.api.network.RetrofitClient;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VehiclePresenter extends BasePresenter<VehicleCheckView, BaseActivity>
{

    /**
     * driverId is sent as given and truckId is AES-encrypted. Neither is checked for empty before
     * sending.
     */
    public void checkVehicle(final String driverId, String truckId)
    {
        RetrofitClient.createService(VehicleApi.class).checkVehicle(driverId, AESOperator.encryptECB(truckId)).map(
                new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override public void onNext(Object o)
            {

                // The emitted value is ignored; reaching onNext is the success signal.
                view.checkVehicleSuccess();
            }

            @Override
            public void onError(Throwable e)
            {
                if (view == null)
                {
                    return;
                }
                if (e instanceof LogisApiException)
                {
                    LogisApiException apiException = (LogisApiException) e;
                    // code -9999 also counts as success
                    if (apiException.getCode() == -9999)
                    {
                        view.checkVehicleSuccess();
                    }
                    else
                    {
                        // Other codes show the server msg when present, or the vehicle-check
                        // failure string otherwise.
                        LogisStatusVo status = apiException.getLogisStatusVo();
                        if (status == null || status.getMsg() == null)
                        {
                            view.showToast(R.string.me_cars_check_failure);
                        }
                        else
                        {
                            view.showToast(status.getMsg());
                        }
                    }
                }
                else
                {
                    // Non-API throwables, such as network errors, get the vehicle-check failure
                    // string.
                    view.showToast(R.string.me_cars_check_failure);
                }
            }

            @Override
            public void onCompleted()
            {

            }
        }, activity));
    }

    /**
     * Page 1 with a page size of Integer.MAX_VALUE asks for every vehicle at once, following the
     * same pattern as the full hand-car list.
     */
    public void getVehicleList()
    {
        Map<String, String> map = new HashMap<>();
        VehicleParamVo param = new VehicleParamVo();
        param.setPageNo(1);
        param.setPageSize(Integer.MAX_VALUE);
        map.put("json", new Gson().toJson(param));
        RetrofitClient.createService(VehicleApi.class).getVehicleList(map).map(new LogisStatusFunc<>()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<VehicleVo>(new SubscriberListener<VehicleVo>()
                {
                    @Override public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override public void onNext(VehicleVo vehicleVo)
                    {
                        // The whole VehicleVo is passed to the view without filtering.
                        view.getVehicleSuccess(vehicleVo);
                    }

                    @Override public void onError(Throwable e)
                    {
                        if (view == null)
                        {
                            return;
                        }
                        // A server message is shown when present; otherwise, as for any non-API
                        // error, the vehicles failure string is shown.
                        if (e instanceof LogisApiException)
                        {
                            LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                            if (status == null || status.getMsg() == null)
                            {
                                view.showToast(R.string.me_cars_get_failure);
                            }
                            else
                            {
                                view.showToast(status.getMsg());
                            }
                        }
                        else
                        {
                            view.showToast(R.string.me_cars_get_failure);
                        }
                    }

                    @Override public void onCompleted()
                    {

                    }
                }, activity));
    }
}
