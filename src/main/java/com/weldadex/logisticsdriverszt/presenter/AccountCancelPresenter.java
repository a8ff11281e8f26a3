/*
 * Runs two account actions for the cancel-account screen and reports their results to
 * CancelAccountView. cancelNew sends the logged-in driver's id as JSON under one form key.
 * complaint sends a fixed text to the complaint endpoint. Both requests use the same pipeline: the
 * response is mapped through LogisStatusFunc, the call runs on the IO scheduler, and the result is
 * delivered on the main thread to a ProgressSubscriber whose dialog cannot be dismissed by
 * touching outside it. Each subscription's Disposable is added to the disposables collection
 * inherited from BasePresenter.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.view.CancelAccountView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CancelAccountParamVo;
import com.weldadex.network.vo.CancelAccountVo;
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

public class AccountCancelPresenter extends BasePresenter<CancelAccountView, BaseActivity> {



    /**
     * Takes the driver id from the LoginManager singleton. If there is no login or no driver, id
     * stays "" and the request is still sent with that empty id. The only parameter is "json",
     * whose value is the Gson serialization of a CancelAccountParamVo carrying the id.
     */
    public void cancelNew() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String id = "";
        if (loginVo != null && loginVo.getDriver() != null) {
            id = loginVo.getDriver().getDriverId();
        }
        Map<String, String> params = new HashMap<>();
        CancelAccountParamVo cancelAccountParamVo = new CancelAccountParamVo();
        cancelAccountParamVo.setId(id);
        params.put("json",new Gson().toJson(cancelAccountParamVo));
        RetrofitClient.createService(AccountApi.class).cancelAccountNew(params)
                .map(new LogisStatusFunc<CancelAccountVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<CancelAccountVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can be detached before the response arrives, so error handling
                        // stops here instead of calling a null view.
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            // no toast for error code -9999
                            if (logisApiException.getCode() != -9999) {
                                // A message from the server status is shown when present;
                                // otherwise the generic upload-failure string resource is used.
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.feedback_msg_upload_failure);
                                }
                            }
                        } else {
                            // Failures that are not LogisApiException, such as network or parsing
                            // errors, always get the generic failure toast.
                            view.showToast(R.string.feedback_msg_upload_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered in the presenter's shared disposables, so
                        // the in-flight request is tracked there along with the other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CancelAccountVo cancelAccountVo) {
                        // On success a toast is shown first, then the server's CancelAccountVo is
                        // handed to delAccountSuccess so the view decides what to do next.
                        view.showToast(R.string.feedback_msg_upload_success);
                        view.delAccountSuccess(cancelAccountVo);
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    public void complaint() {
        // Sends one fixed string literal as the complaint content; this method takes no user
        // input.
        RetrofitClient.createService(AccountApi.class).complaint("注销账号")
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Unlike cancelNew, there is no -9999 exclusion here, so every
                        // LogisApiException shows a toast.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.feedback_msg_upload_failure);
                            }
                        } else {
                            view.showToast(R.string.feedback_msg_upload_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.showToast(R.string.feedback_msg_upload_success);
                        // After a successful complaint the hosting activity is closed right after
                        // the toast.
                        activity.finish();
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }


}
