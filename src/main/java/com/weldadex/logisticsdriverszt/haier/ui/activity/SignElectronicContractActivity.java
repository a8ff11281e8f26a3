/*
 * Shows a transport agreement PDF and lets the logged-in driver sign it electronically, acting as
 * the view for SignElectronicContractPresenter. initView asks the presenter for the PDF, and the
 * presenter answers through showPdf, which puts a ShowPdfJsFragment into flContent. Tapping sign
 * checks three things in order: that a driver is logged in, that the agreement box is ticked and,
 * from Android 6.0, that storage permission is held. It then calls getESign with the driver id. On
 * success, signSuccess closes this screen and opens ElectronicContractActivity with the signed PDF
 * path.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.SignElectronicContractPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.SignResultView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.weldadex.logisticsdriverszt.user.LoginManager;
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

@Route(path = "/logis_app/SignElectronicContractActivity")
public class SignElectronicContractActivity extends MBaseActivity<SignElectronicContractPresenter> implements SignResultView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    /**
     * Set in initPresenter, and every presenter call in initView and the click handler goes
     * through this field.
     */
    private SignElectronicContractPresenter presenter;
    /**
     * Holds the permission-request subscriptions that onDestroy disposes. One entry is added per
     * prompt, so repeated taps on sign add more entries.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private DialogInterface dialog;

    @Override
    public void initPresenter() {
        // initView dereferences presenter immediately, so this must have run first.
        presenter = new SignElectronicContractPresenter();
        presenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.trans_agreement_title);
        // Passes true to ask for dark status bar content.
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        presenter.getPdf();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sign_electronic_contract;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops permission callbacks that could otherwise call the presenter or open a dialog
        // after destruction. Null and already-disposed entries are skipped.
        for (Disposable dispoable : disposables) {
            if (dispoable != null && !dispoable.isDisposed()) {
                dispoable.dispose();
            }
        }
    }

    @OnClick({R.id.imgbtnBack, R.id.tvSign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvSign:
                // If there is no login record, or it has no driver, the tap is ignored without a
                // message, because getESign needs the driver id.
                LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                if (loginVo != null && loginVo.getDriver() != null) {
                    if (cbAgreement.isChecked()) {
                        // Below API 23, storage permission is granted at install, so signing
                        // proceeds directly.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            // If either storage permission is missing, the signing request waits
                            // for the user's answer; when both are already held, it is sent at
                            // once.
                            if (
                                    ContextCompat.checkSelfPermission(activity,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                            || ContextCompat.checkSelfPermission(activity,
                                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(R.string.dialog_permission_title), activity.getResources().getString(R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                                    @Override
                                    public void callBack() {
                                        RxPermissions permissionHelper = new RxPermissions(activity);
                                        // RxPermissions emits true only when both permissions are
                                        // granted, and only then is the signature requested.
                                        // Otherwise SettingDialog is shown and nothing is sent.
                                        disposables.add(permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    // loginVo is the instance captured when the button
                                                    // was tapped, and its driver is read again here once
                                                    // the grant arrives.
                                                    presenter.getESign(loginVo.getDriver().getDriverId());
                                                } else {
                                                    SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                                }
                                            }
                                        }));
                                    }
                                }, null);
                            } else {
                                presenter.getESign(loginVo.getDriver().getDriverId());
                            }

                        } else {
                            presenter.getESign(loginVo.getDriver().getDriverId());
                        }
                    } else {
                        // With the box unticked, the user gets a hint toast and no request is
                        // made.
                        showToast(getResources().getString(R.string.trans_agreement_check_hint));
                    }
                }

                break;
        }
    }

    @Override
    public void showPdf(String pdfUrl) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle argument = new Bundle();
        argument.putString("pdfUrl", pdfUrl);
        transaction.add(R.id.flContent, ShowPdfJsFragment.newInstance(argument));
        transaction.commit();
    }

    @Override
    public void signSuccess(SignDetailVo vo) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        showToast(R.string.driver_sign_success);
        finish();
        // finish only schedules this activity's teardown, so this navigation still runs. The new
        // screen receives the personal PDF path under "pdfUrl".
        ARouter.getInstance().build("/logis_app/ElectronicContractActivity").withString("pdfUrl", vo.getPersonalPdfPath()).navigation();
    }
}
