/*
 * Deletes a trailer and lists the driver's trailers for a HandCarView2, each through HandCarApi.
 * Both methods serialise a parameter object with Gson into a single "json" form value, unwrap the
 * LogisStatusVo envelope with LogisStatusFunc, and report to the view on the main thread. A caller
 * that wants a fresh list after a deletion calls getHandCarList again once delSuccess has been
 * called.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.HandCarView2;
import com.weldadex.network.api.HandCarApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DeleteHandCarParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.HandCarVo;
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

public class HandCarPresenter2 extends BasePresenter<HandCarView2, BaseActivity> {

    /**
     * Sends the trailer id together with the related driver id; the subscriber uses the
     * ProgressSubscriber defaults because no extra configuration is chained on.
     */
    public void delHandCar(String id, String relationDriverId){
        Map<String, String> paramsMap = new HashMap<>();
        DeleteHandCarParamVo paramVo = new DeleteHandCarParamVo();
        paramVo.setTrailerId(id);
        paramVo.setRelationDriverId(relationDriverId);
        String registerStr = new Gson().toJson(paramVo);
        paramsMap.put("json", registerStr);
        RetrofitClient.createService(HandCarApi.class).deleteHandCar(paramsMap)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo statusVo = logisApiException.getLogisStatusVo();
                            // A LogisApiException with code -9999 is passed to delSuccess, just
                            // like a normal result. Any other API error shows the server message,
                            // or the fixed delete string when there is none.
                            if(logisApiException.getCode()==-9999){
                                view.delSuccess();
                            }else {
                                if(statusVo != null && statusVo.getMsg() != null){
                                    view.showToast(statusVo.getMsg());
                                } else {
                                    view.showToast(R.string.me_cars_del_handcar);
                                }
                            }
                        }else{
                            // Errors that are not LogisApiException always show the fixed delete
                            // string and never call delSuccess.
                            view.showToast(R.string.me_cars_del_handcar);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(String message) {
                        // The unwrapped String from the server is shown as a toast before
                        // delSuccess runs.
                        view.showToast(message);
                        view.delSuccess();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }

    public void getHandCarList() {
        Map<String, String> paramsMap = new HashMap<>();
        final VehicleParamVo paramVo = new VehicleParamVo();
        // Requests page 1 with Integer.MAX_VALUE as the page size, so one call asks for the full
        // list and no later page is ever requested.
        paramVo.setPageNo(1);
        paramVo.setPageSize(Integer.MAX_VALUE);
        String registerStr = new Gson().toJson(paramVo);
        paramsMap.put("json", registerStr);
        RetrofitClient.createService(HandCarApi.class).getHandCarList(paramsMap)
                .map(new LogisStatusFunc<HandCarVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<HandCarVo>() {

                    @Override
                    public void onError(Throwable e) {
                        // Returns early once the view is detached. getHandCarFailure runs before
                        // the toast, which shows the server message when present and the fixed
                        // list failure string otherwise.
                        if (view == null) return;
                        view.getHandCarFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_hand_cars_get_failure);
                            }
                        } else {
                            view.showToast(R.string.me_hand_cars_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(HandCarVo handCarVo) {
                        // The whole HandCarVo goes to the view unchanged. The request turns off
                        // only the progress indicator and keeps the other ProgressSubscriber defaults.
                        view.getHandCarSuccess(handCarVo);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).showProgress(false));
    }
}
