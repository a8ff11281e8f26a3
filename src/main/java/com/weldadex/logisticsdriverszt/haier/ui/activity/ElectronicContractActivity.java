/*
 * Shows an electronic contract PDF. ARouter injects pdfUrl. initView sets a fixed title from
 * resources, turns status bar icons dark and asks a PicServerPdfDownloader for the file. The
 * downloader reports back through showPdf, which puts a ShowPdfJsFragment into flContent.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.PicServerPdfDownloader;
import com.weldadex.logisticsdriverszt.haier.ui.view.PdfPreviewView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ElectronicContractActivity")
public class ElectronicContractActivity extends MBaseActivity<PicServerPdfDownloader> implements PdfPreviewView {

    @Autowired(name = "pdfUrl")
    String pdfUrl;

    /**
     * initPresenter creates this field and attaches the activity as its view. initView calls
     * getPdf on this field rather than on mPresenter.
     */
    PicServerPdfDownloader presenter;

    @Override
    public void initPresenter() {
        presenter = new PicServerPdfDownloader();
        presenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_electronic_contract;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.trans_agreement_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Depends on initPresenter having set presenter already; if it is null, this call throws.
        presenter.getPdf(pdfUrl);
    }


    @Override
    public void showPdf(String pdfUrl) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        data.putString("pdfUrl", pdfUrl);
        ShowPdfJsFragment showPdfJsFragment = ShowPdfJsFragment.newInstance(data);
        // add, not replace: repeated callbacks leave earlier fragments in place beneath the new
        // one.
        transaction.add(R.id.flContent, showPdfJsFragment);
        transaction.commit();
    }
}
