/*
 * Loads hand-car lists for a hand-car view through two HandCarApi calls. One is filtered by driver
 * and encrypted truck number and paged ten at a time; the other asks for every record in a single
 * page. Both serialize a parameter object with Gson into the form field "json", map the reply
 * through LogisStatusFunc, run on the io scheduler, deliver on the main thread and add the
 * Disposable to the inherited disposables. Both feed getHandCarSuccess on the same view, so the
 * view can't tell which call produced a result.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.HandCarView;
import com.weldadex.network.api.HandCarApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.HandCarListParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.HandCarVo;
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

public class HandCarPresenter extends BasePresenter<HandCarView, BaseActivity>
{

    /**
     * mainDriverId is sent as given, while truckId is encrypted into the truckNo field. The page
     * size is fixed at 10.
     */
    public void getHandCar(int pageNo, String mainDriverId, String truckId)
    {

        HandCarListParamVo param = new HandCarListParamVo();
        param.setPageNo(pageNo);
        param.setPageSize(10);
        param.setDriverId(mainDriverId);
        param.setTruckNo(AESOperator.encryptECB(truckId));
        Map<String, String> map = new HashMap<>();
        map.put("json", new Gson().toJson(param));
        // This subscriber is cancelable and shows no progress indicator and no no-connection
        // toast, the same as the driver search.
        RetrofitClient.createService(HandCarApi.class).getHandCarListByDriver(map).map(new LogisStatusFunc<>()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<HandCarVo>(new SubscriberListener<HandCarVo>()
                {
                    @Override public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override public void onNext(HandCarVo handCarVo)
                    {
                        // The whole HandCarVo is handed to the view, which must handle page
                        // merging itself.
                        view.getHandCarSuccess(handCarVo);
                    }

                    @Override public void onError(Throwable e)
                    {
                        if (view == null)
                        {
                            return;
                        }
                        // Only this filtered call reports failure through getHandCarFailure; the
                        // full-list call below only shows a toast.
                        view.getHandCarFailure();
                        if (e instanceof LogisApiException)
                        {
                            LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                            if (status == null || status.getMsg() == null)
                            {
                                // A null status or msg falls back to the vehicle-get failure
                                // string.
                                view.showToast(R.string.me_hand_car_manager_vehicle_get_failure);
                            }
                            else
                            {
                                view.showToast(status.getMsg());
                            }
                        }
                        else
                        {
                            view.showToast(R.string.me_hand_car_manager_vehicle_get_failure);
                        }
                    }

                    @Override public void onCompleted()
                    {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Page 1 with a page size of Integer.MAX_VALUE asks for every hand car in one response.
     * VehicleParamVo serves as the parameter type here.
     */
    public void getHandCarList()
    {
        Map<String, String> map = new HashMap<>();
        VehicleParamVo param = new VehicleParamVo();
        param.setPageNo(1);
        param.setPageSize(Integer.MAX_VALUE);
        map.put("json", new Gson().toJson(param));
        RetrofitClient.createService(HandCarApi.class).getHandCarList(map).map(new LogisStatusFunc<>()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<HandCarVo>(new SubscriberListener<HandCarVo>()
                {
                    @Override public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override public void onNext(HandCarVo handCarVo)
                    {
                        // Uses the same view callback as the filtered query.
                        view.getHandCarSuccess(handCarVo);
                    }

                    @Override public void onError(Throwable e)
                    {
                        if (view == null)
                        {
                            return;
                        }
                        // A server message is shown when present; otherwise, as for any non-API
                        // error, the hand-cars failure string is shown.
                        if (e instanceof LogisApiException)
                        {
                            LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                            if (status == null || status.getMsg() == null)
                            {
                                view.showToast(R.string.me_hand_cars_get_failure);
                            }
                            else
                            {
                                view.showToast(status.getMsg());
                            }
                        }
                        else
                        {
                            view.showToast(R.string.me_hand_cars_get_failure);
                        }
                    }

                    @Override public void onCompleted()
                    {

                    }
                }, activity));
    }
}
