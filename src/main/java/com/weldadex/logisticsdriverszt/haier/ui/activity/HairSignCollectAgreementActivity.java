/*
 * Shows a PDF agreement and lets the driver sign it once a checkbox is ticked, acting as the view
 * for HairSignAgreementPresenter. initView may first prompt for external storage permission, and
 * it then always asks the presenter for the PDF. The presenter answers through downloadAgreement,
 * which places a ShowPdfJsFragment in flContent. The sign button calls the presenter's getESign,
 * and success arrives in signAgreement. Leaving by the back button or by a successful signature
 * posts the same EventBus message, code 131093 with no payload, before finishing.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.HairSignAgreementPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.AgreementDownloadView;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/logis_app/HairSignCollectAgreementActivity")
public class HairSignCollectAgreementActivity extends MBaseActivity<HairSignAgreementPresenter> implements AgreementDownloadView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    /**
     * Holds the permission-request subscriptions so that onDestroy can dispose any that are still
     * running.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void downloadAgreement(String pdfUrl) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle argument = new Bundle();
        argument.putString("pdfUrl", pdfUrl);
        transaction.add(R.id.flContent, ShowPdfJsFragment.newInstance(argument));
        transaction.commit();
    }

    @Override
    public void initPresenter() {
        mPresenter = new HairSignAgreementPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("\u7b7e\u7f72\u59d4\u6258\u6536\u6b3e\u8bc1\u660e");
        // Runtime permission checks exist only from Android 6.0 (API 23); on older versions
        // storage access is granted at install, so no prompt is shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Prompts if either storage permission is missing, and both are requested together.
            if (
                    ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The system permission request is made only from this explanation dialog's
                // callback, after the user has seen the rationale.
                PermissionUtils.showPermissionDialog(activity, getResources().getString(R.string.dialog_permission_title), getResources().getString(R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        RxPermissions permissionHelper = new RxPermissions(HairSignCollectAgreementActivity.this);
                        // With several permissions, RxPermissions.request emits one Boolean that
                        // is true only if all of them were granted. A grant needs no further
                        // action here, while a refusal opens SettingDialog with the album message.
                        disposables.add(permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {
                                    SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                }
                            }
                        }));
                    }
                }, null);
            }

        }
        // Runs whether or not the prompt was shown or answered, because the permission result
        // arrives asynchronously and is not awaited.
        mPresenter.getPdf();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hair_sign_collect_agreement;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps pending permission callbacks from reaching a destroyed activity. Null
        // and already-disposed entries are skipped.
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
                // Posts the same event as a successful signature, so listeners are notified on
                // either exit path.
                EventBus.getDefault().post(new Message2<>(131093, null));
                finish();
                break;
            case R.id.tvSign:
                // Until the agreement box is ticked, signing is refused with a hint toast and no
                // request is sent.
                if (cbAgreement.isChecked()) {
                    mPresenter.getESign();
                } else {
                    showToast(getResources().getString(R.string.haier_agreement_check_hint));
                }
                break;
        }
    }

    @Override
    public void signAgreement() {
        showToast(getResources().getString(R.string.driver_sign_success));
        EventBus.getDefault().post(new Message2<>(131093, null));
        finish();
    }
}
