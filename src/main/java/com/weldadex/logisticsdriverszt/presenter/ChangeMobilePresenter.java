/*
 * Drives the change-of-mobile flow against AccountApi through three requests that share only the
 * inherited view, activity and disposables. getCheckCode checks the number locally, shows a
 * VerifyCodeDialog and, once the dialog reports success, asks the server to send an SMS code.
 * verifyCheckCode checks the entered code, and updateNewMobile submits the old and new numbers.
 * Each request encrypts values with AESOperator.encryptECB, unwraps the reply with
 * LogisStatusFunc, and reports through CheckCodeView callbacks or a toast. The presenter keeps no
 * state between calls, so the order of the steps is left to the view.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriverszt.view.CheckCodeView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.verifycationcode.widget.VerifyCodeDialog;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Use:修改手机号码
 */
public class ChangeMobilePresenter extends BasePresenter<CheckCodeView, BaseActivity> {
    /**
     * Validation stops at the first failed rule. An empty number shows the missing-username toast,
     * and a number that ScreenUtils.isMobile rejects shows the not-a-mobile toast; neither case
     * opens the dialog.
     */
    public void getCheckCode(final String mobile, final String type) {
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(mobile)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }

        // The SMS request is sent only from checkSuccess, using the string the dialog passes there
        // as the second argument.
        VerifyCodeDialog dialog = new VerifyCodeDialog(activity);
        dialog.setOnCheckListener(new VerifyCodeDialog.CheckListener() {
            @Override
            public void checkSuccess(String message) {
                // Only the mobile number is encrypted here; message and type go as given, unlike
                // in updateNewMobile, which also encrypts type.
                RetrofitClient.createService(AccountApi.class).updateMobileSmsCode(AESOperator.encryptECB(mobile), message, type)
                        .map(new LogisStatusFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                            @Override
                            public void onNext(Object obj) {
                                view.getCheckCodeSuccess();
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposables.add(disposable);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // As in the other handlers, an error that arrives after the view
                                // is released is dropped.
                                if (view == null) {
                                    return;
                                }
                                // A failure envelope with a message wins over the generic
                                // send-failure string.
                                if (e instanceof LogisApiException) {
                                    LogisApiException apiException = (LogisApiException) e;
                                    LogisStatusVo ret = apiException.getLogisStatusVo();
                                    if (ret == null || ret.getMsg() == null)
                                        view.showToast(R.string.send_sms_code_failure);
                                    else
                                        view.showToast(ret.getMsg());
                                } else
                                    view.showToast(R.string.send_sms_code_failure);
                            }
                            @Override
                            public void onCompleted() {

                            }
                        }, activity));
            }
        });
        dialog.show();
    }

    /**
     * No local validation runs here. All three values, including type, are encrypted before
     * sending.
     */
    public void updateNewMobile(String oldMobile, String newMobile, String type) {
        RetrofitClient.createService(AccountApi.class).updateNewMobile(
                AESOperator.encryptECB(oldMobile), AESOperator.encryptECB(newMobile), AESOperator.encryptECB(type))
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                    @Override
                    public void onNext(Object t) {
                        // A normal reply reports true.
                        view.updateSuccess(true);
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
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo ret = apiException.getLogisStatusVo();
                            // An error carrying the DATE_IS_NULL code is handled as a completed
                            // change: the success toast is shown and the view gets
                            // updateSuccess(false). The view therefore receives false only on this
                            // path, and true on a normal reply.
                            if (apiException.getCode() == LogisStatusFunc.DATE_IS_NULL) {
                                view.showToast(R.string.update_mobile_success);
                                view.updateSuccess(false);
                            } else if (ret == null || ret.getMsg() == null) {
                                view.showToast(R.string.update_mobile_fail);
                            } else
                                view.showToast(ret.getMsg());
                        } else
                            view.showToast(R.string.update_mobile_fail);
                    }
                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Checks run in order: empty number, invalid number, then empty code. For example, a valid
     * number with an empty code shows the missing-code toast and sends nothing.
     */
    public void verifyCheckCode(final String mobile, final String code) {
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(mobile)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            view.showToast(R.string.regist_check_code_isnull);
            return;
        }

        // Both the number and the code are encrypted. Unlike the other two requests, this
        // subscriber is configured with showProgress(true).
        RetrofitClient.createService(AccountApi.class).updateMobileCheck(AESOperator.encryptECB(mobile), AESOperator.encryptECB(code))
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        // The number and code are handed back unencrypted, exactly as passed in.
                        view.verifyCheckCodeSuccess(mobile, code);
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
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo ret = apiException.getLogisStatusVo();
                            if (ret == null || ret.getMsg() == null)
                                view.showToast(R.string.regist_verify_check_code_failure);
                            else
                                view.showToast(ret.getMsg());
                        } else
                            view.showToast(R.string.regist_verify_check_code_failure);
                    }
                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true));
    }
}
