/*
 * Runs the driver's account security settings screen and sends each row tap to a presenter
 * request, another routed screen, or a dialog. On startup it registers for EventBus messages,
 * hides two rows when restricted is set, caches the logged-in LoginVo, and asks DriverPresenter2
 * for the e-sign result and the driver detail. The presenter reports back through the
 * DriverDetailView callbacks here, which update the identity, real-name and phone labels. EventBus
 * messages can update the same labels from elsewhere in the app. Permission subscriptions are
 * collected in disposables, and onDestroy disposes them and ends the EventBus registration.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.DriverPresenter2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.view.DriverDetailView;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.FaceResultVo;
import com.weldadex.network.vo.LoginVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des 账户安全（系统设置）
 */

@Route(path = "/logis_app/AccountActivity")
public class AccountActivity extends MBaseActivity<DriverPresenter2> implements DriverDetailView {
    /**
     * Filled in by ButterKnife.bind in onCreate. The TextViews show status labels, and each
     * RelativeLayout is a tappable row whose clicks reach onViewClicked.
     */
    @BindView(R.id.tvIdentityStatus)
    TextView tvIdentityStatus;
    @BindView(R.id.tvRealNameStatus)
    TextView tvRealNameStatus;
    @BindView(R.id.tvModifyPhone)
    TextView tvModifyPhone;
    @BindView(R.id.tvModifyPwd)
    TextView tvModifyPwd;
    @BindView(R.id.rlIdentity)
    RelativeLayout rlIdentity;
    @BindView(R.id.rlRealNameAuth)
    RelativeLayout rlRealNameAuth;
    @BindView(R.id.rlWxMinprogram)
    RelativeLayout rlWxMinprogram;
    @BindView(R.id.rlTransportContract)
    RelativeLayout rlTransportContract;
    @BindView(R.id.rlModifyPhone)
    RelativeLayout rlModifyPhone;
    @BindView(R.id.rlModifyPwd)
    RelativeLayout rlModifyPwd;
    @BindView(R.id.rlDevice)
    RelativeLayout rlDevice;
    @BindView(R.id.rlDelAccount)
    RelativeLayout rlDelAccount;

    /**
     * Snapshot of the logged-in user, taken from LoginManager in initView. Most uses check it and
     * its driver for null first, but getESignResult receives it as is.
     */
    private LoginVo loginVo;

