/*
 * Runs the app's main screen: a pager of four tab fragments switched only by a radio-button tab
 * bar, plus a scan button. initView registers for EventBus, builds or recovers the fragments,
 * wires the pager and sends the presenter requests whose WaybillView callbacks show dialogs, open
 * screens or start and stop location recording. The fragments list is shared by the adapter, the
 * tab handler, the event handler and onActivityResult, and the casts at index 1 and 3 rely on its
 * fixed order: home, waybill, settle, me. A scan result returns through onActivityResult and goes
 * to the presenter's getDetail, whose success opens RecOrderActivity. Back presses go through a
 * two-press exit that a static flag guards.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hdgq.locationlib.LocationOpenApi;
import com.weldadex.locationrecord.LocationRecorder;
import com.weldadex.locationrecord.RecordService;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.WaybillPresenter;
import com.weldadex.logisticsdriverszt.view.WaybillView;
import com.weldadex.logisticsdriverszt.ui.fragment.HomeFragment;
import com.weldadex.logisticsdriverszt.ui.fragment.MeFragment;
import com.weldadex.logisticsdriverszt.ui.fragment.SettleTabFragment;
import com.weldadex.logisticsdriverszt.ui.fragment.WaybillTabFragment;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationOpenApiManager;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.BaseFragment;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.util.DateUtils;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc （主页）
 */
