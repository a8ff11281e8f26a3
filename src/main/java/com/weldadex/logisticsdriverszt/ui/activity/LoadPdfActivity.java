/*
 * Shows a PDF in a WebView by loading a bundled HTML page from the app's assets and passing the
 * document address to it as the page's query string. The address arrives through ARouter injection
 * into pdfUrl. ButterKnife binds the views in onCreate. initView then configures the WebView,
 * links a progress bar to page loading and starts the load. onDestroy tears the WebView down
 * before the base class finishes destroying the activity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/LoadPdfActivity")
public class LoadPdfActivity extends MBaseActivity {
    @BindView(R.id.pbPdf)
    ProgressBar pbPdf;
    @BindView(R.id.wvPdf)
    LollipopFixedWebView wvPdf;
    private WebSettings webSettings;
    /**
     * Stays null when the launching intent has no "pdfUrl" extra, and in that case initView loads
     * nothing.
     */
    @Autowired(name = "pdfUrl")
    String pdfUrl;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_load_pdf;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // WebChromeClient reports progress from 0 to 100, so using the same maximum lets each
        // value pass straight to the bar.
        pbPdf.setMax(100);
        wvPdf.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings = wvPdf.getSettings();

        // The asset page is itself a file URL, so these flags together with JavaScript let its
        // scripts run and reach other file and cross-origin resources.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setSupportZoom(true);//支持缩放
        //缩放操作
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        // Fixing text zoom at 100 percent keeps the system font-size setting from rescaling the
        // page.
        webSettings.setTextZoom(100);
        //监听所有连接
        wvPdf.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        wvPdf.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbPdf.setProgress(newProgress);
                // The bar is hidden once a load completes, and nothing in this class makes it
                // visible again for later loads.
                if (newProgress == 100) {
                    pbPdf.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        if (pdfUrl != null) {
            wvPdf.loadUrl("file:///android_asset/index.html?" + pdfUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pbPdf and wvPdf are assigned here, only after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        if (wvPdf != null) {
            // The page is blanked and its history cleared, then the view is detached from its
            // parent so it is out of the view tree when destroyed. Nulling the field makes a later
            // pass skip this block.
            wvPdf.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvPdf.clearHistory();
            ((ViewGroup) wvPdf.getParent()).removeView(wvPdf);
            wvPdf.destroy();
            wvPdf = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
    }
}
