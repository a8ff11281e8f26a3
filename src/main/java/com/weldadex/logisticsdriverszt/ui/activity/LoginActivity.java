/*
 * Signs drivers in by one of three ways and then routes them on. Password sign-in and SMS-code
 * requests both first pass a VerifyCodeDialog and send its result to LoginPresenter, while
 * SMS-code sign-in and one-key sign-in go to the presenter directly. The presenter answers through
 * the LoginView callbacks. loginSuccess and oneKeyLoginSuccess both end in afterLogin, which may
 * show the password-change dialog, open driver authentication or request the e-sign result, and
 * routing home then happens in toHome. The SMS countdown is kept in CountDownUtil's static state,
 * so it outlives any one instance of this screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.LoginPresenter;
import com.weldadex.logisticsdriverszt.utils.CountDownUtil;
import com.weldadex.logisticsdriverszt.utils.DownLoadUtils;
import com.weldadex.logisticsdriverszt.utils.PasswordHelper;
import com.weldadex.logisticsdriverszt.utils.UpdatePasswordDialog;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.logisticsdriverszt.view.LoginView;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.weldadex.verifycationcode.widget.VerifyCodeDialog;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen: password (with the captcha dialog) or SMS code, one-key sign-in through the
 * number-auth SDK, and the ways on to registration and password recovery.
 */
