/*
 * Loads a vehicle-type dictionary from VehicleApi and passes the list of DictVo entries to the
 * view. The request argument is a DictParamVo serialized with Gson into a single "json" form
 * value. The reply is unwrapped with LogisStatusFunc on the io scheduler and delivered on the main
 * thread, and failures are shown as a toast.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.DictView;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DictParamVo;
import com.weldadex.network.vo.DictVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use:车辆类型
 */
public class VehicleTypePresenter extends BasePresenter<DictView, BaseActivity> {
    /**
     * Index 0 selects the VEHICLE_TYPE dictionary; every other value, such as 1 or -1, selects
     * BIDDING_VEHICLE_TYPE.
     */
    public void getVehicleTypes(int index) {
        Map<String, String> paramMap = new HashMap<>();
        DictParamVo args = new DictParamVo();

        if (index == 0) {
            args.setDictCode("VEHICLE_TYPE");
        } else {
            args.setDictCode("BIDDING_VEHICLE_TYPE");
        }

        // The map holds exactly one key, "json", whose value is the JSON text of args carrying the
        // chosen dictionary code.
        paramMap.put("json", new Gson().toJson(args));
        RetrofitClient.createService(VehicleApi.class).getVehicleTypes(paramMap)
                .map(new LogisStatusFunc<List<DictVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<List<DictVo>>() {
                    @Override
                    public void onNext(List<DictVo> dicts) {
                        view.getTypesSuccess(dicts);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // The server message is preferred, with the vehicle-type failure string as
                        // fallback; a released view gets neither.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo ret = apiException.getLogisStatusVo();
                            if (ret == null || ret.getMsg() == null)
                                view.showToast(R.string.me_cars_type_get_failure);
                            else
                                view.showToast(ret.getMsg());
                        } else
                            view.showToast(R.string.me_cars_type_get_failure);
                    }
                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }
}
