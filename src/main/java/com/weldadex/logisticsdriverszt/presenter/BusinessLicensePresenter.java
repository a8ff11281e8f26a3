/*
 * Fetches the logged-in driver's business license picture from the waybill API and hands it to the
 * LicenseView. The driver id comes from a null-guarded chain on the LoginManager singleton. The
 * request is unwrapped by LogisStatusFunc, run on the io scheduler and delivered on the main
 * thread. A ProgressSubscriber tied to the activity receives it, and a failure that carries a
 * server status message is shown as a toast.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.LicenseView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BusinessLicensePresenter extends BasePresenter<LicenseView, BaseActivity> {

    public void getBusinessLicensePic() {
        // Stays empty when no one is logged in or the login has no driver, and the request is
        // still sent with that empty id.
        String driverId = "";
        if (LoginManager.getInstance() != null && LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        // LogisStatusFunc turns the API response into the String payload seen by onNext, and the
        // progress dialog built below cannot be dismissed by touching outside it.
        RetrofitClient.createService(WaybillApi.class).businessLicense(driverId)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {

                    @Override
                    public void onNext(String pic) {
                        view.getBusinessLicensePic(pic);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be detached when the request fails, so nothing is
                        // shown then.
                        if (view == null) {
                            return;
                        }
                        // Only a LogisApiException with a non-null status message produces a
                        // toast; any other failure ends here without feedback.
                        if (e instanceof LogisApiException) {
                            LogisApiException exception  = (LogisApiException) e;
                            LogisStatusVo     statusInfo = exception.getLogisStatusVo();
                            if (statusInfo != null && statusInfo.getMsg() != null) {
                                view.showToast(statusInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable in the presenter's disposables collection ties
                        // this subscription to the presenter's own cleanup.
                        disposables.add(d);
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

}
