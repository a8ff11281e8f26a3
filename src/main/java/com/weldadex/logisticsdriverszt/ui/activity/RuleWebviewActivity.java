/*
 * Shows a web page inside a WebView bound from the layout, with the page address and title taken
 * from routed intent extras. initView expects pageUrl, pageTitle and webView to be set already. It
 * then configures the WebView settings and loads the page. The back key and the back button both
 * step through web history before closing the screen. onDestroy wipes history, form data and cache
 * databases, detaches the view and destroys it.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/RuleWebviewActivity")
public class RuleWebviewActivity extends MBaseActivity {


    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @Autowired(name = "url")
    String pageUrl;
    @Autowired(name = "title")
    String pageTitle;

    @Override
    public void initPresenter() {

    }


    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // pageTitle is null when no title extra was passed.
        setTitle(pageTitle);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        WebSettings webSettings = webView.getSettings();
        webView.clearCache(true);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Together with clearCache above, LOAD_NO_CACHE makes each visit fetch the page from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appending the current millisecond time makes every URL distinct, so no stored copy is
        // reused; for example, pageUrl "a/rule" becomes "a/rule?time=123456".
        webView.loadUrl(pageUrl + "?time=" + System.currentTimeMillis());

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
        // The view is detached from its parent before destroy() so the layout no longer holds a
        // destroyed WebView.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history; only when there is none does the base class handle the
        // key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_rule_webview;
    }


    @OnClick(R.id.imgbtnBack)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
