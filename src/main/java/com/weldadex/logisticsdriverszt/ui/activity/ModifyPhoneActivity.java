/*
 * Runs the phone-number verification screen in one of two modes, chosen by the isNew route extra.
 * With isNew false, it checks a code sent to the driver's current number and, on success, opens
 * ModifyPhone2Activity with that number. With isNew true, it checks a code for newMobile and sends
 * oldMobile, newMobile and the code to the presenter in one update call. ChangeMobilePresenter
 * does the requests and reports back through the CheckCodeView callbacks here. The resend
 * countdown is kept in CountDownUtil, so it carries over between visits until onDestroy resets it.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.ChangeMobilePresenter;
import com.weldadex.logisticsdriverszt.view.CheckCodeView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CountDownUtil;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.PasswordHelper;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/logis_app/ModifyPhoneActivity")
public class ModifyPhoneActivity extends MBaseActivity<ChangeMobilePresenter> implements CheckCodeView {

    /**
     * ARouter fills these from the intent extras. isNew keeps its default of false when its extra
     * is absent, while the two strings become null.
     */
    @Autowired(name = "isNew")
    public boolean isNew;
    @Autowired(name = "oldMobile")
    public String oldMobile;
    @Autowired(name = "newMobile")
    public String newMobile;

    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.tvStatu)
    TextView tvStatu;
    @BindView(R.id.etCode)
    VerifyCodeEditText etCode;

    /**
     * The code type sent with every getCheckCode request from this screen, in both modes.
     */
    private String checkCodeType = "0";

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChangeMobilePresenter();
        mPresenter.attachView(this, this);
    }

    /**
     * Snapshot of the logged-in user, taken in initView. The click handler and the old-number
     * verification read the driver's mobile from it.
     */
    private LoginVo loginVo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The countdown flag is static, so a countdown started on an earlier visit is resumed here
        // instead of showing the send label again.
        if (CountDownUtil.isModifyPhoneFinish) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            startCountDown(tvCheckCode);
        }
        loginVo = LoginManager.getInstance().getLoginVo();
        // New mode shows newMobile masked. Old mode shows the stored driver's number masked, and
        // leaves the status text unchanged when no driver record exists.
        if (isNew) {
            tvStatu.setText("当前绑定新手机号:" + HideDataUtil.hidePhoneNo(newMobile));
        } else {
            if (loginVo != null && loginVo.getDriver() != null) {
                tvStatu.setText("当前绑定手机号:" + HideDataUtil.hidePhoneNo(loginVo.getDriver().getMobile()));
            }
        }
        etCode.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String s) {

            }

            @Override
            public void onComplete(String s) {
                // A request goes out only once all six digits are entered; any other length is
                // ignored.
                if (!TextUtils.isEmpty(s) && 6 == s.length()) {
                    if (isNew) {
                        //对新手机号验证
                        mPresenter.updateNewMobile(oldMobile, newMobile, s);

                    } else if (loginVo != null && loginVo.getDriver() != null) {
                        //老手机号验证，完成之后跳到设置新手机号页面
                        mPresenter.verifyCheckCode(loginVo.getDriver().getMobile(), s);
                    }
                }
            }

            @Override
            public void onClear() {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Resetting CountDownUtil here drops any running countdown, so the next visit starts with
        // the send label.
        CountDownUtil.resetAll();
        super.onDestroy();
    }

    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.tvCheckCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvCheckCode:
                // When no login snapshot or driver record is loaded, a tap sends nothing.
                // Otherwise, new mode sends the code to newMobile and old mode sends it to the
                // driver's stored mobile.
                if (loginVo != null) {
                    if (loginVo.getDriver() != null) {
                        if (isNew) {
                            mPresenter.getCheckCode(newMobile, checkCodeType);
                        } else {
                            mPresenter.getCheckCode(loginVo.getDriver().getMobile(), checkCodeType);
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void verifyCheckCodeSuccess(String mobile, String code) {
        // Only old-number mode moves on from here: the verified mobile is passed forward and this
        // screen closes. New mode finishes through updateSuccess instead.
        if (!isNew) {
            ARouter.getInstance().build("/logis_app/ModifyPhone2Activity").withString("mobile", mobile).navigation();
            finish();

        }
    }

    @Override
    public void getCheckCodeSuccess() {
        // The countdown starts only after the presenter reports that the code was sent, so a
        // failed request leaves the button enabled.
        startCountDown(tvCheckCode);
    }

    /**
     * Disables the button while the countdown runs and shows the remaining time on each tick. When
     * it finishes, the button is re-enabled with the resend label and the status line shows the
     * unmasked number.
     */
    private void startCountDown(final TextView tvCheckCode) {
        tvCheckCode.setEnabled(false);
        CountDownUtil.modifyPhoneCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onFinish() {
                tvCheckCode.setEnabled(true);
                tvCheckCode.setText(App.instance.getResources().getString(R.string.check_code_resend));
                if (isNew) {
                    tvStatu.setText("验证码已发送到:" + newMobile);
                } else {
                    tvStatu.setText("验证码已发送到:" + oldMobile);
                }
            }

            @Override
            public void onTick(String time) {
                tvCheckCode.setText(time);
            }
        });
    }

    @Override
    public void updateSuccess(boolean isNew) {
        // Writes newMobile into the cached login's account mobile, login name and driver mobile,
        // skipping any part that is null, then stores the login back.
        LoginVo user = LoginManager.getInstance().getLoginVo();
        if (user != null && user.getAccount() != null) {
            user.getAccount().setMobile(newMobile);
            user.getAccount().setLoginName(newMobile);
        }
        if (user != null && user.getDriver() != null) {
            user.getDriver().setMobile(newMobile);
        }
        LoginManager.getInstance().updateLoginVo(user);
        //保存手机号到登录页面手机号处
        PasswordHelper.saveUserName(this, newMobile, true);
        // This reads the isNew argument passed by the presenter, which shadows the field of the
        // same name.
        if (isNew) {
            showToast(getResources().getString(R.string.update_mobile_success));
        }
        // Posts a Message2 with code 131094 and no payload, then calls AppConstants.exit and opens
        // the login screen.
        EventBus.getDefault().post(new Message2<>(131094, null));
        AppConstants.exit();
        ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
    }

}
