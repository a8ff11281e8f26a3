/*
 * Shows a web page in a WebView whose URL is fetched by ShopUrlPresenter. initData asks the
 * presenter for the URL, and the presenter answers through setUrl, which loads it only when it is
 * non-null and non-empty. initView sets the title, dark status-bar text, the WebView settings and
 * its client. The back key walks the page history before leaving, and onDestroy destroys the
 * WebView before the base teardown.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.ShopUrlPresenter;
import com.weldadex.logisticsdriverszt.view.WebUrlView;
import com.winspread.base.util.Logger;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/logis_app/ShopActivity")
public class ShopActivity extends MBaseActivity<ShopUrlPresenter> implements WebUrlView {

    @BindView(R.id.shopView)
    WebView webView;

    private String url;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getShopUrl();
    }

    @Override
    public void initPresenter() {
        mPresenter = new ShopUrlPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_shop);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        Logger.d("this is initView func ...........................");

        // JavaScript is on, the wide viewport with overview mode fits pages to the screen width,
        // and text zoom stays at 100 percent whatever the system font size.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true);//图片按照自适应扩大加载
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//兼容内容适应到webview的大小
        webView.getSettings().setTextZoom(100);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back first returns to the previous page inside the WebView; only when it has no history
        // does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setUrl(String url) {
        Logger.d(".............setUrl url is " + url);
        this.url = url;
        if (this.url != null && !this.url.isEmpty()) {
            webView.loadUrl(this.url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
