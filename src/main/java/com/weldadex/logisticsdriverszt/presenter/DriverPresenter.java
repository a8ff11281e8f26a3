/*
 * Backs a main-driver screen with two vehicle API calls: a paged driver search and an update of
 * the main driver. Each call serializes a parameter object with Gson into the single form field
 * "json", maps the reply through LogisStatusFunc, runs on the io scheduler and reports on the
 * Android main thread. Subscriptions are added to the inherited disposables. The search is
 * cancelable, shows no progress indicator and no toast when there is no connection. The update's
 * progress dialog can't be dismissed by touching outside it.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.MainDriverView;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverListParamVo;
import com.weldadex.network.paramvo.UpdateMainDriverParamVo;
import com.weldadex.network.vo.SearchDriverVo;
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

public class DriverPresenter extends BasePresenter<MainDriverView, BaseActivity>
{

    /**
     * The search text is encrypted and set as the realNameOrMobile filter. The page size is fixed
     * at 10, so callers move through results by changing pageNo.
     */
    public void getDriverList(int pageNo, String realName)
    {
        DriverListParamVo param = new DriverListParamVo();
        param.setRealNameOrMobile(AESOperator.encryptECB(realName));
        param.setPageSize(10);
        param.setPageNo(pageNo);
        Map<String, String> map = new HashMap<>();
        // The whole parameter object travels as one JSON string under the key "json", not as
        // separate form fields.
        map.put("json", new Gson().toJson(param));
        // The options chained on the subscriber (cancelable, no progress, no no-connection toast)
        // apply only to this search.
        RetrofitClient.createService(VehicleApi.class).getDriverList(map).map(new LogisStatusFunc<>()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<SearchDriverVo>(new SubscriberListener<SearchDriverVo>()
                {
                    @Override public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override public void onNext(SearchDriverVo searchDriverVo)
                    {
                        // The whole SearchDriverVo is passed to the view, so merging pages is left
                        // to the view.
                        view.getDriverSuccess(searchDriverVo);
                    }

                    @Override public void onError(Throwable e)
                    {
                        if (view == null)
                        {
                            return;
                        }
                        // getDriverFailure runs before any toast on every error that reaches a
                        // live view, so the view learns of the failure whichever message follows.
                        view.getDriverFailure();
                        if (e instanceof LogisApiException)
                        {
                            LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                            if (status == null || status.getMsg() == null)
                            {
                                // A null status or msg falls back to the driver-search failure
                                // string.
                                view.showToast(R.string.order_driver_search_failure);
                            }
                            else
                            {
                                view.showToast(status.getMsg());
                            }
                        }
                        else
                        {
                            view.showToast(R.string.order_driver_search_failure);
                        }
                    }

                    @Override public void onCompleted()
                    {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * The caller builds the full UpdateMainDriverParamVo, and it is serialized as is, with no
     * field encrypted here.
     */
    public void updateDriver(UpdateMainDriverParamVo param)
    {
        Map<String, String> map = new HashMap<>();
        map.put("json", new Gson().toJson(param));
        RetrofitClient.createService(VehicleApi.class).updateMainDriver(map).map(new LogisStatusFunc<>()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<Object>(new SubscriberListener<Object>()
                {
                    @Override public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override public void onNext(Object searchDriverVo)
                    {
                        // The emitted result is shown through its toString before the view is told
                        // the update is done.
                        view.showToast(searchDriverVo.toString());
                        view.updateMainDriver();
                    }

                    @Override public void onError(Throwable e)
                    {
                        if (view == null)
                        {
                            return;
                        }
                        if (e instanceof LogisApiException)
                        {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo status = apiException.getLogisStatusVo();
                            // Code -9999 is handled like success and calls updateMainDriver
                            // without a toast. Other codes show the server message or the fixed
                            // fallback text.
                            if (apiException.getCode() == -9999)
                            {
                                view.updateMainDriver();
                            }
                            else
                            {
                                if (status == null || status.getMsg() == null)
                                {
                                    view.showToast("修改失败");
                                }
                                else
                                {
                                    view.showToast(status.getMsg());
                                }
                            }
                        }
                        else
                        {
                            // Non-API failures always get the same fixed fallback text.
                            view.showToast("修改失败");
                        }
                    }

                    @Override public void onCompleted()
                    {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }
}