@Route(path = "/logis_app/MainActivity")
public class MainActivity extends MBaseActivity<WaybillPresenter> implements WaybillView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rgTabbar)
    RadioGroup rgTabbar;
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    @BindView(R.id.rbWaybill)
    RadioButton rbWaybill;
    @BindView(R.id.rbSettle)
    RadioButton rbSettle;
    @BindView(R.id.rbMe)
    RadioButton rbMe;
    @BindView(R.id.mViewPager)
    XViewPager mViewPager;

    /**
     * Index of the page picked by the tab bar, 0 for home through 3 for me; onCheckedChanged sets
     * it before paging.
     */
    private int currentTab = 0;

    /**
     * Static, so the static ExitHandler can clear it; it is true only in the two seconds after a
     * first back press.
     */
    private static boolean exitPending = false;
    /**
     * Last yyyyMMdd date stored under "firstDay", read once in initView; it is empty when nothing
     * was stored.
     */
    private String firstDay;

    private MainPagerAdapter pagerAdapter;

    /**
     * Shared with the pager adapter in home, waybill, settle, me order; after a restore an entry
     * is null if no fragment was found under its tag.
     */
    List<BaseFragment> fragments;
    /**
     * Each entry that is not null and not yet disposed is disposed in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Serves pages straight from the shared fragment list and records which fragment the pager
     * last made primary.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments = null;
        private Fragment currentFragment;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return fragments != null ? fragments.size() : 0;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // An out-of-range position returns null rather than throwing.
            if (fragments == null || position <= -1 || position >= fragments.size()) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this each time the shown page settles, so currentFragment follows
            // the visible page.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LocationOpenApiManager.init(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new WaybillPresenter();
        // The presenter answers through this activity's WaybillView methods, such as firstLogin
        // and getWaybillIdSuccess.
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, false);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LocationOpenApi.init(getApplication());
        // The empty default never equals a real date string, so noFirstLogin shows the first-day
        // dialog the first time.
        firstDay = SharedPrefs.getStringValue("firstDay", "");
        // Fragments must exist before the adapter is built from them below.
        initFragments(savedInstanceState);
        // The listener is attached only after this check, so the first selection of home does not
        // run onCheckedChanged.
        rgTabbar.check(R.id.rbHome);
        rgTabbar.setOnCheckedChangeListener(this);
        //去除radiobutton的图标
        rbHome.setButtonDrawable(new ColorDrawable(0));
        rbWaybill.setButtonDrawable(new ColorDrawable(0));
        rbSettle.setButtonDrawable(new ColorDrawable(0));
        rbMe.setButtonDrawable(new ColorDrawable(0));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        // With swiping off, the page changes only through the tab bar or setCurrentPage.
        mViewPager.setEnableScroll(false);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs never
        // destroys one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(pagerAdapter);
        LocationRecorder.init(this);
        // These requests run through the presenter; any results come back through the WaybillView
        // callbacks.
        mPresenter.getLoadWaybill();
        mPresenter.getBanks();
        mPresenter.getCitys();
        mPresenter.getMsCitys();
        mPresenter.loginRecord();
    }

    //首月首次登录弹框提示
    @Override
    public void firstLogin() {
        showFirstMonthDialog();
    }

    //非首月首次登录弹框提示
    @Override
    public void noFirstLogin() {
        // If the stored date differs from today's yyyyMMdd string the dialog shows; today is then
        // stored, so the saved preference makes later checks on the same day silent.
        if (!firstDay.equals(DateUtils.getDateStr("yyyyMMdd"))) {
            showFirstDayDialog();
        }
        SharedPrefs.putStringValue("firstDay", DateUtils.getDateStr("yyyyMMdd"));
    }

    //首月首次登录弹框提示事件
    private void showFirstMonthDialog() {
        // The negative button is hidden; the positive one dismisses and routes to VehicleActivity.
        new CustomDialog.Builder(this).setTitle(getResources().getString(R.string.dialog_title_ticket)).setMessage(getResources().getString(R.string.dialog_tip_firstmonth_login), false).setNegativeShow(false).setNegative(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositive(R.string.dialog_tip_tofinish, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ARouter.getInstance().build("/logis_app/VehicleActivity").navigation();
            }
        }).create().show();
    }

    //非首月首次登录弹框提示事件
    private void showFirstDayDialog() {
        // Only a close button is shown, and it just dismisses.
        new CustomDialog.Builder(this).setTitle(getResources().getString(R.string.dialog_title_ticket)).setMessage(getResources().getString(R.string.dialog_tip_firstday_login), false).setNegativeShow(false).setNegative(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositive("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan requests that return RESULT_OK are parsed here; a missing bundle or an empty
        // SCAN_RESULT both show the scan error toast.
        if (requestCode == AppConstants.SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    mPresenter.getDetail(result);
                } else {
                    showToast(R.string.scan_error);
                }
            } else {
                showToast(R.string.scan_error);
            }

        }
        // Every result, scan or not, is passed to each fragment so each can handle its own
        // requests.
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets the page index and the status bar theme: dark icons for waybill and
        // settle, light ones for home and me.
        switch (checkedId) {
            case R.id.rbHome:
                currentTab = 0;
                StatusBarUtil.setStatusBarDarkTheme(activity, false);
                break;
            case R.id.rbWaybill:
                currentTab = 1;
                // The cast relies on index 1 holding the WaybillTabFragment; the list is refreshed
                // each time this tab is picked.
                WaybillTabFragment fragment = (WaybillTabFragment) fragments.get(currentTab);
                fragment.refresh();
                StatusBarUtil.setStatusBarDarkTheme(activity, true);
                break;
            case R.id.rbSettle:
                currentTab = 2;
                StatusBarUtil.setStatusBarDarkTheme(activity, true);
                break;
            case R.id.rbMe:
                currentTab = 3;
                // Index 3 must hold the MeFragment; the null check covers a restore in which that
                // fragment was not found.
                MeFragment mFragment = (MeFragment) fragments.get(currentTab);
                if (mFragment != null) {
                    mFragment.getDriverLicenseTime();
                }
                StatusBarUtil.setStatusBarDarkTheme(activity, false);
                break;
        }
        // Passing false makes the pager jump to the page without a scroll animation.
        setCurrentPage(currentTab, false);
    }

    /**
     * Static, so it holds no reference to the activity; only message 100 clears the exit flag.
     */
    private static class ExitHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 100:
                    exitPending = false;
                    break;
            }
        }
    }

    /**
     * First press: the flag is set, a hint toast shows and a reset is posted for 2000 ms later. A
     * second press inside that window calls AppConstants.exit; after it, the next press starts
     * over.
     */
    public void exit() {
        if (!exitPending) {
            exitPending = true;
            showToast(R.string.main_exit_hint);
            new ExitHandler().sendEmptyMessageDelayed(100, 2000);
        } else {
            AppConstants.exit();
        }
    }

    @Override
    public void onDestroy() {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }

    /**
     * 接收eventbus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // Only Message2 events are handled; any other BaseMessage is ignored.
        if (msg instanceof Message2) {
            Message2 eventMessage = (Message2) msg;
            switch (eventMessage.getMessageType()) {
                case 8193:
                case 8208://货单刷新
                    // Checking the waybill tab runs onCheckedChanged, which already pages to index
                    // 1 and refreshes, so the list is refreshed a second time here.
                    rgTabbar.check(R.id.rbWaybill);
                    WaybillTabFragment fragment = (WaybillTabFragment) fragments.get(1);
                    fragment.refresh();
                    break;
                case 8192://登录超时提示
                    ToastUtil.showShortlToast(getResources().getString(R.string.token_invalid));
                    // NEW_TASK together with CLEAR_TASK removes this task's activities, leaving
                    // the login screen alone on the back stack.
                    ARouter.getInstance().build("/logis_app/LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    break;
                case 8226:
                    // Moves the pager to the waybill page without changing the tab bar's checked
                    // button.
                    setCurrentPage(1, false);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                // Returning false without calling super keeps the default back handling from
                // finishing the activity.
                return false;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rbScan)
    public void onScanClick(View view) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Runtime permission checks apply only from API 23 on; below that the camera is granted at
        // install and the scanner opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // An explanation dialog shows first, and the system request runs only from its
                // callBack.
                PermissionUtils.showPermissionDialog(this, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    //跳转到扫码界面扫码
                                    ARouter.getInstance().build("/zxing/CaptureActivity").navigation(activity, AppConstants.SCAN_REQUEST_CODE);
                                } else {
                                    // On denial a dialog takes the user to settings instead of
                                    // opening the scanner.
                                    SettingDialog.createDialog(MainActivity.this, MainActivity.this.getString(R.string.setting_dialog_camera));
                                }
                            }
                        });
                    }
                }, null);
            } else {
                //权限已授予
                //跳转到扫码界面扫码
                ARouter.getInstance().build("/zxing/CaptureActivity").navigation(activity, AppConstants.SCAN_REQUEST_CODE);
            }
        } else {//6.0以下
            //跳转到扫码界面扫码
            ARouter.getInstance().build("/zxing/CaptureActivity").navigation(activity, AppConstants.SCAN_REQUEST_CODE);
        }
    }

    @Override
    public void getDetailSuccess(OrderDetailVo orderDetailVo) {
        // The order detail goes to RecOrderActivity as a parcelable extra named orderDetailVo.
        ARouter.getInstance().build("/logis_app/RecOrderActivity").withParcelable("orderDetailVo", orderDetailVo).navigation();
    }

    private void initFragments(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        // On a fresh start new fragments are made; on a restore the instances the FragmentManager
        // recreated are found by tags built from the pager id and the position, so no duplicates
        // are added.
        if (savedInstanceState == null) {
            fragments.add(HomeFragment.newInstance(null));
            fragments.add(WaybillTabFragment.newInstance(null));
            fragments.add(SettleTabFragment.newInstance(null));
            fragments.add(MeFragment.newInstance(null));
        } else {
            BaseFragment home = (BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(mViewPager.getId(), 0));
            BaseFragment order = (BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(mViewPager.getId(), 1));
            BaseFragment settle = (BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(mViewPager.getId(), 2));
            BaseFragment me = (BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(mViewPager.getId(), 3));
            fragments.add(home);
            fragments.add(order);
            fragments.add(settle);
            fragments.add(me);
        }
    }

    /**
     * 跳转到指定位置的Fragment
     */
    private void setCurrentPage(int position, boolean smoothScroll) {
        // Negative positions are ignored.
        if (0 <= position && position <= mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position, smoothScroll);
        }
    }

    @Override
    public void getWaybillIdSuccess(OrderListDetailVo lwInfo) {
        // The flag passed to reStart is true only when the pay company type is 2.
        if (2 == lwInfo.getPayCompanyType()) {
            LocationOpenApiManager.reStart(lwInfo, true);
        } else {
            LocationOpenApiManager.reStart(lwInfo, false);
        }
        // Location recording is started for this waybill's id.
        LocationRecorder.startRecordService(this, lwInfo.getWaybillId());
    }

    @Override
    public void getWaybillIdFailure() {
        // With no waybill returned, the location RecordService is stopped.
        stopService(new Intent(this, RecordService.class));
    }
}
