/*
 * Collects feedback text in an FJEditTextCount and submits it through ComplaintPresenter when the
 * bound view is tapped. The activity serves as the presenter's TipView. initView resizes the
 * content, sets the title and applies a dark status bar theme.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.ComplaintPresenter;
import com.weldadex.logisticsdriverszt.view.TipView;
import com.weldadex.logisticsdriverszt.widget.FJEditTextCount;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

/**
 * 意见反馈
 */

@Route(path = "/logis_app/FeedbackActivity")
public class FeedbackActivity extends MBaseActivity<ComplaintPresenter> implements TipView {
    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;
    
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_feedback;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new ComplaintPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.feedback_title);
        StatusBarUtil.setStatusBarDarkTheme(activity,true);
    }

    /**
     * The click target is given as a raw resource id, not an R constant, so it must equal the id
     * of the submit view in this layout.
     */
    @OnClick(2131363544)
    public void onSubmitClick(View view) {
        // Sends the field's current text as it is; this screen does no checks of its own before
        // submitting.
        mPresenter.complaint(fjEdit.getText());
    }

}
