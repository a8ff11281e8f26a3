// Stand-in for AgentWeb's PreAgentWeb (not served): builds the WebView and its progress bar inside the parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PreAgentWeb {
    private final WebView webView;
    private boolean ready;

    PreAgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        int height = (int) (2 * activity.getResources().getDisplayMetrics().density);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // A plain WebViewClient keeps every link inside this WebView, whereas AgentWeb's default
        // client also hands schemes such as tel: and mailto: to other apps.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        parent.addView(frame, layoutParams);
    }

    /** Turns on JavaScript and DOM storage, as AgentWeb's default settings do. */
    public PreAgentWeb ready() {
        if (!ready) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            ready = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        webView.loadUrl(url);
        return new AgentWeb(webView);
    }
}
