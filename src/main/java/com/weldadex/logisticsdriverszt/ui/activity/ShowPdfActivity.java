/*
 * Displays a PDF from a routed URL without setting a title. initView passes pdfUrl to
 * PdfDownloadPresenter2, which answers through the PdfViewerView callback showPdf. That method
 * wraps the URL in a Bundle and adds a ShowPdfJsFragment to llContent. initPresenter has to create
 * and attach the presenter before initView uses it.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PdfDownloadPresenter2;
import com.weldadex.logisticsdriverszt.view.PdfViewerView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ShowPdfActivity")
public class ShowPdfActivity extends MBaseActivity<PdfDownloadPresenter2> implements PdfViewerView {
    @Autowired(name = "pdfUrl")
    String pdfUrl;

    @Override
    public void initPresenter() {
        mPresenter = new PdfDownloadPresenter2();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        mPresenter.getPdf(pdfUrl);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showPdf(String url) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", url);
        // This screen uses llContent rather than the flContent container of the insurance screen,
        // and each callback adds one more fragment.
        ft.add(R.id.llContent, ShowPdfJsFragment.newInstance(bundle));
        ft.commit();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_show_pdf;
    }
}
