/*
 * Lists the agreements a driver can open. There are two fixed rows whose taps go through
 * DriverSignPresenter, and one row for each payee. The payee rows are built after the presenter
 * answers the request made in initView. initView uses mPresenter, so it relies on initPresenter
 * having already created and attached it. The answer comes back through the PayListView callback
 * getPayListSuccess, which rebuilds llPayees completely each time it is called.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.DriverSignPresenter;
import com.weldadex.logisticsdriverszt.view.PayListView;
import com.weldadex.network.vo.PayeeVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;

/**
 * 电子运输合同: the driver's transport contract (opened when signed, else the signing page), the
 * contract of the ZX channel, and the agreement signed with each payee.
 */
@Route(path = "/logis_app/AgreementActivity")
public class AgreementActivity extends MBaseActivity<DriverSignPresenter> implements PayListView {
    @BindView(R.id.llPayees)
    LinearLayout llPayees;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_agreement;
    }

    @Override
    public void initPresenter() {
        mPresenter = new DriverSignPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.account_transport_contract);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The payee list is requested each time the screen is created, and the answer arrives in
        // getPayListSuccess.
        mPresenter.getPayeeList();
    }

    @OnClick(R.id.rlTransAgreement)
    public void onTransAgreementClick(View view) {
        // Both arguments are passed as null, and the presenter alone decides which page opens.
        mPresenter.getDriverSignDetail(null, null);
    }

    @OnClick(R.id.rlZxAgreement)
    public void onZxAgreementClick(View view) {
        mPresenter.checkSignStatusZx();
    }

    /**
     * One row a payee; a tap opens the agreement signed with that payee.
     */
    @Override
    public void getPayListSuccess(ArrayList<PayeeVo> data) {
        // Old rows are removed first, so a second answer replaces the list instead of appending to
        // it. A null list therefore leaves the container empty.
        llPayees.removeAllViews();
        if (data == null) {
            return;
        }
        for (PayeeVo payeeVo : data) {
            // attachToRoot is false, so the row takes llPayees's layout params but is only added
            // by addView below. The item layout's root must be a TextView, or the cast throws.
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.logis_item_agreement_payee, llPayees, false);
            row.setText(getString(R.string.agreement_payee, payeeVo.getPayeeName()));
            // payeeVo is the loop variable, so each listener keeps its own payee. Only that
            // payee's id card is passed on to the next screen.
            row.setOnClickListener(v -> ARouter.getInstance().build("/logis_app/PayeeAgreementActivity")
                    .withString("idCard", payeeVo.getIdCard())
                    .navigation());
            llPayees.addView(row);
        }
    }
}