@Route(path = "/logis_app/LoginActivity")
public class LoginActivity extends MBaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    @BindView(R.id.livUsername)
    LoginInputView livUsername;
    @BindView(R.id.livPwd)
    LoginInputView livPwd;
    @BindView(R.id.livSms)
    LoginInputView livSms;
    @BindView(R.id.llSms)
    RelativeLayout llSms;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.tvLoginToggle)
    TextView tvLoginToggle;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvSecretRight)
    TextView tvSecretRight;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;

    /**
     * true: password sign-in (livPwd shown); false: SMS-code sign-in (llSms shown).
     */
    private boolean isPwdLogin = true;
    /**
     * A new dialog is created on each code request or password sign-in tap. The listener checks
     * that the dialog is still showing before dismissing it.
     */
    private VerifyCodeDialog verifyDialog;
    /**
     * Set only when sign-in reports an overdue password; updatePassword dismisses it.
     */
    private UpdatePasswordDialog updatePasswordDialog;
    /**
     * Kept so the SDK callbacks and the presenter results can close the SDK's page. It stays null
     * until one-key sign-in is first tapped.
     */
    private PhoneNumberAuthHelper authHelper;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvWelcome.setText(String.format(getResources().getString(R.string.login_top_welcome), getResources().getString(R.string.app_name)));
        // The password input drops Chinese characters and spaces, and stops at 20 characters.
        livPwd.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});

        // The remembered number, and the password when one is kept, fill the form.
        String[] saved = PasswordHelper.readPassword(this);
        // saved holds the number, the password and a flag string at indexes 0, 1 and 2. The
        // password is filled in only when the flag parses as true and the password is non-empty,
        // so a missing flag counts as false.
        if (!TextUtils.isEmpty(saved[0])) {
            livUsername.setText(saved[0]);
        }
        if (Boolean.parseBoolean(saved[2]) && !TextUtils.isEmpty(saved[1])) {
            livPwd.setText(saved[1]);
        }

        // isPwdLogin starts as true, so each new instance of this screen opens in password mode.
        showLoginMode();

        // A countdown started by an earlier instance of this screen goes on in this TextView.
        if (CountDownUtil.isAuthFinish) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            // Only the button state and label are set here; no new code is requested.
            startCountDown(tvCheckCode);
        }

        tvAgreement.setOnClickListener(v -> ARouter.getInstance().build("/logis_app/UserAgreementActivity")
                .withString("title", getString(R.string.user_agreement_title))
                .withString("url", "https://platform.freight.example/driver_agreement.html")
                .navigation());
        tvSecretRight.setOnClickListener(v -> ARouter.getInstance().build("/logis_app/SecretRightActivity").navigation());

        // The version check runs each time the screen is created, and the answer arrives in
        // getVersionSuccess.
        mPresenter.getVersion();
    }

    private void showLoginMode() {
        // Only one of the two inputs is visible at a time, and the toggle's label names the other
        // mode.
        livPwd.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
        llSms.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
        tvLoginToggle.setText(isPwdLogin ? R.string.login_by_sms : R.string.login_by_pwd);
    }

    /**
     * The SMS code is requested only after the captcha dialog succeeds, with its ticket.
     */
    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view) {
        String username = livUsername.getText();
        // An empty number or one that fails ScreenUtils.isMobile only shows a toast, and the
        // captcha is not opened.
        if (TextUtils.isEmpty(username)) {
            showToast(R.string.login_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(username)) {
            showToast(R.string.login_username_not_mobile);
            return;
        }
        verifyDialog = new VerifyCodeDialog(this);
        verifyDialog.setOnCheckListener(new VerifyCodeDialog.CheckListener() {
            @Override
            public void checkSuccess(String ticket) {
                if (null != verifyDialog && verifyDialog.isShowing()) {
                    verifyDialog.dismiss();
                }
                // The number is read again on success, so any edit made while the dialog was open
                // is the one that is sent.
                mPresenter.getCheckSms(livUsername.getText(), ticket);
            }
        });
        verifyDialog.show();
    }

    @OnClick(R.id.tvLoginToggle)
    public void onLoginToggleClick(View view) {
        // Switching modes keeps what was typed in both inputs; only visibility changes.
        isPwdLogin = !isPwdLogin;
        showLoginMode();
    }

    /**
     * Password sign-in passes the captcha dialog first; SMS sign-in goes straight to the
     * presenter, which checks the fields.
     */
    @OnClick(R.id.tvLogin)
    public void onLoginClick(View view) {
        // The agreement box is checked before anything else, and it guards both password and SMS
        // sign-in.
        if (!cbAgreement.isChecked()) {
            showToast(R.string.agreement_not_checked);
            return;
        }
        if (!isPwdLogin) {
            mPresenter.loginByCheckCode(livUsername.getText(), livSms.getText());
            return;
        }
        // The number and password must both be non-empty before the captcha opens; each empty
        // field only shows a toast.
        if (TextUtils.isEmpty(livUsername.getText())) {
            showToast(R.string.login_username_isnull);
            return;
        }
        if (TextUtils.isEmpty(livPwd.getText())) {
            showToast(R.string.login_password_isnull);
            return;
        }
        verifyDialog = new VerifyCodeDialog(this);
        verifyDialog.setOnCheckListener(new VerifyCodeDialog.CheckListener() {
            @Override
            public void checkSuccess(String captchaVerification) {
                if (null != verifyDialog && verifyDialog.isShowing()) {
                    verifyDialog.dismiss();
                }
                // The number and password are read again when the captcha passes, and sent
                // together with the dialog's verification string.
                mPresenter.login(livUsername.getText(), livPwd.getText(), captchaVerification);
            }
        });
        verifyDialog.show();
    }

    /**
     * The number-auth SDK shows its own page and reports a token (code 600000), which the server
     * turns into a session; without a token the normal form stays.
     */
    @OnClick(R.id.tvOneKeyLogin)
    public void onOneKeyLoginClick(View view) {
        if (!cbAgreement.isChecked()) {
            showToast(R.string.agreement_not_checked);
            return;
        }
        // The helper is created with the application context. Both callbacks post to the UI thread
        // before they touch views or the presenter.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                runOnUiThread(() -> {
                    try {
                        JSONObject tokenRet = new JSONObject(ret);
                        // 600001 only says the SDK's page is up; the token comes in a later call.
                        if ("600000".equals(tokenRet.optString("code"))) {
                            // Any other code is ignored here, so the SDK's page stays open until a
                            // token or a failure arrives.
                            mPresenter.oneKeyLogin(tokenRet.optString("token"));
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is treated like a failure: a toast is
                        // shown and the SDK's page is closed.
                        showToast(R.string.one_key_login_unavailable);
                        oneKeyLoginFailure();
                    }
                });
            }

            @Override
            public void onTokenFailed(String ret) {
                runOnUiThread(() -> {
                    showToast(R.string.one_key_login_unavailable);
                    oneKeyLoginFailure();
                });
            }
        });
        authHelper.getLoginToken(this, 5000);
    }

    @OnClick(R.id.tvRegistNew)
    public void onRegistNewClick(View view) {
        ARouter.getInstance().build("/logis_app/RegistActivity").navigation();
    }

    @OnClick(R.id.tvForgetPwd)
    public void onForgetPwdClick(View view) {
        ARouter.getInstance().build("/logis_app/ForgetPwdActivity").navigation();
    }

    /**
     * The button stays disabled for the whole countdown. The method is static, so resources come
     * from App.instance.
     */
    private static void startCountDown(final TextView tvCheckCode) {
        // The button is disabled before the timer starts, so a second code cannot be requested
        // mid-countdown; onFinish enables it again.
        tvCheckCode.setEnabled(false);
        CountDownUtil.authCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onTick(String time) {
                // onTick passes a ready-made label, which is shown unchanged.
                tvCheckCode.setText(time);
            }

            @Override
            public void onFinish() {
                tvCheckCode.setEnabled(true);
                tvCheckCode.setText(App.instance.getResources().getString(R.string.check_code_resend));
            }
        });
    }

    @Override
    public void getCheckCodeSuccess() {
        // The countdown starts only after the presenter reports that the code was sent, not when
        // the button is tapped.
        startCountDown(tvCheckCode);
    }

    @Override
    public void loginSuccess(LoginVo loginVo) {
        // isPwdLogin tells which form was used. Password sign-in stores the number and the
        // password, while SMS sign-in stores only the number; both pass true as the flag.
        if (isPwdLogin) {
            PasswordHelper.savePassword(this, livUsername.getText(), livPwd.getText(), true);
        } else {
            PasswordHelper.saveUserName(this, livUsername.getText(), true);
        }
        afterLogin(loginVo);
    }

    @Override
    public void oneKeyLoginSuccess(LoginVo loginVo) {
        if (authHelper != null) {
            // The SDK's page is closed first, and then the shared routing in afterLogin runs.
            authHelper.quitLoginPage();
        }
        afterLogin(loginVo);
    }

    /**
     * The SDK's page closes and the normal form stays as it was.
     */
    @Override
    public void oneKeyLoginFailure() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
    }

    /**
     * An overdue password must be changed first; a driver with no record goes to driver
     * authentication; anyone else passes the e-sign check on the way home.
     */
    private void afterLogin(LoginVo loginVo) {
        // A null result stops here with no navigation and no message, so the screen stays as it
        // is.
        if (loginVo == null) {
            return;
        }
        // A pwdOverdue of 1 takes priority over the other checks. Nothing else happens until the
        // change succeeds and updatePassword asks for a new sign-in.
        if (loginVo.getPwdOverdue() == 1) {
            updatePasswordDialog = new UpdatePasswordDialog(this, new UpdatePasswordDialog.OnResultListener() {
                @Override
                public void onResult(String oldpsd, String newpsd, String newpsd2) {
                    // The dialog hands over the old password and two copies of the new one, and
                    // the presenter does the checking.
                    mPresenter.modify(oldpsd, newpsd, newpsd2);
                }
            });
            updatePasswordDialog.show();
            return;
        }
        if (loginVo.getDriver() == null) {
            // With no driver record, the whole LoginVo goes to driver authentication as the
            // "loginVo" parcelable. This screen is not finished.
            ARouter.getInstance().build("/logis_app/DriverAuthActivity").withParcelable("loginVo", loginVo).navigation();
            return;
        }
        // The presenter receives the LoginVo for the e-sign check; routing home happens in toHome.
        mPresenter.getESignResult(loginVo);
    }

    /**
     * The password was changed (the presenter has already forgotten the stored one): sign in
     * again with the new one.
     */
    @Override
    public void updatePassword() {
        if (updatePasswordDialog != null && updatePasswordDialog.isShowing()) {
            updatePasswordDialog.dismiss();
        }
        // The password field is emptied and password mode is forced, so the next attempt has to
        // use the new password.
        livPwd.setText("");
        isPwdLogin = true;
        showLoginMode();
    }

    @Override
    public void toHome(LoginVo loginVo) {
        // A driver whose source is "1" goes to a separate main screen. Every other case, including
        // a null LoginVo or a null driver, goes to MainActivity.
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            ARouter.getInstance().build("/logis_app/HaierMainActivity").navigation();
        } else {
            ARouter.getInstance().build("/logis_app/MainActivity").navigation();
        }
        // The sign-in screen finishes once the home screen opens.
        finish();
    }

    /**
     * Only a newer version than the installed one is offered.
     */
    @Override
    public void getVersionSuccess(VersionVo versionVo) {
        // The server's version code is compared with the installed one. For example, 12 against an
        // installed 11 starts the download, while 11 or lower does nothing. A null answer is
        // ignored.
        if (versionVo != null && versionVo.getVersionCode() > ScreenUtils.getVerCode()) {
            new DownLoadUtils(activity).download(versionVo);
        }
    }

    @Override
    public void onDestroy() {
        // Ticks stop reaching this screen's TextView; a new instance picks the countdown up.
        CountDownUtil.unRegist();
        super.onDestroy();
    }
}
