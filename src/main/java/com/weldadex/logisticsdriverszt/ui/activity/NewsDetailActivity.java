/*
 * Shows a news entry whose content comes entirely from the NewsVo.ListBean that ARouter injects
 * from the "newsVo" extra. Nothing is fetched, and initPresenter sets no presenter.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.network.vo.NewsVo;
import com.ys.logisticsdriverszt.R;

import butterknife.BindView;

/**
 * A news item as the list gives it: its title, publication time and picture.
 */
@Route(path = "/logis_app/NewsDetailActivity")
public class NewsDetailActivity extends MBaseActivity {
    @Autowired(name = "newsVo")
    NewsVo.ListBean newsVo;

    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;

    @BindView(R.id.tvNewsTime)
    TextView tvNewsTime;

    @BindView(R.id.ivNewsPic)
    ImageView ivNewsPic;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_news_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.news_detail_title);
        // newsVo must already be injected when initView runs; a launch without the extra throws
        // here.
        tvNewsTitle.setText(newsVo.getTitle());
        // The time is shown exactly as the entry carries it, with no formatting.
        tvNewsTime.setText(newsVo.getCreateTime());
        // The getZoomGraph value is handed to ImageLoadUtil as the source of the picture.
        ImageLoadUtil.load(newsVo.getZoomGraph(), ivNewsPic);
    }
}
