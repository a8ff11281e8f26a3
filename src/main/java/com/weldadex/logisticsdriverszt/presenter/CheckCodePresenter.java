/*
 * Validates a phone number and drives two account calls for a verify-code view. getCheckCode first
 * shows a VerifyCodeDialog and asks for an SMS only after the dialog reports success with a key.
 * verifyCheckCode sends the phone, the code and a caller-supplied key to be checked. Both calls
 * AES-encrypt the user input, map the reply through LogisStatusFunc, run on the io scheduler and
 * deliver on the Android main thread. Each Disposable is added to the inherited disposables, and
 * results reach the view as callbacks or toasts.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.VerifyCodeView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.verifycationcode.widget.VerifyCodeDialog;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckCodePresenter extends BasePresenter<VerifyCodeView, BaseActivity>
{
    /**
     * The checks run in order, so an empty phone shows only the empty-number toast and never
     * reaches the format check. On either failure no dialog opens and nothing is sent.
     */
    public void getCheckCode(final String phone)
    {
        if (TextUtils.isEmpty(phone))
        {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(phone))
        {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }

        // The SMS request waits until the dialog reports success, so a user who never passes the
        // dialog causes no network call.
        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(activity);
        verifyCodeDialog.setOnCheckListener(new VerifyCodeDialog.CheckListener()
        {
            @Override public void checkSuccess(String key)
            {
                // The key from the dialog goes with the encrypted phone to getFindPwdSms. Each
                // checkSuccess call starts a new request, so two successes send two requests.
                RetrofitClient.createService(AccountApi.class).getFindPwdSms(AESOperator.encryptECB(phone),key).map(new LogisStatusFunc<>()).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new ProgressSubscriber<Object>(new SubscriberListener<Object>()
                        {
                            @Override
                            public void onSubscribe(Disposable d)
                            {
                                // The subscription is collected with the presenter's other
                                // subscriptions so it can be disposed together with them.
                                disposables.add(d);
                            }

                            @Override public void onNext(Object o)
                            {
                                // Any value emitted after LogisStatusFunc counts as success, and
                                // the payload itself is ignored.
                                view.getCheckCodeSuccess();
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                // With no view there is nothing to report to, so the error is
                                // dropped.
                                if (view == null)
                                {
                                    return;
                                }
                                // A LogisApiException whose status carries a msg has that text
                                // shown as it is. A null status or a null msg falls back to the
                                // generic send-failure string.
                                if (e instanceof LogisApiException)
                                {
                                    LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                                    if (status == null || status.getMsg() == null)
                                    {
                                        view.showToast(R.string.send_sms_code_failure);
                                    }
                                    else
                                    {
                                        view.showToast(status.getMsg());
                                    }
                                }
                                else
                                {
                                    // Any other throwable gets the generic send-failure string.
                                    view.showToast(R.string.send_sms_code_failure);
                                }
                            }

                            @Override
                            public void onCompleted()
                            {

                            }
                        }, activity));
            }
        });
        verifyCodeDialog.show();
    }

    /**
     * Applies the same phone checks as getCheckCode and adds a non-empty check on the code. The
     * key is passed through without being checked or encrypted.
     */
    public void verifyCheckCode(final String mobile, final String checkCode,final String key)
    {
        if (TextUtils.isEmpty(mobile))
        {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(mobile))
        {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        if (TextUtils.isEmpty(checkCode))
        {
            view.showToast(R.string.regist_check_code_isnull);
            return;
        }

        // The phone and the code are encrypted separately. Unlike the SMS request, this subscriber
        // turns the progress indicator on.
        RetrofitClient.createService(AccountApi.class).verifyCheckCodeNew(
                AESOperator.encryptECB(mobile), AESOperator.encryptECB(checkCode),key).map(
                new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override public void onNext(Object o)
            {
                // The plain, unencrypted mobile and code are handed back to the view.
                view.verifyCheckCodeSuccess(mobile, checkCode);
            }

            @Override
            public void onError(Throwable e)
            {
                if (view == null)
                {
                    return;
                }
                if (e instanceof LogisApiException)
                {
                    LogisApiException apiException = (LogisApiException) e;
                    // code -9999 also counts as success
                    if (apiException.getCode() == -9999)
                    {
                        view.verifyCheckCodeSuccess(mobile, checkCode);
                    }
                    else
                    {
                        // Any other code uses the same message-or-default rule as the SMS request.
                        LogisStatusVo status = apiException.getLogisStatusVo();
                        if (status == null || status.getMsg() == null)
                        {
                            view.showToast(R.string.regist_verify_check_code_failure);
                        }
                        else
                        {
                            view.showToast(status.getMsg());
                        }
                    }
                }
                else
                {
                    // A non-API throwable always gets the generic verify-failure string.
                    view.showToast(R.string.regist_verify_check_code_failure);
                }
            }

            @Override
            public void onCompleted()
            {

            }
        }, activity).showProgress(true));
    }
}
