/*
 * Second step of password recovery. It receives the phone number and the verified check code as
 * route extras, which fill mobile and checkCode. The user types the new password twice, and on
 * save all four values go to PasswordPresenter.setPwd. The presenter answers through
 * setPwdSuccess, which shows a toast and closes the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PasswordPresenter;
import com.weldadex.logisticsdriverszt.view.SetPasswordView;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ForgetPwd2Activity")
public class ForgetPwd2Activity extends MBaseActivity<PasswordPresenter> implements SetPasswordView {
    @BindView(R.id.livNewPwd)
    LoginInputView livNewPwd;
    @BindView(R.id.livNewPwdRepeat)
    LoginInputView livNewPwdRepeat;
    @Autowired(name = "mobile")
    String mobile;                        //手机号
    @Autowired(name = "checkCode")
    String checkCode;                        //验证码


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_forget_pwd2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PasswordPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        //限制输入框中不能输入中文、不能输入空格、最多输入20位
        livNewPwd.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
        // Both inputs get the same filter set, so the two entries follow the same rules. Under
        // LengthFilter(20), pasting 25 characters keeps only the first 20.
        livNewPwdRepeat.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
    }

    //提交
    @OnClick(R.id.tvSave)
    public void onSaveClick(View v) {
        // Passes the raw text of both fields; any check that the new and repeated passwords match
        // is left to the presenter.
        mPresenter.setPwd(mobile, checkCode, livNewPwd.getText(), livNewPwdRepeat.getText());
    }

    //设置成功
    @Override
    public void setPwdSuccess() {
        showToast(R.string.set_pwd_success);
        // ForgetPwdActivity already finished itself when it opened this screen, so closing here
        // does not lead back to the SMS step.
        finish();
    }
}
