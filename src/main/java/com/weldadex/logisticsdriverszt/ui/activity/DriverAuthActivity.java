/*
 * Runs a two-page driver verification screen. A pager that cannot be swiped holds two fragments
 * built from one bundle carrying the login record. Next moves from page 0 to page 1, then submits
 * through DriverAuthPresenter using page 0's name, ID and sex plus the static authParam. Presenter
 * callbacks write the audit status into the cached LoginVo, the pages and the explanation banner,
 * and canSubmit decides whether the page-1 button submits or goes back and whether the pages can
 * be edited. EventBus messages can send the user back to login or close the screen. initView
 * relies on loginVo already having been loaded in initData.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriverszt.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriverszt.view.DriverAuthView;
import com.weldadex.logisticsdriverszt.ui.fragment.DriverAuthFragment1;
import com.weldadex.logisticsdriverszt.ui.fragment.DriverAuthFragment2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseFragment;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Purpose 认证
 */

@Route(path = "/logis_app/DriverAuthActivity")
public class DriverAuthActivity extends MBaseActivity<DriverAuthPresenter> implements DriverAuthView {
    /**
     * Public and static, and replaced with an empty instance in every initData; submit and
     * faceVerify read it from here.
     */
    public static DriverAuthParamVo authParam;
    /**
     * Set by getDriverDetailSuccess and compared with authParam in faceVerify; initData does not
     * reset it.
     */
    public static DriverDetailVo driverDetail;
    /**
     * Cached login record, possibly null; its driver part is changed here and written back through
     * LoginManager.updateLoginVo.
     */
    LoginVo loginVo;
    /**
     * Filled from the "isMe" intent extra by the router's injector; when true, the skip text is
     * hidden and the screen stays open after approval.
     */
    @Autowired(name = "isMe")
    boolean isMe;
    @BindView(R.id.imgbtnBack)
    ImageView imgbtnBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(com.ys.logisticsdriverszt.R.id.tvNext)
    TextView tvNext;
    @BindView(com.ys.logisticsdriverszt.R.id.tvAuthExplain)
    TextView tvAuthExplain;
    /**
     * Decides both the page-1 button action and whether the pages are editable; it starts true so
     * a new driver can submit.
     */
    private boolean canSubmit = true;
    /**
     * Set only when there is no driver record or the status is 0; faceVerify reads it.
     */
    private boolean needESign = false;
    /**
     * Index 0 must be DriverAuthFragment1, because onNextClick casts it directly.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Stores the fetched detail statically and gives it to both pages. When a login record exists,
     * it also copies the audit status into that record, saves it and passes it to the pages, then
     * updateAuthStatus updates the banner and canSubmit.
     */
    @Override
    public void getDriverDetailSuccess(DriverDetailVo driverDetailVo) {
        driverDetail = driverDetailVo;
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof DriverAuthFragment1) {
                ((DriverAuthFragment1) fragment).setDriverDetailVo(driverDetailVo);
            } else if (fragment instanceof DriverAuthFragment2) {
                ((DriverAuthFragment2) fragment).setDriverDetailVo(driverDetailVo);
            }
        }
        if (loginVo != null) {
            if (loginVo.getDriver() == null) {
                // Creates an empty driver so setAuditStatus below has an object to write to.
                loginVo.setDriver(new DriverBean());
            }
            loginVo.getDriver().setAuditStatus(driverDetailVo.getAuditStatus());
            LoginManager.getInstance().updateLoginVo(loginVo);

            for (BaseFragment fragment : fragments) {
                if (fragment instanceof DriverAuthFragment1) {
                    ((DriverAuthFragment1) fragment).setAuditStatus(driverDetailVo.getAuditStatus());
                } else if (fragment instanceof DriverAuthFragment2) {
                    ((DriverAuthFragment2) fragment).setAuditStatus(driverDetailVo.getAuditStatus());
                }
            }
        }
        updateAuthStatus(driverDetailVo.getAuditStatus());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts each session with an empty parameter object that the pages and submit share.
        authParam = new DriverAuthParamVo();
        // Deletes any files at these six FileUtils save paths before the pages start, so none are
        // left over from an earlier session.
        FileUtils.delete(FileUtils.getSaveIdCardForgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveIdCardBackgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveDriveCardForgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveDriveCardBackgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveDriveCardThirdFile(App.instance));
        FileUtils.delete(FileUtils.getSaveCertificationCardForgroundFile(App.instance));

        loginVo = LoginManager.getInstance().getLoginVo();
    }

    @Override
    public void initPresenter() {
        mPresenter = new DriverAuthPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(com.ys.logisticsdriverszt.R.string.login_driver_auth_title);
        setRightText(com.ys.logisticsdriverszt.R.string.login_driver_auth_jump);
        StatusBarUtil.setStatusBarDarkTheme(this.activity, true);
        // The back icon is hidden, but the hardware back key still reaches goBack through
        // onBackPressed.
        imgbtnBack.setVisibility(View.GONE);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        reSizeContent();
        // The pages must be in the fragments list before getDriverDetail runs, because its
        // callback loops over that list.
        setupViewPager(savedInstanceState);
        if (isMe) {
            tvRight.setVisibility(View.GONE);
        }
        if (loginVo != null) {
            // A login without a driver record has never been verified: show the instructions and
            // mark that e-signing is needed, without fetching details. If loginVo is null, neither
            // branch runs.
            if (loginVo.getDriver() == null) {
                tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.driver_auth_explain));
                tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
                tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
                needESign = true;
            } else {
                // 重新获取司机详细信息
                mPresenter.getDriverDetail(loginVo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to both pages, so a page still gets results for requests started
        // through the activity.
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The back icon click follows the same page-aware rule as the hardware back key.
     */
    @OnClick(2131362473)
    public void onBackClick(View view) {
        goBack();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        if (baseMessage instanceof Message2) {
            switch (((Message2) baseMessage).getMessageType()) {
                case 8192:
                    ToastUtil.showShortlToast(getResources().getString(com.ys.logisticsdriverszt.R.string.token_invalid));
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // from login cannot return to this screen.
                    ARouter.getInstance().build("/logis_app/LoginActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                    break;
                case 8211:
                    finish();
                    break;
            }
        }
    }

    @OnClick(R.id.tvRight)
    public void onJumpClick(View view) {
        // Skipping works only when the login record has a driver; otherwise the click does
        // nothing. Source "1" opens a separate main route, and any other source opens the standard
        // main screen.
        if (loginVo.getDriver() != null) {
            boolean fromSourceOne = "1".equals(loginVo.getDriver().getSource());
            if (fromSourceOne) {
                ARouter.getInstance().build("/logis_app/HaierMainActivity").navigation();
            } else {
                ARouter.getInstance().build("/logis_app/MainActivity").navigation();
            }
            finish();
        }
    }

    // 第1页点击跳转到第2页；第2页可提交时提交，否则返回第1页
    @OnClick(com.ys.logisticsdriverszt.R.id.tvNext)
    public void onNextClick(View view) {
        // On page 1 the button either submits or goes back to page 0, matching the label chosen in
        // updateNextButton.
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                // 跳转到第二页
                viewPager.setCurrentItem(1, true);
                break;
            case 1:
                if (canSubmit) {
                    DriverAuthFragment1 authFragment1 = (DriverAuthFragment1) fragments.get(0);
                    // Name, ID number and sex are read from page 0 at click time and sent with the
                    // shared authParam.
                    mPresenter.submit(authParam, loginVo, authFragment1.getName(), authFragment1.getIdCode(), authFragment1.getSex());
                } else {
                    // 返回到第一页
                    viewPager.setCurrentItem(0, true);
                }
                break;
        }
    }


    /**
     * 提交认证成功
     */
    @Override
    public void submitSuccess(String imgUrl, DriverAuthParamVo paramVo) {
        // The toast shows whatever string the presenter passes in.
        showToast(imgUrl);

        if (loginVo != null) {
            if (loginVo.getDriver() == null) {
                loginVo.setDriver(new DriverBean());
            }
            // Status 1 is also pushed to both pages below, which are then locked.
            loginVo.getDriver().setAuditStatus(1);  // 认证中状态
            // The parameter fields are kept encrypted and are decrypted with AESOperator before
            // being saved to the login record.
            loginVo.getDriver().setRealName(AESOperator.decryptECB(paramVo.getRealName()));
            loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(paramVo.getIdentityCard()));
            loginVo.getDriver().setDrivingCard(AESOperator.decryptECB(paramVo.getDrivingCard()));
            loginVo.getDriver().setSex(paramVo.getSex());
            LoginManager.getInstance().updateLoginVo(loginVo);
        }
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof DriverAuthFragment1) {
                ((DriverAuthFragment1) fragment).setEnable(false);
                ((DriverAuthFragment1) fragment).setAuditStatus(1);
            } else if (fragment instanceof DriverAuthFragment2) {
                ((DriverAuthFragment2) fragment).setEnable(false);
                ((DriverAuthFragment2) fragment).setAuditStatus(1);
            }
        }
        // Cleared before updateNextButton, so page 1's button changes from submit to previous.
        canSubmit = false;
        tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.driver_authing_explain));
        tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
        tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
        updateNextButton(viewPager.getCurrentItem());

        // 提交成功进行人脸识别
        faceVerify();
    }

    /**
     * 进行人脸识别
     */
    public void faceVerify() {
        // Drivers whose source is "1" skip the e-sign check entirely.
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            // 来源为 1 的司机不进行人脸识别
            return;
        }
        // Every remaining path requests getESignResult for the login record; the middle branch
        // compares the decrypted ID number and real name in authParam against driverDetail, and
        // only when driverDetail is non-null.
        if (needESign) {
            mPresenter.getESignResult(loginVo);
        } else if (driverDetail != null
                && (!AESOperator.decryptECB(authParam.getIdentityCard()).equals(AESOperator.decryptECB(driverDetail.getIdentityCard()))
                || !AESOperator.decryptECB(authParam.getRealName()).equals(AESOperator.decryptECB(driverDetail.getRealName())))) {
            mPresenter.getESignResult(loginVo);
        } else {
            mPresenter.getESignResult(loginVo);
        }
    }

    @Override
    public void vehicleIsNull() {
        // Positive opens the main screen and then add-vehicle on top of it, leaving this screen
        // open. Negative opens the main screen and finishes this one. Cancelling by touching
        // outside navigates nowhere.
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(App.instance.getResources().getString(com.ys.logisticsdriverszt.R.string.dialog_title))
                .setMessage(com.ys.logisticsdriverszt.R.string.dialog_vehicle_isnull)
                .setLineShow(true)
                .setPositive(App.instance.getResources().getString(com.ys.logisticsdriverszt.R.string.dialog_vehicle_add), (dialog, which) -> {
                    // 跳转到添加车辆页面
                    dialog.dismiss();
                    ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                    ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity);
                })
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                        finish();
                    }
                });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * These OCR, upload and avatar callbacks are left empty on this screen.
     */
    @Override
    public void ocrDrivingLicenseSuccess(DriveLicenseVo driveLicenseVo) {

    }

    @Override
    public void ocrDrivingLicenseFail() {

    }

    @Override
    public void uploadPicSuccess(List<UploadVo> list, int i) {
    }

    @Override
    public void ocrIdcardSuccess(IdCardVo idCardVo) {

    }

    @Override
    public void getAvatarSuccess(String imgUrl) {
    }

    /**
     * 根据审核状态更新认证页面显示
     */
    private void updateAuthStatus(int authStatus) {
        // Reset first, so only status 0 turns e-signing back on. For an unlisted status the banner
        // is unchanged, but the pages are still set from the previous canSubmit.
        needESign = false;
        if (authStatus == 0) {
            tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.driver_auth_explain));
            tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
            tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
            canSubmit = true;
            needESign = true;
        } else if (authStatus == 1) {
            tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.driver_authing_explain));
            tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
            tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
            canSubmit = false;
        } else if (authStatus == 3) {
            String reason = "";
            // A non-empty reject reason is formatted into the reason template and appended; with a
            // null or empty reason, only the failure text is shown.
            if (!TextUtils.isEmpty(loginVo.getDriver().getRejectReason())) {
                reason = String.format(getResources().getString(com.ys.logisticsdriverszt.R.string.driver_auth_failure_reason_explain), loginVo.getDriver().getRejectReason());
            }
            tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.driver_auth_failure_explain) + reason);
            tvAuthExplain.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
            tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ffefef));
            canSubmit = true;
        } else if (authStatus == 2) {
            // A local variable hides the field; the record is read again from LoginManager, set to
            // status 2 and saved.
            LoginVo loginVo = LoginManager.getInstance().getLoginVo();
            loginVo.getDriver().setAuditStatus(2);
            LoginManager.getInstance().updateLoginVo(loginVo);

            showToast(com.ys.logisticsdriverszt.R.string.driver_auth_success_explain);
            setResult(Activity.RESULT_OK);
            // RESULT_OK is set for the caller whether or not the screen closes.
            if (!isMe) {
                finish();
            }
            canSubmit = false;
        }

        // Pages are editable exactly when canSubmit is true.
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof DriverAuthFragment1) {
                ((DriverAuthFragment1) fragment).setEnable(canSubmit);
            } else if (fragment instanceof DriverAuthFragment2) {
                ((DriverAuthFragment2) fragment).setEnable(canSubmit);
            }
        }
    }


    /**
     * 初始化viewPager
     */
    private void setupViewPager(Bundle savedInstanceState) {
        // Swiping is turned off, so the page changes only through the Next and back actions.
        viewPager.setEnableScroll(false);
        // On a fresh start, both pages are created from one bundle holding loginVo. After a
        // restore, the fragments the manager brought back are found by their tag, so the list
        // points at the instances on screen instead of new copies.
        if (savedInstanceState == null) {
            if (fragments == null || fragments.size() == 0) {
                fragments = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putParcelable("loginVo", loginVo);
                fragments.add(DriverAuthFragment1.newInstance(bundle));
                fragments.add(DriverAuthFragment2.newInstance(bundle));
            }
        } else {
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 0)));
            fragments.add((BaseFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), 1)));
        }
        FragmentsAdapter pagerAdapter = new FragmentsAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both alive, so their state and the direct casts
        // stay valid while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 更新下一步按钮显示
                updateNextButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 根据页码更新底部按钮显示状态
     *
     * @param position 当前页码
     */
    private void updateNextButton(int position) {
        // Page 0 always shows "next"; page 1 shows submit or previous depending on canSubmit; any
        // other position leaves the text unchanged.
        switch (position) {
            case 0:
                tvNext.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.next));
                break;
            case 1:
                // 如果可提交 或审核不通过 显示提交
                if (canSubmit) {
                    tvNext.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.driver_auth_submit));
                } else {
                    tvNext.setText(getResources().getString(com.ys.logisticsdriverszt.R.string.previous));
                }
                break;
        }
    }

    /**
     * From page 1, back returns to page 0; only from page 0 does it close the screen.
     */
    private void goBack() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            finish();
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return com.ys.logisticsdriverszt.R.layout.logis_activity_driver_auth;
    }

    /**
     * Serves pages straight from the list it is given, so page count and order are exactly the
     * list's size and order.
     */
    public class FragmentsAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentsAdapter(List<BaseFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