    /**
     * Holds the subscriptions made in requestCallPhone, so onDestroy can stop a permission
     * callback that is still pending when the screen goes away.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Attaches this activity to the presenter, so the DriverDetailView callbacks below are
        // invoked on it.
        mPresenter = new DriverPresenter2();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle(R.string.account_safe_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when the activity is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // restricted comes from the route extra. When it is true, the password and
        // account-deletion rows are set to GONE, which removes them from the layout rather than
        // leaving blank space.
        if (restricted) {
            rlModifyPwd.setVisibility(View.GONE);
            rlDelAccount.setVisibility(View.GONE);
        }

        loginVo = LoginManager.getInstance().getLoginVo();

        // The e-sign result is requested even when loginVo is null, and this call passes true,
        // while a tap on the real-name row passes false. The driver detail needs a driver id, so
        // it is requested only when the cached login has a driver.
        mPresenter.getESignResult(loginVo, true);
        if (loginVo != null && loginVo.getDriver() != null) {
            mPresenter.getDriverDetail(loginVo.getDriver().getDriverId(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the identity-auth request changes the label, to the
        // verified text in dark grey. A cancelled result leaves the status as it was.
        if (requestCode == AppConstants.REQUEST_CODE_IDENTITY_AUTH && resultCode == RESULT_OK) {
            tvIdentityStatus.setText(R.string.driver_auth_status);
            tvIdentityStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns, and the @BindView fields stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes each stored subscription that is non-null and not yet disposed, then
        // unregisters to match the register call in initView.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it writes to views. Only Message2 instances are
     * handled, and other message types fall through the switch with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        if (baseMessage instanceof Message2) {
            Message2 message2 = (Message2) baseMessage;
            switch (message2.getMessageType()) {
                case 8227://司机签署实名认证
                    // The payload is cast to FaceResultVo. Both a null payload and success ==
                    // false show the not-verified text in orange.
                    FaceResultVo vo = (FaceResultVo) message2.getData();
                    if (vo != null && vo.success) {
                        tvRealNameStatus.setText(R.string.driver_auth_status);
                        tvRealNameStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                    } else {
                        tvRealNameStatus.setText(R.string.driver_auth_status_no);
                        tvRealNameStatus.setTextColor(getResources().getColor(com.m7.imkfsdk.R.color.color_FF9500));
                    }
                    break;
                case 131094://手机号修改后刷新显示
                    // Reads the mobile from the loginVo cached in initView, not from a fresh
                    // fetch, and shows it masked by HideDataUtil.hidePhoneNo.
                    if (loginVo != null && loginVo.getAccount()!=null) {
                        AccountBean accountBean = loginVo.getAccount();
                        tvModifyPhone.setText(HideDataUtil.hidePhoneNo(accountBean.getMobile()));
                    }

                    break;
            }
        }
    }


    /**
     * Copies the audit status and the AES-decrypted name, mobile and ID card number into the
     * cached driver and stores them through updateLoginVo, so LoginManager then holds plain
     * values. It then sets the identity label and shows the decrypted mobile masked.
     */
    @Override
    public void getDriverDetailSuccess(DriverDetailVo vo) {
        if (loginVo != null && loginVo.getDriver() != null) {
            loginVo.getDriver().setAuditStatus(vo.getAuditStatus());
            loginVo.getDriver().setRealName(AESOperator.decryptECB(vo.getRealName()));
            loginVo.getDriver().setMobile(AESOperator.decryptECB(vo.getMobile()));
            loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(vo.getIdentityCard()));
            LoginManager.getInstance().updateLoginVo(loginVo);
        }

        // Only audit status 2 counts as verified and shows driver_auth_status in dark grey. Any
        // other value, such as 0 or 3, shows driver_auth_status_no in orange.
        if (vo != null && vo.getAuditStatus() == 2) {
            tvIdentityStatus.setText(R.string.driver_auth_status);
            tvIdentityStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
        } else {
            tvIdentityStatus.setText(R.string.driver_auth_status_no);
            tvIdentityStatus.setTextColor(getResources().getColor(com.m7.imkfsdk.R.color.color_FF9500));
        }

