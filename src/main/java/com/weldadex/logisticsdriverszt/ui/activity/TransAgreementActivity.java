/*
 * Shows a transport agreement PDF from a routed url. ARouter supplies pdfUrl and two flags, and
 * initView picks the title from the flags. initView then asks PdfPresenter to fetch the document,
 * passing the single flag. The presenter answers through the ReceiptPdfView callback showPdf,
 * which places a ShowPdfJsFragment holding the returned url into flContent.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PdfPresenter;
import com.weldadex.logisticsdriverszt.view.ReceiptPdfView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/TransAgreementActivity")
public class TransAgreementActivity extends MBaseActivity<PdfPresenter> implements ReceiptPdfView {

    @Autowired(name = "pdfUrl")
    String pdfUrl;
    @Autowired(name = "isBranchOffice")
    boolean branchOffice;
    @Autowired(name = "isSingle")
    boolean single;

    @Override
    public void initPresenter() {
        // mPresenter must be created and attached here before initView calls getPdf on it.
        mPresenter = new PdfPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_trans_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // branchOffice wins over single. Both true gives the sub-office title; only single true
        // gives the single-sign title. Single still goes to getPdf whichever title is shown.
        if (branchOffice) {
            setTitle(R.string.order_list_detail_trans_agreement_title_sub);
        } else if (single) {
            setTitle(R.string.order_list_detail_single_sign);
        } else {
            setTitle(R.string.trans_agreement_title);
        }
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        mPresenter.getPdf(pdfUrl, single);
    }

    @Override
    public void showPdf(String url) {
        // The url comes from the presenter and may differ from pdfUrl; the fragment reads it under
        // the key "pdfUrl".
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", url);
        // add, not replace: each showPdf call stacks another fragment in flContent. commit applies
        // it asynchronously.
        transaction.add(R.id.flContent, ShowPdfJsFragment.newInstance(bundle));
        transaction.commit();
    }
}
