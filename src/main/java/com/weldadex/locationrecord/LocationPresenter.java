/*
 * Presenter that fetches the latest location list from the server and hands it to its
 * LocationView. getLocations serialises the parameter object to JSON, posts it through MapApi and
 * unwraps the status envelope with LogisStatusFunc. The request runs on the io scheduler, the
 * result arrives on the main thread, and a progress indicator is shown while it runs. The
 * subscription is added to the inherited disposables collection.
 */
package com.weldadex.locationrecord;

import com.google.gson.Gson;
import com.weldadex.network.api.MapApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.paramvo.ZJXLLocationParamVo;
import com.weldadex.network.vo.ZJXLNewLocationVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LocationPresenter extends BasePresenter<LocationView, BaseActivity> {
    /**
     * 获取最新位置列表
     */
    public void getLocations(ZJXLLocationParamVo zjxlLocationParamVo) {

        Map<String, String> map = new HashMap<>();
        // The whole parameter object travels as one JSON string under the key json, not as
        // separate form fields.
        map.put("json", new Gson().toJson(zjxlLocationParamVo));
        RetrofitClient.createService(MapApi.class)
                .getZjxlMap(map)
                .map(new LogisStatusFunc<ZJXLNewLocationVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ZJXLNewLocationVo>(new SubscriberListener<ZJXLNewLocationVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ZJXLNewLocationVo newLocationVo) {
                        // A null body produces no view callback at all, and onError is empty, so
                        // the view is told only of successes and a failed request leaves it
                        // unchanged.
                        if (newLocationVo != null) {
                            view.getNewLocationsSuccess(newLocationVo);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, activity).showProgress(true));
    }


}
