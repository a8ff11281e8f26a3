/*
 * Serves a screen where a driver picks one of two contracts and then a contract year, and then
 * either opens the existing contract PDF or goes to the signing screen. A button click sets
 * signCompany, and a bottom popup sets signType. The presenter is then asked for the sign status
 * through checkStatus(driverId, signCompany, signType). The view callbacks
 * checkStatus(SignDetailVo) and checkDownloadStatus(Object) finish the chain: the first stores the
 * detail and asks for the download status, and the second routes with ARouter based on that stored
 * detail. On API 23 and above, the btn_shuzhi contract first needs both storage permissions.
 * Permission subscriptions are kept so onDestroy can dispose them.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.SignStatusPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.SignStatusView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子合同
 */
@Route(path = "/logis_app/HaierESignActivity")
public class HaierESignActivity extends MBaseActivity<SignStatusPresenter> implements SignStatusView {

    /**
     * Bound views are filled by HaierESignActivity_ViewBinding, and they are null before binding
     * and after unbind.
     */
    @BindView(R.id.imgbtnBack)
    ImageView imgbtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_shuzhi)
    Button btnShuzhi;
    @BindView(R.id.btn_yunshun)
    Button btnYunshun;
    @BindView(R.id.tvAuthExplain)
    TextView tvAuthExplain;

    /**
     * Created in initPresenter, and every year choice and callback calls through it, so it must be
     * set before any click is handled.
     */
    SignStatusPresenter presenter;

    /**
     * 签约企业：btn_yunshun 为 "0"，btn_shuzhi 为 "1"
     */
    String signCompany;
    /**
     * 合同年份：0 为本年，1 为次年
     */
    String signType;
    /**
     * Holds the Disposables from the runtime permission requests; onDestroy disposes each one that
     * is non-null and not yet disposed.
     */
    List<Disposable> subscriptions = new ArrayList<>();
    /**
     * Taken from the logged-in driver in initData; it stays null when there is no login or no
     * driver, and is then passed on as null.
     */
    String driverId;

    /**
     * Replaced on every checkStatus callback, possibly with null; checkDownloadStatus reads it to
     * choose the PDF viewer or the signing screen.
     */
    private SignDetailVo signDetail;

    /**
     * 已有签约详情时打开合同 PDF，否则进入签署页面
     */
    @Override
    public void checkDownloadStatus(Object model) {
        // The model argument is not used: only the detail stored by the earlier checkStatus call
        // decides the route.
        if (null != signDetail){
            // The PDF path is forwarded as is under the "pdfUrl" extra, even if it is empty or
            // null.
            String personalPdfPath = signDetail.getPersonalPdfPath();
            ARouter.getInstance()
                    .build("/logis_app/ElectronicContractActivity")
                    .withString("pdfUrl", personalPdfPath)
                    .navigation();
        }else {
            // With no detail, the signing screen gets the company and year codes from the last
            // selection, for example "0" and "1" after choosing btn_yunshun and next year.
            ARouter.getInstance()
                    .build("/logis_app/SignElectronicContractActivity")
                    .withString("signCompany", signCompany)
                    .withString("signType", signType)
                    .navigation();
        }
    }

    /**
     * 保存签约详情后查询下载状态
     */
    @Override
    public void checkStatus(SignDetailVo signDetail) {
        // Must be stored before the download-status query, because the checkDownloadStatus
        // callback that follows reads this field.
        this.signDetail = signDetail;
        presenter.checkDownLoadStatus(driverId, signCompany, signType);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        tvTitle.setText("选择合同模板");
        // Both the login object and its driver are checked for null, so a missing login leaves
        // driverId unset instead of throwing.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (null != loginVo && null != loginVo.getDriver()) {
            driverId = loginVo.getDriver().getDriverId();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SignStatusPresenter();
        // The activity is passed in both arguments; after this the presenter can call back into
        // checkStatus and checkDownloadStatus.
        presenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_haier_e_sign;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Fixed instruction text asking the driver to open and sign both contracts.
        tvAuthExplain.setText("加盟车司机请分别点击以下两份合同，两份合同需要全部签署。");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from running its popup code after the
        // activity is gone.
        for (Disposable subscription : subscriptions) {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    @OnClick({R.id.btn_yunshun, R.id.imgbtnBack, R.id.btn_shuzhi})
    public void onViewClicked(View view) {
        // Built fresh on each click, with year_now first and year_next second; a chosen item's
        // text is matched back against these same two strings.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.year_now));
        list.add(getResources().getString(R.string.year_next));
        // The first child of the content frame is the root of this activity's layout, and it is
        // used as the anchor for the bottom popup.
        ViewGroup ll_key = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.btn_shuzhi:

                // Runtime permissions exist only from API 23; below it the popup is shown right
                // away.
                if (Build.VERSION.SDK_INT >= 23) {
                    // If either storage permission is missing, the explanation dialog is shown;
                    // only when both are granted does the code skip straight to the popup.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // The system request happens only inside the dialog's callBack, so the
                        // explanation always comes before the permission prompt.
                        PermissionUtils.showPermissionDialog(activity, getResources().getString(R.string.dialog_permission_title), getResources().getString(R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                RxPermissions rxPermissions = new RxPermissions(HaierESignActivity.this);
                                // The subscription is stored so onDestroy can dispose it if the
                                // activity closes before the result arrives.
                                subscriptions.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                // RxPermissions emits true only when every requested
                                                // permission is granted; one denial gives false.
                                                if (aBoolean) {
                                                    // signCompany is set only after the grant, so a
                                                    // denial leaves the previous company code in place.
                                                    signCompany = "1";
                                                    PopUtils popUtils = new PopUtils();
                                                    popUtils.showBottomPops(activity, list, "", ll_key, ll_key, null, new PopUtils.OnPopItemClickListener() {
                                                        @Override
                                                        public void onItemClick(String item) {
                                                            // Example: tapping the year_now text sets signType
                                                            // "0" and calls checkStatus(driverId, "1", "0").
                                                            if (getResources().getString(R.string.year_now).equals(item)) {
                                                                signType = "0";
                                                                presenter.checkStatus(driverId, signCompany, signType);
                                                                return;
                                                            }

                                                            // An item matching neither string changes nothing
                                                            // and sends no request.
                                                            if (getResources().getString(R.string.year_next).equals(item)) {
                                                                signType = "1";
                                                                presenter.checkStatus(driverId, signCompany, signType);
                                                                return;
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    // On denial no popup is shown; the settings dialog
                                                    // is shown instead.
                                                    SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                                }
                                            }
                                        }));
                            }
                        }, null);
                    } else {
                        // Both permissions are already held, so this runs the same selection as
                        // the granted branch, with company "1".
                        signCompany = "1";
                        PopUtils popUtils = new PopUtils();
                        popUtils.showBottomPops(activity, list, "", ll_key, ll_key, null, new PopUtils.OnPopItemClickListener() {
                            @Override
                            public void onItemClick(String item) {
                                if (getResources().getString(R.string.year_now).equals(item)) {
                                    signType = "0";
                                    presenter.checkStatus(driverId, signCompany, signType);
                                    return;
                                }

                                if (getResources().getString(R.string.year_next).equals(item)) {
                                    signType = "1";
                                    presenter.checkStatus(driverId, signCompany, signType);
                                    return;
                                }
                            }
                        });
                    }
                } else {
                    // Pre-23 devices get their storage permissions at install, so this goes
                    // straight to the same selection as above.
                    signCompany = "1";
                    PopUtils popUtils = new PopUtils();
                    popUtils.showBottomPops(activity, list, "", ll_key, ll_key, null, new PopUtils.OnPopItemClickListener() {
                        @Override
                        public void onItemClick(String item) {
                            if (getResources().getString(R.string.year_now).equals(item)) {
                                signType = "0";
                                presenter.checkStatus(driverId, signCompany, signType);
                                return;
                            }

                            if (getResources().getString(R.string.year_next).equals(item)) {
                                signType = "1";
                                presenter.checkStatus(driverId, signCompany, signType);
                                return;
                            }
                        }
                    });
                }
                break;
            case R.id.btn_yunshun:
                // This contract needs no storage check and opens the year popup at once, with
                // company code "0".
                signCompany = "0";
                PopUtils popUtils = new PopUtils();
                popUtils.showBottomPops(activity, list, "", ll_key, ll_key, null, new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        if (getResources().getString(R.string.year_now).equals(item)) {
                            signType = "0";
                            presenter.checkStatus(driverId, signCompany, signType);
                            return;
                        }

                        // Example: tapping year_next sets signType "1" and calls
                        // checkStatus(driverId, "0", "1").
                        if (getResources().getString(R.string.year_next).equals(item)) {
                            signType = "1";
                            presenter.checkStatus(driverId, signCompany, signType);
                            return;
                        }
                    }
                });
                break;
        }
    }
}
