/*
 * Hosts a two-page home screen, a waybill page and a personal page, switched by a radio tab bar
 * over a pager whose scrolling is switched off, and drives contract, agreement and bill prompts
 * from presenter callbacks. At start it reads the driver id from LoginManager, builds or restores
 * the two fragments, then asks the presenter for banks, signing status and bills. The answers
 * arrive through the overridden view methods, which open dialogs or route to other screens with
 * ARouter. Storage access is checked before either signing screen opens, and EventBus messages can
 * force a new login, refresh the waybill list or recheck signing status.
 */
package com.weldadex.logisticsdriverszt.haier.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriverszt.haier.ui.fragment.HaierMeFragment;
import com.weldadex.logisticsdriverszt.haier.ui.fragment.HaierWaybillFragment;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.ContractPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.AgreementStatusView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.network.vo.BillManageVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.SignDetailVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.BaseFragment;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/logis_app/HaierMainActivity")
public class HaierMainActivity extends MBaseActivity<ContractPresenter> implements AgreementStatusView, RadioGroup.OnCheckedChangeListener {

    /**
     * Shared by reference with MainPagerAdapter; index 0 must hold the HaierWaybillFragment and
     * index 1 the HaierMeFragment, because onCheckedChanged and the 8193 event cast by position.
     */
    List<BaseFragment> fragments;
    @BindView(R.id.rgTabbar)
    RadioGroup rgTabbar;
    @BindView(R.id.rbWaybill)
    RadioButton rbWaybill;
    @BindView(R.id.rbMe)
    RadioButton rbMe;
    @BindView(R.id.mViewPager)
    XViewPager mViewPager;
    private MainPagerAdapter pagerAdapter;
    /**
     * Static, so the press-twice state is shared by every instance and outlives a recreated
     * activity; set by the first back press in exit() and cleared by ExitHandler about 2000 ms
     * later.
     */
    private static boolean exiting = false;
    /**
     * 0 for the waybill tab, 1 for the personal tab; it is also the pager index passed to
     * switchTab.
     */
    private int currentTab = 0;
    /**
     * Stays null when no login or driver is stored, and is then passed as null to the presenter
     * calls that take it.
     */
    private String driverId;
    /**
     * Holds every permission-request subscription so onDestroy can dispose those still live, and
     * no navigation fires after the activity is gone.
     */
    private List<Disposable> permissionDisposables = new ArrayList<>();


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.haier_activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both levels are checked so a missing login, or a login without a driver, leaves driverId
        // null instead of throwing.
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
    }

    /**
     * Shows a dialog that back and outside touches cannot dismiss; its confirm button leads to the
     * collection-agreement signing screen once storage read and write are allowed.
     */
    @Override
    public void checkAgreementStatus() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title_ticket)).setMessage("请签署委托收款证明")
                .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Before Android 6.0 storage permissions are granted at install, so the
                        // else branch navigates straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                ARouter.getInstance().build("/logis_app/HairSignCollectAgreementActivity").navigation();
                            } else {
                                // Runs when either permission is missing: an explanation dialog
                                // comes first, and the system request is made only from its
                                // callback.
                                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                                    @Override
                                    public void callBack() {
                                        RxPermissions rxPermissions = new RxPermissions(HaierMainActivity.this);
                                        // RxPermissions emits one Boolean for both permissions
                                        // together, true only if both are granted; a denial opens
                                        // the settings hint dialog instead of navigating.
                                        permissionDisposables.add(rxPermissions
                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean granted) throws Exception {
                                                        if (granted) {
                                                            ARouter.getInstance().build("/logis_app/HairSignCollectAgreementActivity").navigation();
                                                        } else {
                                                            SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                                        }
                                                    }
                                                }));
                                    }
                                }, null);
                            }
                        } else {
                            ARouter.getInstance().build("/logis_app/HairSignCollectAgreementActivity").navigation();
                        }
                    }
                }).setNegativeShow(true);

        Dialog dialog = builder.create();
        // With the next line, the dialog can only be left through its own buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Re-runs the status check with the driver id; the answer comes back through
     * checkStatus(SignDetailVo).
     */
    @Override
    public void checkAgreementStatusFail() {
        mPresenter.checkStatus(driverId);
    }

    /**
     * Same permission flow as checkAgreementStatus, but it ends on the electronic-contract signing
     * screen; the argument o is not read.
     */
    @Override
    public void checkContractSZ(Object o) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/logis_app/SignElectronicContractActivity").navigation();
            } else {
                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        RxPermissions rxPermissions = new RxPermissions(HaierMainActivity.this);
                        permissionDisposables.add(rxPermissions
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            ARouter.getInstance().build("/logis_app/SignElectronicContractActivity").navigation();
                                        } else {
                                            SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                        }
                                    }
                                }));
                    }
                }, null);
            }
        } else {
            ARouter.getInstance().build("/logis_app/SignElectronicContractActivity").navigation();
        }
    }

    /**
     * Only a null result triggers the contract-sign prompt; any non-null detail leaves the screen
     * unchanged.
     */
    @Override
    public void checkStatus(SignDetailVo signDetailVo) {
        if (signDetailVo == null) {
            showContractSignTip();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dark status-bar icons match the waybill tab, which is checked first below;
        // onCheckedChanged switches this per tab.
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // The guard avoids the error EventBus raises when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before the adapter is built, because the adapter keeps this same list; it also
        // reads mViewPager's id, so the bound views must exist by now.
        initFragments(savedInstanceState);
        // Checked before the listener is attached, so this first selection does not call
        // onCheckedChanged or refresh the waybill fragment.
        rgTabbar.check(R.id.rbWaybill);
        rgTabbar.setOnCheckedChangeListener(this);
        rbWaybill.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rbMe.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setEnableScroll(false);
        // With a limit equal to the page count (2), neither page is torn down while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(pagerAdapter);
        // These three requests run on every creation; this no-argument checkStatus differs from
        // the checkStatus(driverId) used on failure and on event 131093.
        mPresenter.getBanks();
        mPresenter.checkStatus();
        mPresenter.getBillList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbWaybill:
                currentTab = 0;
                // Reloads the waybill list on every switch back to this tab.
                HaierWaybillFragment waybillFragment = (HaierWaybillFragment) fragments.get(0);
                waybillFragment.refresh();
                StatusBarUtil.setStatusBarDarkTheme(activity, true);
                break;
            case R.id.rbMe:
                currentTab = 1;
                HaierMeFragment meFragment = (HaierMeFragment) fragments.get(1);
                if (meFragment != null) {
                    meFragment.getDriverLicenseTime();
                }
                StatusBarUtil.setStatusBarDarkTheme(activity, false);
                break;
        }
        switchTab(currentTab, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null and already-disposed entries are skipped, so each live subscription is disposed
        // exactly once.
        for (Disposable disposable : permissionDisposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        if (message instanceof Message2) {
            int messageType = ((Message2) message).getMessageType();
            switch (messageType) {
                case 8192:
                    /*账号过期或者登录后token存在问题，重新登录*/
                    ToastUtil.showShortlToast(getResources().getString(R.string.token_invalid));
                    // NEW_TASK with CLEAR_TASK empties the task, so this activity and the rest of
                    // the back stack go away when login opens.
                    ARouter.getInstance().build("/logis_app/LoginActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                    break;
                case 8193:
                    //刷新运单列表
                    rgTabbar.check(R.id.rbWaybill);
                    HaierWaybillFragment waybillFragment = (HaierWaybillFragment) fragments.get(0);
                    waybillFragment.refresh();
                    break;
                case 131093:
                    // 刷新合同信息
                    mPresenter.checkStatus(driverId);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exit() and super is not called for it, so the activity is not finished
        // here; all other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * On a fresh start two new fragments are made; after recreation the FragmentManager has
     * already restored the old ones and FragmentPagerAdapter reuses them instead of calling
     * getItem. The list must therefore point at the restored instances, found by tags built from
     * the pager id and position, or later refresh calls would reach fragments that are never
     * shown.
     */
    private void initFragments(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        if (savedInstanceState == null) {
            fragments.add(HaierWaybillFragment.newInstance(null));
            fragments.add(HaierMeFragment.newInstance(null));
        } else {
            //恢复已加入viewpager的fragment
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(mViewPager.getId(), 0)));
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(mViewPager.getId(), 1)));
        }
    }


    /**
     * Serves pages straight from the activity's fragment list and records which one the pager last
     * made primary.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> pageItems = null;
        private Fragment currentFragment;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            pageItems = fragments;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return null != pageItems ? pageItems.size() : 0;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to size-1 return null instead of throwing.
            if (pageItems != null && position > -1 && position < pageItems.size()) {
                return pageItems.get(position);
            }
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Recorded before super, so getCurrentFragment reflects the page the pager has just
            // made primary.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }


    /**
     * Negative tabNo values are ignored; callers here pass only 0 or 1, both within the adapter's
     * two pages, and smooth false jumps without a scroll animation.
     */
    private void switchTab(int tabNo, boolean smooth) {
        if (tabNo >= 0 && tabNo <= mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(tabNo, smooth);
        }
    }

    @Override
    public void initPresenter() {
        // mPresenter stays null until this runs, and initView, the callbacks and the event handler
        // all call it.
        mPresenter = new ContractPresenter();
        mPresenter.attachView(this, this);
    }

    /**
     * Example: a back press at 0 s sets exiting, shows the hint and posts message 100 for 2000 ms
     * later; a second press at 1.5 s finds exiting true and calls AppConstants.exit(), while a
     * second press at 2.5 s finds it cleared and only shows the hint again.
     */
    public void exit() {
        if (!exiting) {
            exiting = true;
            showToast(R.string.main_exit_hint);
            ExitHandler handler = new ExitHandler();
            handler.sendEmptyMessageDelayed(100, 2000);
        } else {
            AppConstants.exit();
        }
    }


    /**
     * Static, so it keeps no reference to the activity; the no-argument Handler constructor binds
     * it to the calling thread's looper, which is the UI thread when exit() is called from
     * onKeyDown.
     */
    private static class ExitHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // The message is dispatched first, and the flag is reset only for what 100, the code
            // exit() posts.
            super.dispatchMessage(msg);
            if (msg.what == 100) {
                exiting = false;
            }
        }
    }


    @Override
    public void getList(List<BillManageVo> list) {
        if (list != null && list.size() > 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.dialog_title_ticket)).setMessage("当前存在未确认的账单，请及时签约")
                    .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            ARouter.getInstance()
                                    .build("/logis_app/HaierBillManageActivity").navigation();
                        }
                    }).setNegativeShow(false)
                    .setNegative(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void getDetailSuccess(OrderDetailVo orderDetailVo) {
        ARouter.getInstance()
                .build("/logis_app/RecOrderActivity")
                .withParcelable("orderDetailVo", orderDetailVo)
                .navigation();
    }

    //显示签约提示
    private void showContractSignTip() {
        // Returns without any prompt when no login or no driver is stored.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();

        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        loginVo.getDriver();
        // The text embeds the current year taken from DateUtils.getYear().
        String contractTips = "请及时签署" + DateUtils.getYear() + "年新合同";
        // Only audit status 2 opens the signing dialog; every other value shows the auth_tip toast
        // instead.
        int contractType = loginVo.getDriver().getAuditStatus();
        switch (contractType) {
            case 2:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.dialog_title_ticket)).setMessage(contractTips)
                        .setPositive("立即签约", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Asks the presenter with driverId, which may be null.
                                mPresenter.checkContractSZ(driverId);
                            }
                        }).setNegativeShow(false)
                        .setNegative(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The exit step runs first, and only after it is the login screen
                                // requested.
                                AppConstants.exit();
                                ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
                            }
                        });
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            default:
                    showToast(R.string.auth_tip);
                break;
        }
    }
}
