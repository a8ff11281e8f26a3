/*
 * Shows a page from a constant address in a WebView, using the same settings as the rule page, and
 * keeps the links it follows inside this view. initView sets the title from resources, configures
 * the WebView and loads the page with a timestamp query. It then installs a client that handles
 * certificate errors and link loading. The back key and the back button step through web history
 * before closing the screen. onDestroy clears history, form data and cache databases, then
 * destroys the view.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/SecretRightActivity")
public class SecretRightActivity extends MBaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initPresenter() {

    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        setTitle(R.string.secret_right_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        WebSettings webSettings = webView.getSettings();
        webView.clearCache(true);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The millisecond timestamp query makes each load a new URL, so a stale copy is not
        // reused.
        webView.loadUrl("https://platform.example/secret_right.html?time=" + System.currentTimeMillis());
        // The callbacks below govern certificate errors and link navigation in this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops the load on any certificate error instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps each link that reaches this
                // callback in this same WebView rather than handing it elsewhere.
                view.loadUrl(url);
                //   若是WebViewClient.shouldOverrideUrlLoading()方法回传true的话，

                //   表示由客户程序自行处理， WebView将不处理；若是传回false，

                //   WebView会自动在目前的WebView中开启新的url。
                return true;
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearHistory();
        webView.clearFormData();
        getCacheDir().delete();
        //删除数据库信息
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        webView.destroy();
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key pops web history while there is any; otherwise the base class handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {

        return R.layout.logis_activity_user_agreement;
    }


    @OnClick(R.id.imgbtnBack)
    public void onViewClicked() {
        // With no web history left, the button closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
