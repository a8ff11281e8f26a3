/*
 * Runs the driver registration screen: it limits what the password fields accept, loads a captcha
 * image, makes three phrases in the agreement notice clickable, and passes the entered data to
 * RegisterPresenter. Tapping the code button checks the phone number, shows VerifyCodeDialog, and
 * on success asks the presenter for an SMS code. The presenter reports back through
 * getCheckCodeSuccess, which starts the resend countdown. The countdown's finished flag lives in
 * CountDownUtil rather than in this activity, so a newly opened screen reads it to decide between
 * a fresh label and reattaching to the countdown. A successful registration opens the driver
 * authentication screen with the returned LoginVo.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.RegisterPresenter;
import com.weldadex.logisticsdriverszt.view.RegisterView;
import com.weldadex.logisticsdriverszt.utils.CountDownUtil;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.verifycationcode.widget.VerifyCodeDialog;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.Logger;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

/**
 * Registered under an ARouter path, so other screens open it by this string rather than by class
 * reference.
 */
@Route(path = "/logis_app/RegistActivity")
public class RegistActivity extends MBaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.livUsername)
    LoginInputView livUsername;
    @BindView(R.id.livPwd)
    LoginInputView livPwd;
    @BindView(R.id.livPwdRepeat)
    LoginInputView livPwdRepeat;
    @BindView(R.id.livSms)
    LoginInputView livSms;

    @BindView(R.id.livSms_img)
    LoginInputView livSms_img;

    @BindView(R.id.tvsms_imgview)
    ImageView tvsms_imgview;

    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvSecretRight)
    TextView tvSecretRight;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_regist;
    }


    @Override
    public void initPresenter() {
        // Both arguments of attachView receive this activity; the presenter must exist before any
        // click handler or dialog callback uses mPresenter.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvWelcome.setText(String.format(getResources().getString(R.string.login_top_welcome2), getResources().getString(com.m7.imkfsdk.R.string.app_name)));
        // setFilters replaces every filter already on the EditText, so any max length set in the
        // layout is dropped; the 20-character cap here is the one that applies, alongside the
        // no-Chinese and no-space filters.
        livPwd.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
        livPwdRepeat.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});

        // The flag is static, so it survives this activity; when a previous countdown has not
        // finished, the button is disabled again and keeps showing ticks instead of the send
        // label.
        if (CountDownUtil.isRegistFinish) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            startCountDown(tvCheckCode);
        }

        // Captcha image is fetched fresh every time, bypassing both caches
        Glide.with(this)
                .load("https://service.freight.example/account/createCode")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(tvsms_imgview);

        // Make the user agreement, privacy policy and third-party list phrases clickable
        int userAgreementStart = tvAgreement.getText().toString().lastIndexOf("用");
        // Each range runs from the last occurrence of a start marker to the last occurrence of an
        // end marker in the layout text; if a marker is absent, lastIndexOf gives -1 and setSpan
        // rejects the negative index.
        int userAgreementEnd = tvAgreement.getText().toString().lastIndexOf("议");
        int secretRightStart = tvAgreement.getText().toString().lastIndexOf("隐");
        int secretRightEnd = tvAgreement.getText().toString().lastIndexOf("策");

        int thirdPartyStart = tvAgreement.getText().toString().lastIndexOf("第");
        int thirdPartyEnd = tvAgreement.getText().toString().lastIndexOf("单");

        SpannableStringBuilder builder = new SpannableStringBuilder(tvAgreement.getText().toString());
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so none of
        // the three links would respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        android.text.style.ClickableSpan userAgreementClickable = new android.text.style.ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/logis_app/UserAgreementActivity")
                        .withString("title", getString(R.string.user_agreement_title))
                        .withString("url", "https://platform.freight.example/driver_agreement.html")
                        .navigation();
            }
        };
        // setSpan takes an exclusive end, hence the +1 so the end marker is included, e.g. start 5
        // and end 10 give the range 5 to 11, covering characters 5 through 10.
        builder.setSpan(userAgreementClickable, userAgreementStart, userAgreementEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        android.text.style.ClickableSpan secretRightClickable = new android.text.style.ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/logis_app/SecretRightActivity").navigation();
            }
        };
        builder.setSpan(secretRightClickable, secretRightStart, secretRightEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        android.text.style.ClickableSpan thirdPartyClickable = new android.text.style.ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/logis_app/UserAgreementActivity")
                        .withString("title", getString(R.string.account_share_third))
                        .withString("url", "https://platform.freight.example/third_privacy.html")
                        .navigation();
            }
        };
        builder.setSpan(thirdPartyClickable, thirdPartyStart, thirdPartyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The three ranges are colored with one shared color resource, matching the clickable
        // ranges exactly.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.m7.imkfsdk.R.color.color_3d8dff)), userAgreementStart, userAgreementEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.m7.imkfsdk.R.color.color_3d8dff)), secretRightStart, secretRightEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.m7.imkfsdk.R.color.color_3d8dff)), thirdPartyStart, thirdPartyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The spans exist only on the builder until this call, so it must come after every
        // setSpan.
        tvAgreement.setText(builder);



    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view) {
        String username = livUsername.getText();
        // The empty check runs before the format check, so a blank field shows the "is null"
        // message rather than the "not mobile" one.
        if (TextUtils.isEmpty(username)) {
            showToast(R.string.regist_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(username)) {
            showToast(R.string.login_username_not_mobile);
            return;
        }
        VerifyCodeDialog dialog = new VerifyCodeDialog(this);
        dialog.setOnCheckListener(new VerifyCodeDialog.CheckListener() {
            @Override
            public void checkSuccess(String ticket) {
                // The phone number is read again when the dialog succeeds, so an edit made while
                // the dialog was open is what gets sent, together with the dialog's ticket.
                mPresenter.getCheckSms(livUsername.getText(),ticket);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tvRegist)
    public void onRegistClick(View view) {
        String phone = livUsername.getText();
        String pwd = livPwd.getText();
        String repPwd = livPwdRepeat.getText();
        String captchaCode = livSms.getText();
        // No checks happen here; all four field values and the checkbox state go to the presenter
        // as they are.
        mPresenter.regist(phone, pwd, repPwd, captchaCode, cbAgreement.isChecked());
    }

    @OnClick(R.id.tvToLogin)
    public void onToLoginClick(View view) {
        finish();
    }

    /**
     * Static and given only the TextView, so the countdown listener holds that view but not the
     * activity; onFinish uses App.instance resources for the same reason.
     */
    private static void startCountDown(final TextView tvCheckCode) {
        // The button stays disabled from the first tick until onFinish re-enables it and sets the
        // resend label.
        tvCheckCode.setEnabled(false);
        CountDownUtil.registCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onTick(String time) {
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
    public void registSuccess(LoginVo loginVo) {
        // The LoginVo travels as a Parcelable extra under the key "loginVo"; this screen is not
        // finished, so it stays on the back stack.
        ARouter.getInstance().build("/logis_app/DriverAuthActivity").withParcelable("loginVo", loginVo).navigation();
    }

    @Override
    public void getCheckCodeSuccess() {
        // The countdown starts only once the presenter reports that the SMS request succeeded, not
        // when the button is tapped.
        startCountDown(tvCheckCode);
    }

    @Override
    public void getImgSuccess(String tag) {
        Logger.v("===img",tag);
    }

    @Override
    public void onDestroy() {
        // Detaches from CountDownUtil before the base teardown runs.
        CountDownUtil.unRegist();
        super.onDestroy();
    }

    @OnClick(R.id.tvsms_imgview)
    public void onCheckCodeClickImg(View view) {
        // The URL never changes, so the disabled caches are what make each tap on the image load a
        // new captcha.
        Glide.with(this)
                .load("https://service.freight.example/account/createCode")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(tvsms_imgview);
    }

}
