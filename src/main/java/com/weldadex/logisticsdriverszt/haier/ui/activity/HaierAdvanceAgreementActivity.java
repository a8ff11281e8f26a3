/*
 * Shows an advance-payment confirmation PDF for one settlement. ARouter injects settlementId and
 * receiptDate. initView sets a fixed title and passes both values to PrepaidPdfDownloader. The
 * presenter calls showPdf with the resulting location, which becomes the "pdfUrl" argument of a
 * ShowPdfJsFragment added to flContent.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.PrepaidPdfDownloader;
import com.weldadex.logisticsdriverszt.haier.ui.view.PdfDisplayView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/HaierAdvanceAgreementActivity")
public class HaierAdvanceAgreementActivity extends MBaseActivity<PrepaidPdfDownloader> implements PdfDisplayView {


    @Autowired(name = "settlementId")
    String settlementId;

    @Autowired(name = "receiptDate")
    String receiptDate;


    @Override
    public void initPresenter() {
        mPresenter = new PrepaidPdfDownloader();
        // Attaching the activity as view lets the presenter reach showPdf once it has a result.
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_advance_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A literal title instead of a string resource, so this title does not follow the app's
        // locale.
        setTitle("费用确认函");
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Both injected values are forwarded as they are. This screen does not check them for
        // null.
        mPresenter.getPdf(settlementId, receiptDate);
    }

    @Override
    public void showPdf(String pdfUrl) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        data.putString("pdfUrl", pdfUrl);
        ShowPdfJsFragment showPdfJsFragment = ShowPdfJsFragment.newInstance(data);
        transaction.add(R.id.flContent, showPdfJsFragment);
        // Each callback adds another fragment, because the transaction adds rather than replaces.
        transaction.commit();
    }
}
