/*
 * Requests an SMS code for changing the account's mobile number, guarded by a verification dialog.
 * getCheckCode first checks the number locally and then shows VerifyCodeDialog. The request goes
 * out only when the dialog reports success, and it carries the encrypted number, the dialog's
 * ticket and the caller's code. Success reaches the view through getCheckCodeSuccess.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.PasswordCodeView;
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

public class ModifyMobilePresenter extends BasePresenter<PasswordCodeView, BaseActivity> {

    public void getCheckCode(final String mobile, final String code) {
        // The empty check runs before the format check so the user sees the more specific message;
        // either failure returns without showing the dialog.
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(mobile)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        final VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(activity);
        verifyCodeDialog.setOnCheckListener(new VerifyCodeDialog.CheckListener() {
            @Override
            public void checkSuccess(String ticket) {
                // The number is encrypted with AESOperator before sending, and the ticket exists
                // only inside this callback, which is why the request is built here rather than in
                // getCheckCode.
                RetrofitClient.createService(AccountApi.class).updateMobileSmsCode(AESOperator.encryptECB(mobile),ticket, code)
                        .map(new LogisStatusFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>() {
                            @Override
                            public void onError(Throwable e) {
                                if (view == null)
                                    return;
                                // A LogisApiException shows the server's message when it has one;
                                // a server error without a message, or any other failure, falls
                                // back to the generic send-failure text.
                                if (e instanceof LogisApiException) {
                                    LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                                    if (vo != null && vo.getMsg() != null) {
                                        view.showToast(vo.getMsg());
                                    } else {
                                        view.showToast(R.string.send_sms_code_failure);
                                    }
                                } else {
                                    view.showToast(R.string.send_sms_code_failure);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Added to the presenter's disposables, the same set that every
                                // request in these presenters joins.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Object o) {
                                view.getCheckCodeSuccess();
                            }

                            @Override
                            public void onCompleted() {
                            }

                        }, activity));
            }
        });
        // The dialog is shown only after its listener is set, so a successful check always finds
        // the listener in place.
        verifyCodeDialog.show();
    }
}
