/*
 * Shows an insurance PDF. The route delivers pdfUrl, initView hands it to PdfDownloadPresenter,
 * and the presenter calls back showPdf with the URL to display. showPdf then places a
 * ShowPdfJsFragment in the flContent container. The presenter must be created and attached in
 * initPresenter before initView calls getPdf.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PdfDownloadPresenter;
import com.weldadex.logisticsdriverszt.view.PdfPreviewView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ShowInsuranceActivity")
public class ShowInsuranceActivity extends MBaseActivity<PdfDownloadPresenter> implements PdfPreviewView {
    @Autowired(name = "pdfUrl")
    String pdfUrl;

    @Override
    public void initPresenter() {
        mPresenter = new PdfDownloadPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.show_insurance_title);
        StatusBarUtil.setStatusBarDarkTheme(activity,true);
        // Route injection must already have filled pdfUrl; a null value is passed to the presenter
        // unchanged.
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
        // This uses add rather than replace, so a second callback stacks another fragment over the
        // first.
        ft.add(R.id.flContent, ShowPdfJsFragment.newInstance(bundle));
        ft.commit();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_show_insurance;
    }
}
