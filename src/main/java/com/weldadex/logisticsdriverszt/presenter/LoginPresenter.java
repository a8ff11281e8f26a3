/*
 * Drives the driver sign-in screen. It checks input, calls the account service through RxJava
 * chains that subscribe on the io scheduler and deliver on the Android main thread, and reports
 * back through LoginView. There are three sign-in paths: password (public key fetch, then login),
 * SMS code, and token. Each success decrypts the returned driver and account fields, stores the
 * LoginVo in LoginManager, saves its token in shared preferences, and then tells the view. The
 * class also sends SMS codes, checks the app version, changes the password, and checks e-sign
 * status to choose the screen after login; every subscription is added to the inherited
 * disposables.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.view.LoginView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.PasswordHelper;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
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

public class LoginPresenter extends BasePresenter<LoginView, BaseActivity> {

    /**
     * Holds the public key fetched inside modify(). The first flatMap writes it and the second
     * reads it, so the old and new passwords are encrypted with the same key. Only modify uses
     * this field; loginWithPassword takes the key straight from its stream value.
     */
    String publicKey = "";

    public LoginPresenter() {
    }


    /**
     * 获取校验
     *
     * @param mobile
     * @param checkCode
     */
    public void getCheckSms(String mobile, String checkCode) {
        // The mobile is AES-encrypted with encryptECB before sending, while checkCode goes as
        // given. LogisStatusFunc maps the wrapped LogisStatusVo response to its payload, and the
        // error branch below expects server failures as a LogisApiException carrying that
        // LogisStatusVo. showProgress(false) runs the request without the progress dialog.
        RetrofitClient.createService(AccountApi.class).getLoginCheckSmsNew(AESOperator.encryptECB(mobile), checkCode).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }


            @Override
            public void onNext(Object o) {
                view.getCheckCodeSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                // The view may be detached by the time an error arrives, so this returns early
                // instead of touching it. A server message is preferred; an exception with no
                // status or no message falls back to the fixed resource string.
                if (view == null) return;
                if (throwable instanceof LogisApiException) {
                    LogisStatusVo logisStatusVo = ((LogisApiException) (throwable)).getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        view.showToast(logisStatusVo.getMsg());
                    } else {
                        view.showToast(R.string.send_sms_code_failure);
                    }
                } else {
                    view.showToast(R.string.send_sms_code_failure);
                }
            }


            @Override
            public void onCompleted() {

            }
        }, activity).showProgress(false));
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears: empty name,
     * empty password, name not a mobile per ScreenUtils.isMobile, then a password under 6
     * characters. For example, "abc12" with a valid mobile fails only the length check, since its
     * length is 5. If all checks pass, it delegates to loginWithPassword.
     */
    public void login(String loginName, String password, String captchaVerification) {
        if (TextUtils.isEmpty(loginName)) {
            view.showToast(R.string.login_username_isnull);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.login_password_isnull);
            return;
        }

        if (!ScreenUtils.isMobile(loginName)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        if (password.length() < 6) {
            view.showToast(R.string.login_password_too_short);
            return;
        }
        loginWithPassword(loginName, password, captchaVerification);
    }

    /**
     * Uses the same ordered checks as login, but for an SMS code, and the code has no length
     * check.
     */
    public void loginByCheckCode(String loginName, String checkCode) {
        if (TextUtils.isEmpty(loginName)) {
            view.showToast(R.string.login_username_isnull);
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            view.showToast(R.string.login_code_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(loginName)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }


        // Both the mobile and the code are AES-encrypted before sending. The third argument is a
        // fixed "2" passed as given, the same value oneKeyLogin sends.
        RetrofitClient.createService(AccountApi.class).loginByCheckCode(AESOperator.encryptECB(loginName), AESOperator.encryptECB(checkCode), "2").map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<LoginVo>(new SubscriberListener<LoginVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }


            @Override
            public void onNext(LoginVo loginVo) {
                // The server returns personal fields AES-encrypted, and they are decrypted in
                // place before the object is stored, so LoginManager and the view see plain text.
                // Driver and account are null-checked separately, so either may be absent without
                // skipping the other.
                if (loginVo != null) {
                    if (loginVo.getDriver() != null) {
                        loginVo.getDriver().setMobile(AESOperator.decryptECB(loginVo.getDriver().getMobile()));
                        loginVo.getDriver().setRealName(AESOperator.decryptECB(loginVo.getDriver().getRealName()));
                        loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(loginVo.getDriver().getIdentityCard()));
                        loginVo.getDriver().setDrivingCard(AESOperator.decryptECB(loginVo.getDriver().getDrivingCard()));
                    }
                    if (loginVo.getAccount() != null) {
                        loginVo.getAccount().setRealName(AESOperator.decryptECB(loginVo.getAccount().getRealName()));
                        loginVo.getAccount().setLoginName(AESOperator.decryptECB(loginVo.getAccount().getLoginName()));
                        loginVo.getAccount().setMobile(AESOperator.decryptECB(loginVo.getAccount().getMobile()));
                    }
                }
                // The object is stored before the view is told, so anything loginSuccess triggers
                // can already read it from LoginManager. The token is saved only for a non-null
                // result.
                LoginManager.getInstance().setLoginVo(loginVo);
                if (loginVo != null) {
                    SharedPrefs.putStringValue("shared_preference_token", loginVo.getToken());
                }
                view.loginSuccess(loginVo);
            }

            @Override
            public void onError(Throwable throwable) {
                if (view == null) return;
                if (throwable instanceof LogisApiException) {
                    LogisStatusVo logisStatusVo = ((LogisApiException) (throwable)).getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        view.showToast(logisStatusVo.getMsg());
                    } else {
                        view.showToast(R.string.login_failure);
                    }
                } else {
                    view.showToast(R.string.login_failure);
                }
            }


            @Override
            public void onCompleted() {

            }
        }, activity));
    }


    /**
     * Two network calls run in sequence: the string service fetches the server public key, then
     * flatMap builds and sends the login request with it. subscribeOn applies to the source, so
     * both calls run on the io scheduler.
     */
    private void loginWithPassword(String loginName, String password, String captchaVerification) {

        RetrofitClient.createStringService(AccountApi.class)
                .getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<LoginVo>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<LoginVo>> apply(String s) {
                        // The request body is a single form field named json that holds the
                        // serialized LoginParamVo.
                        Map<String, String> map = new HashMap<>();
                        LoginParamVo loginParamVo = new LoginParamVo();
                        loginParamVo.setType(2);
                        loginParamVo.setCaptchaVerification(captchaVerification);
                        LoginParamVo.UserInfo userInfo = new LoginParamVo.UserInfo();
                        userInfo.setMobile(AESOperator.encryptECB(loginName));
                        try {
                            // The password is RSA-encrypted with the key returned by getPublicKey,
                            // while the mobile above uses AES.
                            String password1 = RsaUtils.encrypt(s, password);
                            userInfo.setPassword(password1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loginParamVo.setWlAccount(userInfo);
                        // replaceAll removes every space character from the serialized JSON,
                        // including those inside values.
                        map.put("json", new Gson().toJson(loginParamVo).replaceAll(" ", ""));

                        return RetrofitClient.createService(AccountApi.class).login(map);
                    }
                })
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<LoginVo>(new SubscriberListener<LoginVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Performs the same decrypt, store and save-token steps as loginByCheckCode
                    // and oneKeyLogin, so a change to the decrypted fields has to be made in all
                    // three handlers.
                    @Override
                    public void onNext(LoginVo loginVo) {
                        if (loginVo != null) {
                            if (loginVo.getDriver() != null) {
                                loginVo.getDriver().setMobile(AESOperator.decryptECB(loginVo.getDriver().getMobile()));
                                loginVo.getDriver().setRealName(AESOperator.decryptECB(loginVo.getDriver().getRealName()));
                                loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(loginVo.getDriver().getIdentityCard()));
                                loginVo.getDriver().setDrivingCard(AESOperator.decryptECB(loginVo.getDriver().getDrivingCard()));
                            }
                            if (loginVo.getAccount() != null) {
                                loginVo.getAccount().setRealName(AESOperator.decryptECB(loginVo.getAccount().getRealName()));
                                loginVo.getAccount().setLoginName(AESOperator.decryptECB(loginVo.getAccount().getLoginName()));
                                loginVo.getAccount().setMobile(AESOperator.decryptECB(loginVo.getAccount().getMobile()));
                            }
                        }
                        LoginManager.getInstance().setLoginVo(loginVo);
                        if (loginVo != null) {
                            SharedPrefs.putStringValue("shared_preference_token", loginVo.getToken());
                        }
                        view.loginSuccess(loginVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;

                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.login_failure);
                            }
                        } else {
                            view.showToast(R.string.login_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Asks for the newest version with a fixed argument "7". Both the progress dialog and the
     * offline toast are turned off, and onError does nothing, so a failed check leaves the screen
     * unchanged.
     */
    public void getVersion() {
        RetrofitClient.createService(AccountApi.class).getNewVersion("7").map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<VersionVo>(new SubscriberListener<VersionVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }


            @Override
            public void onNext(VersionVo versionVo) {
                view.getVersionSuccess(versionVo);
            }

            @Override
            public void onError(Throwable throwable) {

            }


            @Override
            public void onCompleted() {

            }
        }, activity).showProgress(false).showUnConnectedToast(false));

    }


    /**
     * Validation runs in a fixed order and stops at the first failure. It checks each field for
     * emptiness, then old equal to new, then new not matching confirm, then a minimum of 6 and a
     * maximum of 20 characters per field, and finally PasswordHelper.isPassword on the new one.
     * For example, old "abc123" with new "abc123" is rejected as unchanged before any length
     * check.
     */
    public void modify(String oldPassword, final String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            view.showToast(R.string.hint_old_password_null);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            view.showToast(R.string.hint_new_password_null);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            view.showToast(R.string.hint_confirm_new_password_null);
            return;
        }
        if (oldPassword.equals(newPassword)) {
            view.showToast(R.string.old_new_not_equals);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            view.showToast(R.string.password_not_equals);
            return;
        }
        if (oldPassword.length() < 6) {
            view.showToast(R.string.hint_old_password_short);
            return;
        }
        if (newPassword.length() < 6) {
            view.showToast(R.string.hint_new_password_short);
            return;
        }
        if (confirmPassword.length() < 6) {
            view.showToast(R.string.hint_confirm_new_password_short);
            return;
        }
        if (oldPassword.length() > 20) {
            view.showToast(R.string.hint_old_password_long);
            return;
        }
        if (newPassword.length() > 20) {
            view.showToast(R.string.hint_new_password_long);
            return;
        }
        if (confirmPassword.toString().length() > 20) {
            view.showToast(R.string.hint_confirm_new_password_long);
            return;
        }
        if (!PasswordHelper.isPassword(newPassword)) {
            view.showToast(R.string.hint_verify_password);
            return;
        }
        // Three steps run in series: fetch the public key, check the RSA-encrypted old password,
        // then send the RSA-encrypted new password. If unwrapping the check result errors, the
        // stream stops there, modifyPwd is never sent, and onError shows the message.
        RetrofitClient.createStringService(AccountApi.class)
                .getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        // The key is kept in the field because the second flatMap receives only
                        // the check result, not the key.
                        publicKey = s;

                        return RetrofitClient.createService(AccountApi.class).checkOldPwd(RsaUtils.encrypt(publicKey, oldPassword));
                    }
                })
                .map(new LogisStatusFunc<>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        return RetrofitClient.createService(AccountApi.class).modifyPwd(RsaUtils.encrypt(publicKey, newPassword));
                    }
                }).map(new LogisStatusFunc<String>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }


            @Override
            public void onNext(String data) {
                // The stored password is cleared before updatePassword runs, so whatever the view
                // does next finds no saved copy of the old one.
                view.showToast(R.string.account_pwd_modify_success);
                PasswordHelper.clearPassword(activity);
                view.updatePassword();

            }

            @Override
            public void onError(Throwable throwable) {
                if (view == null) return;

                if (throwable instanceof LogisApiException) {
                    LogisStatusVo logisStatusVo = ((LogisApiException) (throwable)).getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        view.showToast(logisStatusVo.getMsg());
                    } else {
                        view.showToast(R.string.account_pwd_modify_failure);
                    }
                } else {
                    view.showToast(R.string.account_pwd_modify_failure);
                }
            }


            @Override
            public void onCompleted() {

            }
        }, activity));
    }

    /**
     * Runs after login to pick the next screen. It returns without a request when there is no
     * driver, because the driver id is the query argument.
     */
    public void getESignResult(final LoginVo loginVo) {
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }

        // Unlike the SMS and version calls, this one shows the progress dialog and stops outside
        // touches from dismissing it, so the user waits for the routing decision.
        RetrofitClient.createService(ESignApi.class).getESignResult(loginVo.getDriver().getDriverId()).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<ESignResultVo>(new SubscriberListener<ESignResultVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ESignResultVo eSignResultVo) {
                // Only an authStatus equal to "1" goes straight to home. A null result or any
                // other status opens the face-auth agreement screen through ARouter, with typeFrom
                // set to "login".
                if (eSignResultVo != null && "1".equals(eSignResultVo.getAuthStatus())) {
                    view.toHome(loginVo);
                } else {
                    ARouter.getInstance().build("/logis_app/FaceAuthAgreementActivity").withString("typeFrom",
                            "login").navigation();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed status lookup does not block the user; it goes to home the same way a
                // status of "1" does.
                view.toHome(loginVo);
            }

            @Override
            public void onCompleted() {
            }
        }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Signs in with the given token, which is sent as is, together with the same fixed "2" that
     * loginByCheckCode sends.
     */
    public void oneKeyLogin(String token) {
        RetrofitClient.createService(AccountApi.class).oneKeyLogin(token, "2").map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<LoginVo>(new SubscriberListener<LoginVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginVo loginVo) {
                if (loginVo != null) {
                    if (loginVo.getDriver() != null) {
                        loginVo.getDriver().setMobile(AESOperator.decryptECB(loginVo.getDriver().getMobile()));
                        loginVo.getDriver().setRealName(AESOperator.decryptECB(loginVo.getDriver().getRealName()));
                        loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(loginVo.getDriver().getIdentityCard()));
                        loginVo.getDriver().setDrivingCard(AESOperator.decryptECB(loginVo.getDriver().getDrivingCard()));
                    }
                    if (loginVo.getAccount() != null) {
                        loginVo.getAccount().setRealName(AESOperator.decryptECB(loginVo.getAccount().getRealName()));
                        loginVo.getAccount().setLoginName(AESOperator.decryptECB(loginVo.getAccount().getLoginName()));
                        loginVo.getAccount().setMobile(AESOperator.decryptECB(loginVo.getAccount().getMobile()));
                    }
                }
                LoginManager.getInstance().setLoginVo(loginVo);
                if (loginVo != null) {
                    SharedPrefs.putStringValue("shared_preference_token", loginVo.getToken());
                }
                // Reports through oneKeyLoginSuccess rather than loginSuccess, so the view can
                // tell this path apart.
                view.oneKeyLoginSuccess(loginVo);
            }

            @Override
            public void onError(Throwable throwable) {
                if (view == null) return;

                if (throwable instanceof LogisApiException) {
                    LogisStatusVo logisStatusVo = ((LogisApiException) (throwable)).getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        view.showToast(logisStatusVo.getMsg());
                    } else {
                        view.showToast(R.string.login_failure);
                    }
                } else {
                    view.showToast(R.string.login_failure);
                }
                // Unlike the other sign-in paths, an error here also calls oneKeyLoginFailure
                // after the toast, so the view gets a failure callback as well as the message.
                view.oneKeyLoginFailure();
            }


            @Override
            public void onCompleted() {

            }
        }, activity));
    }

}
