/*
 * Shows an insurance purchase page from the `url` extra in a WebView, with JavaScript on and a
 * bridge that lets the page open PDFs. A wait dialog appears when a page starts loading and closes
 * on full progress or on an error. Navigation is filtered: links starting with alipay go to an
 * external app, http links stay in this WebView, and any other scheme is swallowed. showPdf checks
 * storage permissions before opening the PDF screen. The permission subscriptions are collected in
 * a list, disposed in onDestroy along with the WebView.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.presenter.BlankPresenter;
import com.weldadex.logisticsdriverszt.view.PlainView2;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.util.Logger;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.util.WaitDialog;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/logis_app/InsuranceActivity")
public class InsuranceActivity extends MBaseActivity<BlankPresenter> implements PlainView2 {

    @BindView(R.id.webView)
    WebView webView;

    @Autowired(name = "url")
    String url;

    /**
     * Created in initView; used by PdfInterface to request storage permissions.
     */
    private RxPermissions rxPermissions;
    /**
     * Collects the subscriptions started from showPdf so onDestroy can dispose any still running.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Created once in initView and shared by the WebViewClient callbacks below.
     */
    private WaitDialog waitDialog;

    /**
     * Resolves a VIEW intent for the alipays URI against the package manager; a null component
     * means no installed app handles that scheme.
     */
    public boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BlankPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_insurance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.waybill_buy_insurance);
        StatusBarUtil.setStatusBarDarkTheme(activity,true);
        rxPermissions = new RxPermissions(activity);
        WebSettings settings = webView.getSettings();
        //允许js
        settings.setJavaScriptEnabled(true);
        //允许使用js打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //使用localStorage则必须打开
        settings.setDomStorageEnabled(true);
        //开启应用程序缓存
        String appCachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        //允许文件访问，开启缓存功能
        settings.setAllowFileAccess(true);
        // Replaces the whole user agent, so the page receives exactly "cargoapp" instead of the
        // default WebView agent string.
        settings.setUserAgentString("cargoapp");
        // Exposes PdfInterface to page scripts as androidInterface; only its @JavascriptInterface
        // methods are callable, and they run on a WebView background thread, not the main thread.
        webView.addJavascriptInterface(new PdfInterface(),"androidInterface");

        webView.loadUrl(url);
        if (waitDialog == null){
            waitDialog = new WaitDialog(this.activity);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.i("aaa","onPageFinished  progress : "+view.getProgress());
                // onPageFinished can report progress below 100; the dialog is closed only at 100,
                // or by onReceivedError.
                if (view.getProgress() == 100 && waitDialog != null) {
                    waitDialog.cancelWaiteDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the dialog only if it is not already up, so several page starts in a row
                // do not stack dialogs. Back can dismiss it, a touch outside cannot.
                if (!waitDialog.isShow()){
                    waitDialog.setCanceledOnTouchOutside(false);
                    waitDialog.setCancelable(true);
                    waitDialog.showWaiteDialog();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (waitDialog != null)
                    waitDialog.cancelWaiteDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment links are never loaded in the WebView: they go to the external app
                // through ACTION_VIEW, and a Message2 with code 8209 is posted on the EventBus. If
                // no app handles the scheme, a dialog offers to open the download page in a
                // browser. A failed launch only shows its message as a toast.
                if (url.startsWith("alipays") || url.startsWith("alipay")) {
                    try {
                        if (checkAliPayInstalled(InsuranceActivity.this)){
                            Intent intent= new Intent("android.intent.action.VIEW",Uri.parse(url));
                            startActivity(intent);
                            EventBus.getDefault().post(new Message2<>(8209, null));
                        }else{
                            new AlertDialog.Builder(InsuranceActivity.this)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                    }catch (Exception e){
                        ToastUtil.showShortlToast(e.getMessage());
                    }
                    return true;
                }else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }else {
                    // Every other scheme is dropped without any action.
                    return true;
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Bridge object called from page JavaScript; showPdf receives the PDF address and routes it to
     * ShowPdfActivity.
     */
    public class PdfInterface {

        @JavascriptInterface
        public void showPdf(String pdfUrl){
            // Below API 23, permissions are granted at install, so the PDF screen opens at once.
            // From 23 on, both storage permissions must already be held; otherwise an explanation
            // dialog comes first and its callback starts the runtime request.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    ARouter.getInstance()
                            .build("/logis_app/ShowPdfActivity")
                            .withString("pdfUrl",pdfUrl)
                            .navigation();
                } else {
                    PermissionUtils.showPermissionDialog(activity,
                            getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file),
                            new PermissionUtils.CallBackListener() {
                                @Override
                                public void callBack() {
                                    // RxPermissions emits true only when every requested
                                    // permission is granted; a denial leads to the settings dialog
                                    // instead of the PDF screen.
                                    disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean granted) throws Exception {
                                                    if (granted) {
                                                        ARouter.getInstance()
                                                                .build("/logis_app/ShowPdfActivity")
                                                                .withString("pdfUrl",pdfUrl)
                                                                .navigation();
                                                    } else {
                                                        SettingDialog.createDialog(activity, getResources().getString(R.string.setting_dialog_album));
                                                    }
                                                }
                                            }));
                                }
                            },
                            null);
                }
            }else {
                ARouter.getInstance()
                        .build("/logis_app/ShowPdfActivity")
                        .withString("pdfUrl",pdfUrl)
                        .navigation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any permission subscription still pending before the WebView is destroyed, so
        // no callback touches a destroyed screen.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        webView.destroy();
    }
}