        tvModifyPhone.setText(HideDataUtil.hidePhoneNo(AESOperator.decryptECB(vo.getMobile())));
    }

    @Override
    public void faceAuthSuccess() {
        // Gives the same verified look as the success branch of the face-result event.
        tvRealNameStatus.setText(R.string.driver_auth_status);
        tvRealNameStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));

    }

    @Override
    public void getDriverDetailFail() {
        // A failed detail request overwrites any earlier identity status with not verified.
        tvIdentityStatus.setText(R.string.driver_auth_status_no);
        tvIdentityStatus.setTextColor(getResources().getColor(com.m7.imkfsdk.R.color.color_FF9500));
    }

    @OnClick({R.id.rlIdentity, R.id.rlRealNameAuth, R.id.tvLogout, R.id.rlWxMinprogram, R.id.rlTransportContract, R.id.rlModifyPhone, R.id.rlModifyPwd, R.id.rlDevice, R.id.rlDelAccount})
    public void onViewClicked(View view) {
        // Each row id maps to one action. tvLogout has no field and is wired only for clicks.
        switch (view.getId()) {
            case R.id.rlIdentity://身份信息管理
                if (loginVo != null && loginVo.getDriver() != null) {
                    // Tapping the row re-fetches the detail with false, and the result lands in
                    // getDriverDetailSuccess or getDriverDetailFail.
                    mPresenter.getDriverDetail(loginVo.getDriver().getDriverId(), false);
                }


                break;
            case R.id.rlRealNameAuth://司机电子签
                mPresenter.getESignResult(loginVo, false);
                break;
            case R.id.rlWxMinprogram://去微信小程序
                if (loginVo != null && loginVo.getDriver() != null) {
                    // The outcome is shown by the toWXMinProgram and toWXMinProgramFail view
                    // callbacks below.
                    mPresenter.toMinProgram(loginVo.getDriver().getDriverId());
                }
                break;
            case R.id.rlTransportContract://电子运输合同
                ARouter.getInstance().build("/logis_app/AgreementActivity").navigation();
                break;
            case R.id.rlModifyPhone://修改手机号
                ARouter.getInstance().build("/logis_app/ModifyPhoneTipActivity").navigation();
                // finish() closes this screen after it launches the phone-change flow, so back
                // navigation does not return to it.
                finish();
                break;
            case R.id.rlModifyPwd://修改密码
                ARouter.getInstance().build("/logis_app/ModifyPwdActivity").navigation();
                break;
            case R.id.rlDevice://设备管理
                ARouter.getInstance().build("/logis_app/DeviceManageActivity").navigation();
                break;
            case R.id.rlDelAccount://注销账号
                ARouter.getInstance().build("/logis_app/DelAccountActivity").navigation();
                break;
            case R.id.tvLogout://退出登录
                // The confirm button dismisses the dialog, runs AppConstants.exit(), then opens
                // LoginActivity. Tapping outside the dialog or pressing back only closes it.
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                        .setMessage(R.string.dialog_logout)
                        .setLineShow(true)
                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            AppConstants.exit();
                            ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
                        });
                android.app.Dialog closeDialog = builder.create();
                closeDialog.setCanceledOnTouchOutside(true);
                closeDialog.setCancelable(true);
                closeDialog.show();

                break;
            default:
                break;
        }
    }


    @Override
    public void toWXMinProgram(WxUrlVo vo) {
        // Stops with a toast asking the user to install WeChat when DeviceUtils reports it
        // unavailable, before any dialog is built.
        if (!DeviceUtils.isWeixinAvilible(activity)) {
            showToast("请先安装微信");
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        // In the dialog, the call-phone link runs requestCallPhone, and the positive button opens
        // ToWxMinProgramActivity with the vo's open link as "url". If vo is null, the positive
        // button only closes the dialog.
        builder.setTitle(R.string.dialog_title_ticket).setMessage(R.string.dialog_tip_toqyb).setSubMessage(R.string.dialog_tip_toqyb_sub).setCallPhoneListener(new CustomDialog.CallPhoneListener() {
            @Override
            public void callPhone() {
                requestCallPhone();
            }
        })
                .setPositive(R.string.to_register_wx, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (vo != null) {
                            String url = vo.getOpenLink();
                            ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity")
                                    .withString("url", url)
                                    .navigation();
                        }
                    }
                }).setNegative(new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void toWXMinProgramFail() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        // Both buttons of this information dialog only dismiss it.
        builder.setTitle(R.string.dialog_title_ticket)
                .setMessage(R.string.dialog_tip_not_business_register)
                .setPositive(R.string.confirm, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegative(new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Asks for CALL_PHONE. If it is granted, the fixed number is dialled through
     * ScreenUtils.callPhone. If it is denied, a dialog offers to open this app's system settings
     * page so the user can grant the permission by hand.
     */
    private void requestCallPhone() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        Disposable disposable = rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ScreenUtils.callPhone("0000-00000000", activity);
                } else {
                    CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                    builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                            .setMessage(R.string.dialog_open_tel)
                            .setLineShow(true)
                            .setPositive("确认", (dialog, which) -> {
                                dialog.dismiss();
                                // A "package" Uri with this app's package name makes the
                                // details-settings intent open this app's page.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            });
                    android.app.Dialog closeDialog = builder.create();
                    closeDialog.setCanceledOnTouchOutside(true);
                    closeDialog.setCancelable(true);
                    closeDialog.show();
                }
            }
        });
        // Kept so onDestroy can dispose it if the permission result has not arrived yet.
        disposables.add(disposable);
    }

    /**
     * Set from the "jiamengche" extra by the autowired injector and false when that extra is
     * absent. It is package-private so the injector in the same package can assign it.
     */
    @Autowired(name = "jiamengche")
    boolean restricted;
}
