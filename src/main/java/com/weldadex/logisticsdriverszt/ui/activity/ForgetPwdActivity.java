/*
 * First step of password recovery. Tapping tvCheckCode asks CheckCodePresenter to send an SMS code
 * to the number in livUsername, and getCheckCodeSuccess then disables the button and shows a
 * countdown. Once six characters are typed into livSms, a VerifyCodeDialog appears. Its
 * checkSuccess result goes to verifyCheckCode together with the phone number and the SMS code.
 * verifyCheckCodeSuccess opens ForgetPwd2Activity with the mobile and code extras and finishes
 * this screen. The countdown state lives in CountDownUtil, so it can outlast this activity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.CheckCodePresenter;
import com.weldadex.logisticsdriverszt.view.VerifyCodeView;
import com.weldadex.logisticsdriverszt.utils.CountDownUtil;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.weldadex.verifycationcode.widget.VerifyCodeDialog;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ForgetPwdActivity")
public class ForgetPwdActivity extends MBaseActivity<CheckCodePresenter> implements VerifyCodeView {
    @BindView(R.id.livUsername)
    LoginInputView livUsername;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.livSms)
    LoginInputView livSms;
    /**
     * A new dialog replaces this one each time the SMS field reaches six characters; checkSuccess
     * dismisses whichever instance is current.
     */
    VerifyCodeDialog verifyDialog;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_forget_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CheckCodePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // isFindPwdFinish is static state in CountDownUtil. If the screen is reopened while a
        // countdown is still running, the else branch calls startCountDown again with this
        // screen's TextView.
        if (CountDownUtil.isFindPwdFinish) {
            //如果上次已经倒计时完成了，恢复默认值
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            //如果未完成倒计时，继续倒计时
            startCountDown(tvCheckCode);
        }

        livSms.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //转为大写并保持光标位置
                livSms.getEditText().removeTextChangedListener(this);
                livSms.getEditText().setText(s.toString().toUpperCase());
                livSms.getEditText().setSelection(start + count);
                livSms.getEditText().addTextChangedListener(this);

                // Tests s, which has the same length as the upper-cased text. Typing the sixth
                // character of "ab12cd" opens the dialog, and deleting one character and retyping
                // it opens another.
                if (!TextUtils.isEmpty(s.toString()) && 6 == s.length()) {
                    verifyDialog = new VerifyCodeDialog(ForgetPwdActivity.this);
                    verifyDialog.setOnCheckListener(new VerifyCodeDialog.CheckListener() {
                        @Override
                        public void checkSuccess(String nVerifyCode) {
                            if (null != verifyDialog && verifyDialog.isShowing()) {
                                verifyDialog.dismiss();
                            }

                            // nVerifyCode is the dialog's own result. It is sent together with the
                            // phone number and the six-character SMS code.
                            mPresenter.verifyCheckCode(livUsername.getText(), livSms.getText(), nVerifyCode);
                        }
                    });
                    verifyDialog.show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //下一步
    @OnClick(R.id.tvNext)
    public void onNextClick(View v) {
    }

    //获取短信验证码
    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View v) {
        mPresenter.getCheckCode(livUsername.getText());
    }

    //开始倒计时
    private static void startCountDown(final TextView tvCheckCode) {
        tvCheckCode.setEnabled(false);
        CountDownUtil.findPwdCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onTick(String valueOf) {
                tvCheckCode.setText(valueOf);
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
        //开始倒计时
        startCountDown(tvCheckCode);
    }

    //校验成功
    @Override
    public void verifyCheckCodeSuccess(String mobile, String code) {
        // The "mobile" and "checkCode" keys must match what ForgetPwd2Activity's injector reads.
        // Both values come from the presenter's callback, not from the input fields, and finish
        // takes this step off the back stack.
        ARouter.getInstance().build("/logis_app/ForgetPwd2Activity")
                .withString("mobile", mobile)
                .withString("checkCode", code)
                .navigation();
        finish();
    }
}
