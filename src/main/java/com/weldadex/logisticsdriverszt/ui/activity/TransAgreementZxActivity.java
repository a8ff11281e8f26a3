/*
 * Shows a PDF agreement with a single fixed title, routed with just a pdfUrl. initView passes the
 * url to PdfDownloadPresenter3. The presenter calls showPdf through the AgreementPdfView interface
 * with the url to display. That url goes to a ShowPdfJsFragment added to flContentZx.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PdfDownloadPresenter3;
import com.weldadex.logisticsdriverszt.view.AgreementPdfView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/TransAgreementZxActivity")
public class TransAgreementZxActivity extends MBaseActivity<PdfDownloadPresenter3> implements AgreementPdfView {

    @Autowired(name = "pdfUrl")
    String pdfUrl;

    @Override
    public void initPresenter() {
        // Set here because initView calls mPresenter.getPdf and needs it attached first.
        mPresenter = new PdfDownloadPresenter3();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trans_agreement_ax;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.order_list_detail_trans_agreement_title_zx);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        mPresenter.getPdf(pdfUrl);
    }

    @Override
    public void showPdf(String url) {
        // Each call adds a new fragment rather than replacing one, and the commit runs
        // asynchronously.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", url);
        transaction.add(R.id.flContentZx, ShowPdfJsFragment.newInstance(bundle));
        transaction.commit();
    }
}
