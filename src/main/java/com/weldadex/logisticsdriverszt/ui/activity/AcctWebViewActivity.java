package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The account signing page: loads the signing URL that PayeeApi.signPayee returned. Nothing in the
 * signing request tells the page where to return, so signing ends when the driver leaves the page
 * by the back key or the title bar's back. The screen that opened it is then told through
 * EventBus: 8224 for a payee (AddPayeeActivity adds the payee), 8225 for a bank card
 * (AddPayee2Activity adds the card); the server answers there whether signing was done. App keeps
 * swipe-back off this screen, so a swipe while signing on the page does not close it.
 */
@Route(path = "/logis_app/AcctWebViewActivity")
public class AcctWebViewActivity extends MBaseActivity {

    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @Autowired(name = "url")
    String url;
    @Autowired(name = "isPayee")
    boolean isPayee;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_acct_webview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.acct_sign_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The signing pages follow one another inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MBaseActivity's title-bar back only finishes; here it ends signing as the back key does.
        View back = findViewById(R.id.imgbtnBack);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Leaving the page ends signing: posted once, however often back is pressed while closing.
     */
    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            EventBus.getDefault().post(new Message2<>(isPayee ? 8224 : 8225, null));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
