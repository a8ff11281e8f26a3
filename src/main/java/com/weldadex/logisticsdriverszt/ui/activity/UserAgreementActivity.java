/*
 * Shows a web page in a WebView, taking its heading and address from the pageTitle and pageUrl
 * fields, which are filled from the "title" and "url" intent extras. initView configures the
 * WebView, loads the address with a time query appended, and installs a client. The client sends
 * any link containing ".pdf" to a separate PDF screen and loads every other link in place. Both
 * the hardware back key and the back button step back through the page history first and close the
 * screen only when there is none. onDestroy clears history, form data and WebView databases before
 * destroying the view.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import java.io.File;

@Route(path = "/logis_app/UserAgreementActivity")
public class UserAgreementActivity extends MBaseActivity {

    /**
     * Filled from the "url" extra; initView appends a time query to it before loading.
     */
    @Autowired(name = "url")
    String pageUrl;
    @Autowired(name = "title")
    String pageTitle;

    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_user_agreement;
    }

    @Override
    public void initPresenter() {}

    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(pageTitle);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        webView.getSettings();
        WebSettings webSettings = webView.getSettings();
        // Clears the cache before loading so the page and its resources are fetched fresh,
        // consistent with the LOAD_NO_CACHE mode set below.
        webView.clearCache(true);
        //启用js脚本
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        //打开页面时， 自适应屏幕
        webSettings.setUseWideViewPort(true);
        // 不允许多窗口
        webSettings.setSupportMultipleWindows(false);
        // Together with the wide viewport, this scales the page out so its full width fits the
        // screen on first display.
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE always fetches from the network and ignores any cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许使用网络数据库
        webSettings.setDatabaseEnabled(true);
        // 允许使用 DOM 本地存储
        webSettings.setDomStorageEnabled(true);
        // 地理位置访问权限
        webSettings.setGeolocationEnabled(true);
        // 最高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends the current time in milliseconds as a "time" query, so each load has a distinct
        // address and no stale copy is served. For example, an address X becomes X?time= followed
        // by the millisecond count.
        webView.loadUrl(pageUrl + "?time=" + System.currentTimeMillis());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any certificate error instead of proceeding, so a page with
                // an SSL problem is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matches ".pdf" anywhere in the link text, including in a query. Such links go to
                // the PDF screen as the "pdfUrl" extra, and returning true stops the WebView from
                // loading them itself.
                if (url.contains(".pdf")) {
                    ARouter.getInstance().build("/logis_app/LoadPdfActivity").withString("pdfUrl", url).navigation();
                    return true;
                } else {
                    // Other links are loaded explicitly in this same view, and returning true
                    // keeps them from being handed to another app.
                    view.loadUrl(url);
                    return true;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds webView and the back button's click handler to this activity; webView is null
        // until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History and form data are cleared while the view is still alive; destroy must come after
        // every call on webView.
        webView.clearHistory();
        webView.clearFormData();
        File file = getCacheDir();
        file.delete();
        //删除数据
        deleteDatabase("webview.db");
        // Removes the WebView database files by name; deleteDatabase simply returns false if a
        // file does not exist.
        deleteDatabase("webviewCache.db");
        webView.destroy();
    }


    /**
     * 返回键优先回退网页历史
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only a back key press with page history is consumed here; every other case falls through
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.imgbtnBack)
    public void onViewClicked() {
        // Applies the same history-first rule as onKeyDown to the on-screen back button.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
