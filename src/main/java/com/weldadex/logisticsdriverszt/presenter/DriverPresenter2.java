/*
 * Requests driver data for a driver-detail screen through three independent Retrofit calls: the
 * driver's details, the e-sign face-authentication status, and a WeChat mini-program link chosen
 * by a page flag. Each call runs on the io scheduler and delivers on the Android main thread. Each
 * goes through a ProgressSubscriber tied to the host activity, and its Disposable is added to the
 * presenter's shared disposables. Results and failures go to the attached DriverDetailView, and
 * two calls can instead open another screen through ARouter. A boolean argument on those two calls
 * picks between reporting to the view and acting directly.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.view.DriverDetailView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DriverPresenter2 extends BasePresenter<DriverDetailView, BaseActivity> {

    /**
     * Fetches the driver's details. When flg is false the fetched data is not used: a successful
     * response only opens the driver-auth screen. When flg is true the data is handed to the view.
     */
    public void getDriverDetail(String driverId, final boolean flg) {
        Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo getDriverDetailParamVo = new GetDriverDetailParamVo();
        getDriverDetailParamVo.setDriverId(driverId);
        // The request body is a single form field "json" holding the Gson serialization of the
        // parameter object, which carries only the driver id.
        map.put("json", new Gson().toJson(getDriverDetailParamVo));
        RetrofitClient.createService(AccountApi.class).getDriverDetail(map).map(new LogisStatusFunc<DriverDetailVo>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<DriverDetailVo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The request can finish after the view has detached, so the failure callback is
                // skipped in that case.
                if (DriverPresenter2.this.view == null) {
                    return;
                }
                DriverPresenter2.this.view.getDriverDetailFail();
            }

            @Override
            public void onNext(DriverDetailVo number) {
                if (!flg) {
                    // Opens the driver-auth screen for the current user (isMe true, with the
                    // stored LoginVo) as a result request. The outcome therefore comes back to the
                    // activity's onActivityResult under REQUEST_CODE_DRIVER_AUTH.
                    ARouter.getInstance().build("/logis_app/DriverAuthActivity").withBoolean("isMe", true).withParcelable("loginVo", LoginManager.getInstance().getLoginVo()).navigation(DriverPresenter2.this.activity, AppConstants.REQUEST_CODE_DRIVER_AUTH);
                } else {
                    DriverPresenter2.this.view.getDriverDetailSuccess(number);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                DriverPresenter2.this.disposables.add(d);
            }
        }, activity).showProgress(true).setCanceledOnTouchOutside(false));
    }


    /**
     * Checks whether the driver has passed e-sign face authentication. flag acts as a quiet mode:
     * it suppresses every toast and every navigation, but faceAuthSuccess is still reported on
     * success. With no LoginVo or no driver, the method returns without sending a request and
     * makes no view callback.
     */
    public void getESignResult(LoginVo loginVo, final boolean flag) {
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        RetrofitClient.createService(ESignApi.class).getESignResult(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<ESignResultVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<ESignResultVo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // In quiet mode every failure is dropped before the view check.
                if (flag){
                    return;
                }
                if (DriverPresenter2.this.view == null) {
                    return;
                }
                // A toast appears only for a LogisApiException that carries a message. Other
                // errors, such as a network failure, leave the screen unchanged apart from the
                // progress dialog.
                if (e instanceof LogisApiException) {
                    LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                    if (vo != null && vo.getMsg() != null) {
                        DriverPresenter2.this.view.showToast(vo.getMsg());
                    }
                }
            }

            @Override
            public void onNext(ESignResultVo resultVo) {
                // Only an authStatus of exactly "1" counts as authenticated. A null result or any
                // other value, including null, falls to the else branch.
                if (null != resultVo && "1".equals(resultVo.getAuthStatus())) {
                    if (!flag) {
                        DriverPresenter2.this.view.showToast(R.string.auth_success);
                    }
                    DriverPresenter2.this.view.faceAuthSuccess();
                } else {
                    if (!flag) {
                        // Sends an unauthenticated driver to the face-auth agreement screen with
                        // typeFrom "account". This is a plain navigation, not a result request.
                        ARouter.getInstance().build("/logis_app/FaceAuthAgreementActivity").withString("typeFrom","account").navigation();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Asks the server for a WeChat mini-program link for pageFlag and passes the returned WxUrlVo
     * to the view.
     */
    public void toMinProgram(final String pageFlag) {
        RetrofitClient.createService(WaybillApi.class).toWXMinProgram(pageFlag)
                .map(new LogisStatusFunc<WxUrlVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<WxUrlVo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (DriverPresenter2.this.view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                    if (vo != null && vo.getMsg() != null) {
                        // Code 10001 reaches toWXMinProgramFail only if the status also carries a
                        // message, because the message check comes first. Other codes with a
                        // message show that message as a toast. Errors without a message get no
                        // callback.
                        if (vo.getCode() == 10001){
                            DriverPresenter2.this.view.toWXMinProgramFail();
                        }else{
                            DriverPresenter2.this.view.showToast(vo.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onNext(WxUrlVo wxUrlVo) {
                DriverPresenter2.this.view.toWXMinProgram(wxUrlVo);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        },activity,true).setCanceledOnTouchOutside(false));
    }

}
