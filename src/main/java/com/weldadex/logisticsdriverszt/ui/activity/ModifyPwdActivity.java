/*
 * Handles a password change. Three input rows collect the old password, the new password and the
 * repeated new password. The Save click passes all three to ChangePasswordPresenter.modify, and
 * results come back through PlainView. The only restriction applied on this screen is the
 * character filtering set on the fields in initView.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.ChangePasswordPresenter;
import com.weldadex.logisticsdriverszt.view.PlainView;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ModifyPwdActivity")
public class ModifyPwdActivity extends MBaseActivity<ChangePasswordPresenter> implements PlainView {
    @BindView(R.id.livOldPwd)
    LoginInputView livOldPwd;
    @BindView(R.id.livNewPwd)
    LoginInputView livNewPwd;
    @BindView(R.id.livNewPwdRepeat)
    LoginInputView livNewPwdRepeat;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_modify_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChangePasswordPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        setTitle(R.string.account_modify_pwd);
        // Each field rejects Chinese characters and spaces and caps input at 20 characters, so a
        // 25-character paste keeps only the first 20.
        livOldPwd.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
        livNewPwd.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
        livNewPwdRepeat.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});

    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        String oldPwd = livOldPwd.getText();
        String newPwd = livNewPwd.getText();
        String repeatPwd = livNewPwdRepeat.getText();
        // The keyboard is hidden through the repeat field's window first. No emptiness or match
        // check happens here; the three strings go to modify exactly as read.
        ScreenUtils.hideKeyboard(App.instance, livNewPwdRepeat);
        mPresenter.modify(oldPwd, newPwd, repeatPwd);
    }
}
