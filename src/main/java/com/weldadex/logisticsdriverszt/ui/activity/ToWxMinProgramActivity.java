package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.bankselect.R;
import com.weldadex.logisticsbase.base.MBaseActivity;

@Route(path = "/logis_app/ToWxMinProgramActivity")
public class ToWxMinProgramActivity extends MBaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.ys.logisticsdriverszt.R.id.webView)
    WebView webView;

    /**
     * ARouter fills this from the extra named "url"; it is only read back by getData.
     */
    @Autowired(name = "url")
    String url;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return com.ys.logisticsdriverszt.R.layout.activity_to_wx_min_program;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("跳转青易办小程序");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url returns false, so the WebView handles it itself.
                if (url == null) return false;
                try {
                    if (url.startsWith("weixin://")) { //自定义scheme
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        // NEW_TASK lets the target app start in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // This screen closes once the hand-off succeeds.
                        finish();
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                // Pages outside the asset folder lose the "my" interface, so only the bundled page
                // can call getData; the removal applies from the next page load on.
                if (!url.startsWith("file:///android_asset/")) {
                    webView.removeJavascriptInterface("my");
                }
                // The link is loaded here and true is returned, so the WebView does not also load
                // it.
                webView.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();

        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置缓存
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        // File access stays on for the asset page, but file-URL pages cannot read other files or
        // other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);

        //注册一个js方法
        webView.addJavascriptInterface(new WebJsInterface(), "my");
        webView.loadUrl("file:///android_asset/towxmin.html");
    }

    /**
     * js交互
     */
    public class WebJsInterface {

        /**
         * WebView calls this from its own background thread, not the UI thread.
         */
        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public  String getData(){
            return url;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(com.m7.imkfsdk.R.id.imgbtnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy tears down the activity.
        webView.destroy();
        super.onDestroy();
    }
}
