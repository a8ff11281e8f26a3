/*
 * Displays a payee agreement PDF. initView asks the presenter for the document based on idCard,
 * and the presenter answers through showPdf with a URL. That URL is then shown in a
 * ShowPdfJsFragment placed in flContent.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PayeeAgreementPresenter;
import com.weldadex.logisticsdriverszt.view.StatementPdfView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/PayeeAgreementActivity")
public class PayeeAgreementActivity extends MBaseActivity<PayeeAgreementPresenter> implements StatementPdfView {
    /**
     * Filled from the route extra "idCard"; it is null when the caller passed none.
     */
    @Autowired(name = "idCard")
    String idCard;

    @Override
    public void initPresenter() {
        mPresenter = new PayeeAgreementPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_payee_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.pay_agreement_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Without an idCard the generic document is requested through getPdf(null); otherwise the
        // URL is looked up for that idCard.
        if (idCard == null) {
            mPresenter.getPdf(null);
        } else {
            mPresenter.getPdfUrl(idCard);
        }
    }

    @Override
    public void showPdf(String url) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The URL is passed under "pdfUrl" in the bundle given to newInstance.
        bundle.putString("pdfUrl", url);
        ShowPdfJsFragment showPdfJsFragment = ShowPdfJsFragment.newInstance(bundle);
        // The fragment is added rather than replaced, so each showPdf call puts another fragment
        // into flContent.
        fragmentTransaction.add(R.id.flContent, showPdfJsFragment);
        fragmentTransaction.commit();
    }
}
