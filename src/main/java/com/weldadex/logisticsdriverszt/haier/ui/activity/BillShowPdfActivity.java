/*
 * Shows a bill PDF under a title supplied by the caller. ARouter injects billTitle and pdfUrl from
 * the intent. initView sets the title, switches the status bar to dark icons and asks the
 * SignedPdfDownloader presenter for the PDF. The presenter answers through showPdf, which places a
 * ShowPdfJsFragment in the flContent container.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.SignedPdfDownloader;
import com.weldadex.logisticsdriverszt.haier.ui.view.PdfShowView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/BillShowPdfActivity")
public class BillShowPdfActivity extends MBaseActivity<SignedPdfDownloader> implements PdfShowView {

    @Autowired(name = "title")
    String billTitle;

    @Autowired(name = "pdfUrl")
    String pdfUrl;


    @Override
    public void initPresenter() {
        // mPresenter must exist and have this activity attached before initView calls getPdf on
        // it.
        mPresenter = new SignedPdfDownloader();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bill_show_pdf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(billTitle);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Loading starts here, so the page stays empty until the presenter calls back showPdf.
        mPresenter.getPdf(pdfUrl);
    }

    @Override
    public void showPdf(String pdfUrl) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        // ShowPdfJsFragment reads its source from this "pdfUrl" key.
        data.putString("pdfUrl", pdfUrl);
        ShowPdfJsFragment showPdfJsFragment = ShowPdfJsFragment.newInstance(data);
        // The transaction uses add rather than replace, so every showPdf call stacks one more
        // fragment in flContent.
        transaction.add(R.id.flContent, showPdfJsFragment);
        transaction.commit();
    }
}
