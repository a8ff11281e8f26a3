/*
 * Handles driver sign-up: sending the SMS verification code and registering an account. regist
 * validates the form in a fixed order and stops with a toast at the first failing field.
 * submitRegist then fetches an RSA public key, encrypts the password with it, AES-encrypts the
 * mobile number and code, and posts the registration. On success the returned LoginVo goes to the
 * view, has its personal fields AES-decrypted, is stored in LoginManager, and has its token saved
 * to SharedPrefs. Each request is observed on the main thread.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.view.RegisterView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.PasswordHelper;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.RegistParamVo;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.util.RsaUtils;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView, BaseActivity> {

    public RegisterPresenter() {

    }

    public void getCheckCodeImg(String imageCheckCode) {
    }

    // 获取短信验证码
    public void getCheckSms(String mobile, String checkCode) {
        // The mobile number is AES ECB encrypted before sending, while checkCode is sent as given.
        // No local validation of either value is done here.
        RetrofitClient.createService(AccountApi.class).getRegistCheckSms(AESOperator.encryptECB(mobile), checkCode)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's disposable joins the presenter's disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Success only notifies the view; nothing is stored.
                        view.getCheckCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }

                        // The server message is shown when present; otherwise, and for non-API
                        // errors, the generic SMS failure text is shown.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                RegisterPresenter.this.view.showToast(logisStatusVo.getMsg());
                            } else {
                                RegisterPresenter.this.view.showToast(R.string.send_sms_code_failure);
                            }
                        } else {
                            view.showToast(R.string.send_sms_code_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Checks run in this order: username present and a mobile number; password present, at least 6
     * characters and accepted by PasswordHelper; repeat present and at least 6 characters; check
     * code present; both passwords equal; agreement ticked. A password of "abc12" stops at the
     * length check, before the format or match checks.
     */
    public void regist(String username, String password, String passwordRepeat, String checkCode, boolean isAgreement) {
        if (TextUtils.isEmpty(username)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }

        if (!ScreenUtils.isMobile(username)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.regist_password_isnull);
            return;
        }

        if (password.length() < 6) {
            view.showToast(R.string.login_password_too_short);
            return;
        }
        if (!PasswordHelper.isPassword(password)) {
            view.showToast(R.string.hint_verify_password);
            return;
        }
        if (TextUtils.isEmpty(passwordRepeat)) {
            view.showToast(R.string.regist_repeat_password_isnull);
            return;
        }

        // The repeat's length is checked before equality, so a short repeat gets its own message
        // even though the mismatch check below would also reject it.
        if (passwordRepeat.length() < 6) {
            view.showToast(R.string.login_password_repeat_too_short);
            return;
        }

        if (TextUtils.isEmpty(checkCode)) {
            view.showToast(R.string.regist_check_code_isnull);
            return;
        }

        // 判断两次密码是否相同
        if (!password.equals(passwordRepeat)) {
            view.showToast(R.string.password_not_equals);
            return;
        }

        if (!isAgreement) {
            view.showToast(R.string.agreement_not_checked);
            return;
        }

        submitRegist(username, password, checkCode);
    }

    /**
     * Two requests are chained: first the public key, then the register call built from it. If the
     * key request fails, no registration is sent and onError handles the failure.
     */
    private void submitRegist(String username, String password, String checkCode) {

        // The key request emits the key as a plain String, which is the input to apply.
        RetrofitClient.createStringService(AccountApi.class).getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<LoginVo>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<LoginVo>> apply(String publicKey) throws Exception {

                        Map<String, String> stringMap = new HashMap<>();
                        RegistParamVo paramVo = new RegistParamVo();
                        paramVo.setMobile(AESOperator.encryptECB(username));
                        // Only the password is RSA-encrypted with the fetched key; the mobile
                        // number and code go through the AES helper instead.
                        paramVo.setPassword(RsaUtils.encrypt(publicKey, password));
                        paramVo.setVerificationCode(AESOperator.encryptECB(checkCode));
                        stringMap.put("json", new Gson().toJson(paramVo));

                        return RetrofitClient.createService(AccountApi.class).regist(stringMap);

                    }
                })
                .map(new LogisStatusFunc<LoginVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<LoginVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginVo loginVo) {
                        // The view gets the LoginVo before the fields below are decrypted through
                        // its setters and before it is stored.
                        view.registSuccess(loginVo);

                        // Each listed driver and account field is replaced by its AES ECB
                        // decrypted value, so LoginManager receives plain values. A null driver or
                        // account is skipped.
                        if (loginVo != null) {
                            if (loginVo.getDriver() != null) {
                                loginVo.getDriver().setMobile(AESOperator.decryptECB(loginVo.getDriver().getMobile()));
                                loginVo.getDriver().setRealName(AESOperator.decryptECB(loginVo.getDriver().getRealName()));
                                loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(loginVo.getDriver().getIdentityCard()));
                                loginVo.getDriver().setDrivingCard(AESOperator.decryptECB(loginVo.getDriver().getDrivingCard()));
                            }
                            if (loginVo.getAccount() != null) {
                                loginVo.getAccount().setMobile(AESOperator.decryptECB(loginVo.getAccount().getMobile()));
                                loginVo.getAccount().setRealName(AESOperator.decryptECB(loginVo.getAccount().getRealName()));
                                loginVo.getAccount().setLoginName(AESOperator.decryptECB(loginVo.getAccount().getLoginName()));
                            }
                        }

                        // The LoginVo is stored even when it is null, replacing any previous
                        // login.
                        LoginManager.getInstance().setLoginVo(loginVo);

                        if (loginVo != null) {
                            // The token is saved under the "shared_preference_token" key only when
                            // a LoginVo came back.
                            SharedPrefs.putStringValue("shared_preference_token", loginVo.getToken());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }

                        // The server message is shown when present; otherwise, and for non-API
                        // errors, the generic registration failure text is shown.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                RegisterPresenter.this.view.showToast(logisStatusVo.getMsg());
                            } else {
                                RegisterPresenter.this.view.showToast(R.string.regist_failure);
                            }
                        } else {
                            view.showToast(R.string.regist_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }
}
