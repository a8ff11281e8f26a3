/*
 * Handles account closure through AccountCancelPresenter. A confirmation dialog guards the call to
 * cancelNew, and the complaint button calls the presenter's complaint. delAccountSuccess arrives
 * through CancelAccountView, ends the local session and opens the sign-in route.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.AccountCancelPresenter;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.view.CancelAccountView;
import com.weldadex.network.vo.CancelAccountVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

/**
 * 注销账号: tells what closing the account means; after a confirmation the account is closed on
 * the server (security/acctClose) and the app goes back to the sign-in screen with the session
 * cleared. A driver who cannot close it here asks the platform to (a complaint "注销账号").
 */
@Route(path = "/logis_app/DelAccountActivity")
public class DelAccountActivity extends MBaseActivity<AccountCancelPresenter> implements CancelAccountView {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_del_account;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AccountCancelPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.account_del);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @OnClick(R.id.tvCancelAccount)
    public void onCancelAccountClick(View view) {
        // Only a positive button is set, so closing the dialog any other way leaves the account
        // unchanged.
        new CustomDialog.Builder(this)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage(R.string.del_account_confirm)
                .setLineShow(true)
                .setPositive(getResources().getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed before the closure request starts.
                    mPresenter.cancelNew();
                })
                .create().show();
    }

    @OnClick(R.id.tvComplaint)
    public void onComplaintClick(View view) {
        // The complaint request is made at once, without a confirmation dialog.
        mPresenter.complaint();
    }

    @Override
    public void delAccountSuccess(CancelAccountVo vo) {
        // exit runs first, so the sign-in screen opens after the closed account's local state is
        // gone.
        AppConstants.exit();
        ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
    }
}
