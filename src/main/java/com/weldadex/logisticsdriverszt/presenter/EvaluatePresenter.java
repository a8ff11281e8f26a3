/*
 * Fetches the evaluation data for one driver and hands it to the attached EvaluateView.
 * driverEvalutateGet puts the id into a one-entry request map and calls EvaluateApi.evaluateGet on
 * an io thread. The reply passes through LogisStatusFunc and is delivered on the Android main
 * thread. The subscription handle is kept in the inherited disposables, and onNext and onError
 * both return early when no view is attached.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.EvaluateView;
import com.weldadex.network.api.EvaluateApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.EvaluateVo;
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
import java.util.Map;

public class EvaluatePresenter extends BasePresenter<EvaluateView, BaseActivity> {

    /**
     * The id is sent under the key driverId and is not checked here, so an empty or null id is
     * passed on unchanged.
     */
    public void driverEvalutateGet(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", id);
        RetrofitClient.createService(EvaluateApi.class)
                .evaluateGet(map)
                .map(new LogisStatusFunc<EvaluateVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<EvaluateVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle goes into the presenter's inherited disposables, so this
                        // request is held alongside the presenter's other pending calls.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EvaluateVo vo) {
                        if (view == null)
                            return;

                        view.evaluateGetSuccess(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        // A LogisApiException that carries a status message shows the server's
                        // text; any other failure, or one without a message, falls back to the
                        // evaluate_get_fail string.
                        if (e instanceof LogisApiException){
                            LogisStatusVo statusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null){
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.evaluate_get_fail);
                            }
                        }else {
                            view.showToast(R.string.evaluate_get_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }
}
