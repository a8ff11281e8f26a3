/*
 * Shows a settlement confirmation page in a WebView, lets the driver tick an agreement and sign
 * it, and saves the shown page as a PDF file. initView asks the presenter for the data and sets up
 * the WebView; billConfirmSuccess receives that data, fills the sign.html asset template with it,
 * loads the result and shows a wait dialog. When the page finishes loading, onPageFinished writes
 * the PDF, either with Html2PdfUtil from the raw HTML or with H5ToPdf from the WebView's print
 * adapter, and each path closes the dialog when it ends. Signing goes through the presenter's
 * toSign; signBill then posts an event and closes the screen.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.BillSignPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.BillConfirmView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.weldadex.logisticsdriverszt.utils.H5ToPdf;
import com.weldadex.logisticsdriverszt.utils.HarmonyUtils;
import com.weldadex.logisticsdriverszt.utils.Html2PdfUtil;
import com.weldadex.network.vo.BillConfirmVo;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.util.WaitDialog;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

@Route(path = "/logis_app/HaierBillSignActivity")
public class HaierBillSignActivity extends MBaseActivity<BillSignPresenter>
        implements BillConfirmView {
    /**
     * Set by the generated ARouter injector from the intent extra of the same name; used both to
     * fetch the data and to sign.
     */
    @Autowired(name = "settlementId")
    String settlementId;
    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.webViewSign)
    WebView webViewSign;
    /**
     * The filled template from billConfirmSuccess; onPageFinished reads it again for the
     * Html2PdfUtil path, so it must be set before the page is loaded.
     */
    private String htmlContent;
    /**
     * Created in initView, shown in billConfirmSuccess and closed only by the PDF callbacks in
     * onPageFinished.
     */
    private WaitDialog loadingDialog;
    /**
     * 打印适配器
     */
    private PrintDocumentAdapter printAdapter;
    /**
     * 打印pdf用到的参数
     */
    private int pdfHeight;
    /**
     * 生成得pdf文件尺寸，A4纸
     */
    private PrintAttributes.MediaSize mediaSize;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bill_sign;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BillSignPresenter();
        // The presenter gets its view before initView runs its request, so results have somewhere
        // to go.
        mPresenter.attachView(this, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("签署确认书");
        // The result comes back through billConfirmSuccess, which uses loadingDialog and the
        // WebView settings, both set up further down in this method.
        mPresenter.getPdfData(settlementId);

        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        reSizeContent();

        loadingDialog = new WaitDialog(this);

        WebSettings talTagWebViewSettings = webViewSign.getSettings();
        // The generated page is loaded as data with file access and DOM storage on, so its scripts
        // can run.
        talTagWebViewSettings.setJavaScriptEnabled(true);
        talTagWebViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        talTagWebViewSettings.setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        talTagWebViewSettings.setAllowFileAccess(true);
        talTagWebViewSettings.setDefaultTextEncodingName("utf-8");

        webViewSign.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The Harmony version string is reduced to its first character as a major version,
                // e.g. "4.0.0" gives "4", which is 4 and takes the Html2PdfUtil path, while "3.1"
                // gives 3 and takes the print path. An empty version or a non-Harmony system also
                // takes the print path.
                String sdkInt = HarmonyUtils.getHarmonyVersion();
                String harmonyApiVersion16 = null;
                if (!TextUtils.isEmpty(sdkInt)) {
                    harmonyApiVersion16 = sdkInt.substring(0, 1);
                }
                if (HarmonyUtils.isHarmonyOs() && !TextUtils.isEmpty(harmonyApiVersion16) && Integer.valueOf(harmonyApiVersion16) >= 4) {
                    // Converts the stored HTML straight to a PDF file, without using the WebView's
                    // rendered layout.
                    Html2PdfUtil.createPDF(htmlContent, FileUtils.getSavePdfFile(activity).getAbsolutePath(), activity, new Html2PdfUtil.OnResultCallBack() {
                        @Override
                        public void onError(String message) {
                            loadingDialog.cancelWaiteDialog();
                            ToastUtil.showShortlToast(message);
                        }

                        @Override
                        public void onFinish() {
                            loadingDialog.cancelWaiteDialog();
                        }
                    });
                } else {
                    printAdapter = webViewSign.createPrintDocumentAdapter();
                    mediaSize = PrintAttributes.MediaSize.ISO_A4;
                    // Scales the WebView height in pixels against A4 height in mils (11690), with
                    // integer division: a 2000-pixel WebView gives 240 * 2000 / 11690 = 41.
                    pdfHeight = (240 * webViewSign.getHeight()) / mediaSize.getHeightMils();
                    new H5ToPdf().webViewToPdf(FileUtils.getSavePdfFile(activity).getAbsolutePath(), printAdapter, pdfHeight, mediaSize, new H5ToPdf.OnFinishListener() {
                        @Override
                        public void callBack() {
                            loadingDialog.cancelWaiteDialog();
                        }
                    });
                }
                // The PDF work above starts before the base callback runs.
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link navigation inside this WebView rather than handing it to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and then nulled, so onKeyDown's null
        // check skips it on late key events.
        webViewSign.destroy();
        webViewSign = null;
        printAdapter = null;
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView's own history; only when there is none does the
            // activity handle it, normally by closing.
            if (webViewSign != null && webViewSign.canGoBack()) {
                //点击返回按钮的时候判断有没有上一页
                webViewSign.goBack();//返回上一页面
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.tvSign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                // Posts the same event code as signBill, so listeners are notified whether the
                // screen is left by back or by signing.
                EventBus.getDefault().post(new Message2<>(131096, null));
                finish();
                break;
            case R.id.tvSign:
                // 签收
                if (cbAgreement.isChecked()) {
                    mPresenter.toSign(settlementId);
                } else {
                    showToast(getResources().getString(R.string.bill_check_hint));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void signBill() {
        showToast(getResources().getString(R.string.driver_sign_success));
        EventBus.getDefault().post(new Message2<>(131096, null));
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void billConfirmSuccess(BillConfirmVo vo) {
        // A null vo leaves the page empty and the wait dialog never shown.
        if (vo != null) {
            StringBuilder stringBuilder = new StringBuilder();

            List<BillConfirmVo.BillConfirmTableListBean> mlist = vo.getBillConfirmTableList();
            // Each list entry becomes one table row of nine cells; null or empty values become
            // empty cells and others are HTML-escaped. A null list gives no rows.
            if (mlist != null) {
                for (BillConfirmVo.BillConfirmTableListBean bean : mlist) {
                    stringBuilder.append("<tr>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr0()) ? "" : TextUtils.htmlEncode(bean.getStr0())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr1()) ? "" : TextUtils.htmlEncode(bean.getStr1())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr2()) ? "" : TextUtils.htmlEncode(bean.getStr2())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr3()) ? "" : TextUtils.htmlEncode(bean.getStr3())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr4()) ? "" : TextUtils.htmlEncode(bean.getStr4())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr5()) ? "" : TextUtils.htmlEncode(bean.getStr5())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr6()) ? "" : TextUtils.htmlEncode(bean.getStr6())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr7()) ? "" : TextUtils.htmlEncode(bean.getStr7())).append("</td>");
                    stringBuilder.append("<td>").append(TextUtils.isEmpty(bean.getStr8()) ? "" : TextUtils.htmlEncode(bean.getStr8())).append("</td>");
                    stringBuilder.append("</tr>");

                }
            }

            try (InputStream inputStream = activity.getResources().getAssets().open("sign.html");
                 BufferedInputStream bis = new BufferedInputStream(inputStream)) {// 读取缓冲区
                ByteArrayOutputStream baos = new ByteArrayOutputStream();// 字节数组输出流
                byte[] buf = new byte[1024];// 字节数组
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is copied as read.
                for (int len; (len = bis.read(buf)) > 0; ) {
                    baos.write(buf, 0, len);
                }
                String tempHtml = new String(baos.toByteArray(), "UTF-8");
                // Placeholders are replaced literally wherever they occur. "realTotalPriceChinese"
                // must be replaced before "realTotalPrice", since the shorter name is its prefix
                // and would otherwise turn the longer one into a price followed by "Chinese".
                String html = tempHtml
                        .replace("rowData", stringBuilder.toString())
                        .replace("companyName", encodeText(vo.getCompanyName()))
                        .replace("centerDepartment", encodeText(vo.getCenterDepartment()))
                        .replace("realTotalPriceChinese", encodeText(vo.getRealTotalPriceChinese()))
                        .replace("realTotalPrice", encodeText(vo.getRealTotalPrice()))
                        .replace("vehicleNumber", encodeText(vo.getVehicleNumber()))
                        .replace("confirmTime", encodeText(vo.getConfirmTime()))
                        .replace("confirmDay", encodeText(vo.getConfirmDay()))
                        .replace("year", TextUtils.htmlEncode("" + vo.getYear()))
                        .replace("month", TextUtils.htmlEncode("" + vo.getMonth()));
                System.out.println(html);
                htmlContent = html;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //加载数据
            webViewSign.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", "");
            // The dialog stays up until one of the PDF callbacks in onPageFinished closes it;
            // outside touches are ignored.
            loadingDialog.showWaiteDialog();
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Escapes text for HTML and turns null into an empty string.
     */
    private static String encodeText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    @Override
    public void downloadBill(String pdfUrl) {
        // The PDF fragment is added over flContent with the URL as its argument; add, not replace,
        // so each call stacks another fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", pdfUrl);
        transaction.add(R.id.flContent, ShowPdfJsFragment.newInstance(bundle));
        transaction.commit();
    }
}
