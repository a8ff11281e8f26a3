/*
 * Shows one banner in a WebView, using the BannerVo that ARouter injects from the intent. initView
 * chooses between loading a remote page and rendering inline HTML, and onDestroy tears the WebView
 * down before the activity's own teardown.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.network.vo.BannerVo;
import com.ys.logisticsdriverszt.R;

import butterknife.BindView;

/**
 * A banner's detail: the page at its url when urlFlag is 1, else its own content (HTML).
 */
@Route(path = "/logis_app/BannerDetailActivity")
public class BannerDetailActivity extends MBaseActivity {
    @Autowired(name = "bannerVo")
    BannerVo bannerVo;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_banner_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // bannerVo must already be injected at this point; a launch without the extra throws a
        // NullPointerException here.
        setTitle(bannerVo.getBannerName());
        if (bannerVo.getUrlFlag() == 1) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(bannerVo.getUrl());
        } else {
            // Both the base URL and the history URL are null. Null content is replaced by an empty
            // string, which gives a blank page instead of an exception.
            webView.loadDataWithBaseURL(null, bannerVo.getContent() == null ? "" : bannerVo.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
