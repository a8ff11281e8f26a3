/*
 * Displays a PDF in a WebView through the pdf.js viewer page bundled in the app's assets, passing
 * the file path from the arguments as the viewer's file parameter. initData reads the path and a
 * single-page flag. initView configures the WebView, loads the viewer and, for single-page use,
 * exposes PdfJsBridge to the page's script under the name Android. A progress bar tracks loading
 * and disappears at 100, and onDestroy takes the WebView down.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.weldadex.logisticsbase.message.Message2;
import com.winspread.base.PresenterFragment;
import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

public class ShowPdfJsFragment extends PresenterFragment {
    @BindView(R.id.wvPdf)
    LollipopFixedWebView webview;
    @BindView(R.id.pbPdf)
    ProgressBar pbPdf;
    private String pdfUrl;
    /**
     * From the "isSingle" argument; the script bridge is added only when this is true.
     */
    private boolean singlePage;
    private WebSettings settings;

    public static ShowPdfJsFragment newInstance(@Nullable Bundle bundle) {
        ShowPdfJsFragment fragment = new ShowPdfJsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_show_pdfjs, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        pbPdf.setMax(100);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        settings = webview.getSettings();
        // File access is needed because both the viewer page and the PDF are loaded from file
        // URLs.
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextZoom(100);
        // Every link is loaded in this same WebView instead of being handed to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbPdf.setProgress(newProgress);
                // The bar hides only once loading reports 100.
                if (newProgress == 100) {
                    pbPdf.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // pdfUrl is filled by initData; if it is still null, nothing is loaded and the view stays
        // blank.
        if (pdfUrl != null)
            webview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=file://" + pdfUrl);
        if (singlePage) {
            webview.addJavascriptInterface(new PdfJsBridge(), "Android");
        }

    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            pdfUrl = getArguments().getString("pdfUrl");
            singlePage = getArguments().getBoolean("isSingle");
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Called by the viewer page's script; toBottom posts a type 8228 Message2 with no payload on
     * EventBus for subscribers elsewhere.
     */
    public class PdfJsBridge {
        @JavascriptInterface
        public void toBottom() {
            EventBus.getDefault().post(new Message2<>(8228, null));
        }
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // Loads a blank page and clears the history, then detaches the WebView from its parent
            // so it is no longer in the layout when destroyed; the field is then nulled so a
            // second pass skips this block.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

}
