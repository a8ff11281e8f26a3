/*
 * Loads tax registration information for the signed-in driver and hands it to TaxInfoView. The
 * driver id comes from the LoginVo held by LoginManager, so login must have stored it first. The
 * request subscribes on the io scheduler, delivers on the main thread, and adds its subscription
 * to the inherited disposables.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.TaxInfoView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.TaxInfoApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.TaxInfoVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TaxInfoPresenter extends BasePresenter<TaxInfoView, BaseActivity> {

    public void getTaxInfo() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // If any link in the chain loginVo, driver, driverId is missing, the id keeps this default
        // and the request is still sent with it.
        String driverId = "";
        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getDriverId() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        // setCanceledOnTouchOutside(false) keeps outside touches from dismissing the progress
        // dialog while the request runs.
        RetrofitClient.createService(TaxInfoApi.class).taxInfo(driverId).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<TaxInfoVo>(new SubscriberListener<TaxInfoVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TaxInfoVo taxInfoVo) {
                view.getTaxInfo(taxInfoVo);
            }

            @Override
            public void onError(Throwable throwable) {
                // Returns when the view has gone. Otherwise it prefers the server message and
                // falls back to a fixed failure text, which here is an inline string rather than a
                // resource.
                if (view == null) return;

                if (throwable instanceof LogisApiException) {
                    LogisStatusVo logisStatusVo = ((LogisApiException) (throwable)).getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        view.showToast(logisStatusVo.getMsg());
                    } else {
                        view.showToast("税务登记信息获取失败");
                    }
                } else {
                    view.showToast("税务登记信息获取失败");
                }
            }

            @Override
            public void onCompleted() {
            }
        }, activity, true).setCanceledOnTouchOutside(false));
    }
}
