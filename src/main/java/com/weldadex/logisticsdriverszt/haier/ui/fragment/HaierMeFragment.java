/*
 * Runs the driver's "me" page: a header with avatar, masked name and phone, and verification
 * status; a four-column grid of menu tiles; and a licence hint that is refreshed on every resume.
 * Tile clicks either open other screens by ARouter path or ask HaierMePresenter for data, and the
 * presenter answers through the ContractStatusView callbacks implemented here. Changing the avatar
 * takes several activity results in turn: an album or camera result starts a square crop, the crop
 * result is uploaded, and a successful upload writes the new logo URL into the cached login.
 * initView reads menuItems and loginVo, which initData fills. Permission-request subscriptions
 * gathered along the way are disposed in onDestroy.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.CameraLauncher;
import com.cjt2325.cameralibrary.JCamera;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.HaierMePresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.ContractStatusView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.PresenterFragment;
import com.winspread.base.app.App;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.ProgressImageView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter-backed fragment that also acts as the presenter's view, so its ContractStatusView
 * methods are the entry points for the results of the requests it starts.
 */
public class HaierMeFragment extends PresenterFragment<HaierMePresenter> implements ContractStatusView {

    @BindView(R.id.ivAvatar)
    ProgressImageView ivAvatar;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.rcView)
    RecyclerView rcView;
    @BindView(R.id.tvDriverLicenseHint)
    TextView tvDriverLicenseHint;

    /**
     * Created in setupToolGrid over dataSource and attached to rcView; it renders the tiles that
     * dataSource holds.
     */
    private ItemAdapter adapter;
    /**
     * Holds the tile items and their bind callback, both registered once in setupToolGrid.
     */
    private ItemDataSource dataSource = new ItemDataSource();
    /**
     * Driver id copied from loginVo in initView and passed to the contract checks; it stays null
     * when the cached login has no driver.
     */
    String driverId;
    /**
     * Grid tiles in display order, filled in initData and handed to dataSource in setupToolGrid.
     */
    List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Subscriptions from RxPermissions requests, kept so onDestroy can dispose any still running.
     */
    List<Disposable> disposables = new ArrayList<>();
    /**
     * Login snapshot taken in initData; several handlers read LoginManager again instead, because
     * the cached login can change after this snapshot is taken.
     */
    LoginVo loginVo;

    /**
     * Presenter callback that opens the electronic-contract signing screen; checkStatus asks for
     * it when no sign detail exists.
     */
    @Override
    public void checkContractSZ(Object object) {
        ARouter.getInstance()
                .build("/logis_app/SignElectronicContractActivity").navigation();
    }

    /**
     * Presenter result for the contract-status check: with a sign detail it opens the contract
     * viewer on that detail's personal PDF path, and with null it asks the presenter to check
     * contract signing for driverId.
     */
    @Override
    public void checkStatus(SignDetailVo signDetailVo) {
        // Kept in the field so the last status result stays available after this call.
        signDetail = signDetailVo;
        if (signDetail != null) {
            String path = signDetail.getPersonalPdfPath();
            ARouter.getInstance()
                    .build("/logis_app/ElectronicContractActivity")
                    .withString("pdfUrl", path).navigation();
        } else {
            presenter.checkContractSZ(driverId);
        }
    }

    /**
     * Builds the fragment and attaches the given bundle only when it is non-null, so a null
     * argument leaves getArguments() returning null.
     */
    public static HaierMeFragment newInstance(Bundle args) {
        HaierMeFragment fragment = new HaierMeFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * One grid tile. Its title resource also serves as the key in the click switch, so two tiles
     * with the same title would run the same action.
     */
    class MenuItem {
        int titleRes;
        int iconRes;

        /**
         * Only the title and icon resources are stored; the icon is later set as the tile image's
         * background.
         */
        public MenuItem(int index, int title, int icon) {
            titleRes = title;
            iconRes = icon;
        }
    }

    /**
     * Creates the presenter and attaches this fragment with the host activity, so later presenter
     * callbacks arrive at the methods below.
     */
    @Override
    public void initPresenter() {
        presenter = new HaierMePresenter();
        presenter.attachView(this, activity);
    }

    /**
     * Upload success: shows the new URL as a circle image with avatar_bg as placeholder, then
     * stores the URL in the cached account and persists it through updateLoginVo, so later reads
     * of the cached logo get the new image.
     */
    @Override
    public void getAvatarSuccess(String url) {
        ImageLoadUtil.loadCircle(url, ivAvatar, R.mipmap.avatar_bg);
        // With no cached login or account, the image still updates on screen but nothing is
        // persisted.
        if (LoginManager.getInstance().getLoginVo() != null
                && LoginManager.getInstance().getLoginVo().getAccount() != null) {
            LoginManager.getInstance().getLoginVo().getAccount().setUserLogo(url);
            LoginManager.getInstance().updateLoginVo(LoginManager.getInstance().getLoginVo());
        }
    }

    /**
     * Routes four request codes, each only on RESULT_OK, so a cancelled picker, camera, crop or
     * auth screen changes nothing. Example: the album returns photos, the first one's uri is
     * cropped with REQUEST_CROP, and that crop result reaches uploadCroppedAvatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album result: EasyPhotos puts the chosen photos under the "keyOfEasyPhotosResult" extra.
        if (requestCode == AppConstants.REQUEST_ALBUM
                && resultCode == Activity.RESULT_OK) {//相册返回
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // Only the first photo is used; a null or empty list ends the flow without
                // cropping.
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    startCrop(resultPhotos.get(0).uri, AppConstants.REQUEST_CROP);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CAMERA
                && resultCode == Activity.RESULT_OK) {//相机返回
            // Camera result: the saved file path comes back under "savePath" and is turned into a
            // Uri for the crop screen.
            if (data != null) {
                String path = data.getStringExtra("savePath");
                startCrop(com.winspread.base.util.FileUtils.getUri(path), AppConstants.REQUEST_CROP);
            }
        } else if (requestCode == AppConstants.REQUEST_CROP
                && resultCode == Activity.RESULT_OK) {//剪切返回
            // Crop result: the cropped file's Uri path is what gets uploaded.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            uploadCroppedAvatar(uri.getPath());
        } else if (requestCode == AppConstants.REQUEST_AUTH
                && resultCode == Activity.RESULT_OK) {
            // After the auth screen reports success, the name is read from LoginManager rather
            // than the loginVo field captured in initData, since the auth step may have changed
            // the cached driver.
            LoginVo loginVo = LoginManager.getInstance().getLoginVo();
            if (loginVo != null) {
                tvName.setText(loginVo.getDriver().getRealName());
            }
            // The status text switches to the status2 string whether or not a login was found; the
            // compound icon set in initView is left as it was.
            tvStatus.setText(getResources().getString(R.string.driver_auth_status2));
        }
    }

    /**
     * Opens the photo picker for a new avatar; the camera saves to the app's avatar file path.
     */
    @OnClick(R.id.ivAvatar)
    public void onAvatarClick(View view) {
        // While the avatar view shows progress, taps are ignored, so a second pick cannot start
        // during that time.
        if (ivAvatar.getShowProgress()) {
            return;
        }
        showAvatarPicker(AppConstants.REQUEST_ALBUM, AppConstants.REQUEST_CAMERA, FileUtils.getSaveAvatarFile(App.instance).getAbsolutePath());
    }

    /**
     * Opens the driver-auth screen for a REQUEST_AUTH result, passing isMe=true and the current
     * cached login.
     */
    @OnClick(R.id.llCardAuth)
    public void onAuthClick(View view) {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // A driver with audit status 2 cannot reopen the auth screen; with no login or driver the
        // screen still opens.
        if (loginVo != null && loginVo.getDriver() != null
                && loginVo.getDriver().getAuditStatus() == 2) {
            return;
        }
        ARouter.getInstance().build("/logis_app/DriverAuthActivity")
                .withBoolean("isMe", true)
                .withParcelable("loginVo", LoginManager.getInstance().getLoginVo())
                .navigation(activity, AppConstants.REQUEST_AUTH);
    }

    /**
     * Disposes every permission subscription still running when the fragment is destroyed; null
     * entries and already-disposed ones are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * EventBus handler, registered in initView and delivered on the main thread. Only a Message2
     * of type 8194 acts, reloading the avatar from the cached account's logo; other messages are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        if (message instanceof Message2) {
            if (((Message2) message).getMessageType() == 8194) {
                LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                if (loginVo == null || loginVo.getAccount() == null) {
                    return;
                }
                ImageLoadUtil.loadCircle(loginVo.getAccount().getUserLogo(), ivAvatar, R.mipmap.avatar_bg);
            }
        }
    }

    /**
     * Refreshes the licence hint each time the fragment becomes visible again, not only on first
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDriverLicenseTime();
    }

    /**
     * Presenter result for the licence check; the text is shown as given. The null check skips the
     * update when the view is not bound.
     */
    @Override
    public void getDriverLicenseTimeSuccess(String days) {
        if (tvDriverLicenseHint != null)
            tvDriverLicenseHint.setText(days);
    }

    /**
     * Reads the driver id fresh from LoginManager, through a local that shadows the field, and
     * asks the presenter for the licence time. It does nothing when there is no driver id or the
     * presenter does not exist yet.
     */
    public void getDriverLicenseTime() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null
                && !TextUtils.isEmpty(loginVo.getDriver().getDriverId())) {
            String driverId = loginVo.getDriver().getDriverId();
            if (presenter != null) {
                presenter.getDriverLicenseTime(driverId);
            }
        }
    }

    /**
     * Builds the four-column tool grid with vertical scrolling turned off, so the grid does not
     * scroll on its own. Example: the 11 tiles from initData fill 3 rows of 4, 4 and 3.
     */
    private void setupToolGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcView.setLayoutManager(layoutManager);

        adapter = new ItemAdapter(activity, dataSource);
        rcView.setAdapter(adapter);

        // The bind callback runs for each tile: it sets the title text, uses the icon as the image
        // background, and installs the click listener.
        dataSource.addItems(R.layout.logis_item_tools, menuItems)
                .addOnBind(R.layout.logis_item_tools, (holder, data, position, payloads) -> {
                    MenuItem item = (MenuItem) data;
                    holder.setText(R.id.tvName, getResources().getString(item.titleRes));
                    ImageView iv = (ImageView) holder.getChildView(R.id.ivIcon);
                    iv.setBackgroundResource(item.iconRes);
                    View childView = holder.getChildView(R.id.llContent);
                    // The tile content view goes through the double-click helper before its click
                    // listener is set.
                    com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(childView);
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<String> temps = new ArrayList<>();
                            temps.add(getResources().getString(R.string.year_now));
                            temps.add(getResources().getString(R.string.year_next));

                            ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                            ViewGroup targetView = (ViewGroup) parent.getChildAt(0);
                            // Dispatches on the tile's title resource. The loginVo declared under
                            // me_auth is scoped from that case to the end of the switch, so the
                            // earlier me_to_wx_minprogram2 case still reads the fragment's field.
                            switch (item.titleRes) {
                                case R.string.me_my_cars:
                                    //我的车辆-车辆管理
                                    ARouter.getInstance().build("/logis_app/VehicleActivity").navigation();
                                    break;
                                case R.string.me_safe:
                                    ARouter.getInstance().build("/logis_app/AccountActivity")
                                            .withBoolean("jiamengche", true)
                                            .navigation();
                                    break;
                                // Asks the presenter for the mini-program link for the snapshot's
                                // driver; the answer arrives in toWXMinProgram or
                                // toWXMinProgramFail. Without a driver in the snapshot the tap
                                // does nothing.
                                case R.string.me_to_wx_minprogram2:
                                    if (loginVo != null && loginVo.getDriver() != null) {
                                        presenter.toMinProgram(loginVo.getDriver().getDriverId());
                                    }
                                    break;
                                case R.string.me_advance:
                                    //垫资
                                    ARouter.getInstance().build("/logis_app/HaierAdvanceListActivity")
                                            .navigation();
                                    break;
                                case R.string.me_feedback:
                                    //意见反馈
                                    ARouter.getInstance().build("/logis_app/FeedbackActivity").navigation();
                                    break;
                                case R.string.me_bill_manage:
                                    //账单管理
                                    ARouter.getInstance().build("/logis_app/HaierBillManageActivity").navigation();
                                    break;
                                case R.string.me_fund_details:
                                    //资金详情
                                    ARouter.getInstance().build("/logis_app/FundDetailsActivity").navigation();
                                    break;
                                case R.string.me_tax:
                                    //增值税信息
                                    ARouter.getInstance().build("/logis_app/TaxInfoActivity").navigation();
                                    break;
                                case R.string.me_business:
                                    //营业执照
                                    ARouter.getInstance().build("/logis_app/BusinessLicenseActivity").navigation();
                                    break;
                                // Contract signing passes its own title resource as the operate
                                // type, which is the only type handleEsignClick acts on.
                                case R.string.home_esign:
                                    //电子合同签署
                                    handleEsignClick(R.string.home_esign);
                                    break;
                                // The e-sign result is requested only when the current cached
                                // driver has both a real name and an identity card number;
                                // otherwise a toast is shown and onClick returns.
                                case R.string.me_auth:
                                    //认证
                                    LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                                    if (loginVo == null || loginVo.getDriver() == null
                                            || TextUtils.isEmpty(loginVo.getDriver().getRealName())
                                            || TextUtils.isEmpty(loginVo.getDriver().getIdentityCard())) {
                                        showToast(R.string.auth_msg_is_null);
                                        return;
                                    }
                                    // The presenter's answer comes back through the view
                                    // callbacks.
                                    presenter.getESignResult();
                                    break;
                            }
                        }
                    });
                });
        // Refreshes the adapter once the items and bind callback are registered, so the tiles
        // render.
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers for EventBus once, guarded so a recreated view does not register twice, builds the
     * tool grid, then fills the header from the loginVo snapshot set in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupToolGrid();

        // driverId is set only here, so the contract checks use the id from the snapshot at view
        // creation.
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        if (loginVo != null && loginVo.getAccount() != null) {
            AccountBean account = loginVo.getAccount();
            ImageLoadUtil.loadCircle(account.getUserLogo(), ivAvatar, R.mipmap.avatar_bg);
            // The phone number is shown masked by HideDataUtil.
            tvPhone.setText(HideDataUtil.hidePhoneNo(account.getMobile()));
        }

        // setCompoundDrawables draws only drawables that have bounds, so both icons get bounds
        // equal to their minimum size first.
        Drawable unauthed_icon = getResources().getDrawable(R.mipmap.unauthed_icon);
        unauthed_icon.setBounds(0, 0,
                unauthed_icon.getMinimumWidth(), unauthed_icon.getMinimumHeight());
        Drawable authed_icon = getResources().getDrawable(R.mipmap.authed_icon);
        authed_icon.setBounds(0, 0,
                authed_icon.getMinimumWidth(), authed_icon.getMinimumHeight());

        if (loginVo != null && loginVo.getDriver() != null) {
            DriverBean driver = loginVo.getDriver();
            tvName.setText(HideDataUtil.hideName(driver.getRealName()));
            // Audit status 0 or 1 shows status1 with the unauthed icon, 2 shows status2 with the
            // authed icon, and 3 shows status3 with the unauthed icon; any other value leaves
            // tvStatus as the layout defines it.
            if (loginVo.getDriver().getAuditStatus() == 0
                    || loginVo.getDriver().getAuditStatus() == 1) {
                tvStatus.setText(getResources().getString(R.string.driver_auth_status1));
                tvStatus.setCompoundDrawables(unauthed_icon, null, null, null);
            } else if (loginVo.getDriver().getAuditStatus() == 2) {
                tvStatus.setText(getResources().getString(R.string.driver_auth_status2));
                tvStatus.setCompoundDrawables(authed_icon, null, null, null);
            } else if (loginVo.getDriver().getAuditStatus() == 3) {
                tvStatus.setText(getResources().getString(R.string.driver_auth_status3));
                tvStatus.setCompoundDrawables(unauthed_icon, null, null, null);
            }
        } else {
            // No cached driver is shown the same way as status 0.
            tvStatus.setText(getResources().getString(R.string.driver_auth_status1));
            tvStatus.setCompoundDrawables(unauthed_icon, null, null, null);
        }
    }

    /**
     * Inflates the page layout without attaching it; attachToRoot is false because the caller adds
     * the returned view.
     */
    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.haier_fragment_me, viewGroup, false);
    }

    /**
     * Fills the tile list in the order shown on screen, then takes the login snapshot that
     * initView and the click handlers read.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        //我的车辆
        menuItems.add(new MenuItem(1, R.string.me_my_cars, R.mipmap.me_vehicle));
        //账号安全
        menuItems.add(new MenuItem(3, R.string.me_safe, R.mipmap.me_safe));
        //垫资
        menuItems.add(new MenuItem(4, R.string.me_advance, R.mipmap.advance));
        //意见反馈
        menuItems.add(new MenuItem(5, R.string.me_feedback, R.mipmap.me_feedback));
        //电子合同签署
        menuItems.add(new MenuItem(6, R.string.home_esign, R.mipmap.haier_esign));
        //基本信息认证
        menuItems.add(new MenuItem(7, R.string.me_auth, R.mipmap.auth_mine_icon));
        //跳转小程序
        menuItems.add(new MenuItem(8, R.string.me_to_wx_minprogram2, R.mipmap.icon_to_wx));
        //营业执照
        menuItems.add(new MenuItem(9, R.string.me_business, R.mipmap.me_business_license));
        //增值税信息
        menuItems.add(new MenuItem(10, R.string.me_tax, R.mipmap.me_tax));
        //资金详情
        menuItems.add(new MenuItem(11, R.string.me_fund_details, R.mipmap.icon_fund_details));
        //账单管理
        menuItems.add(new MenuItem(12, R.string.me_bill_manage, R.mipmap.icon_bill_manage));

        // A null result here makes initView fall back to the unverified header and makes the
        // snapshot-based handlers do nothing.
        loginVo = LoginManager.getInstance().getLoginVo();
    }

    /**
     * Last sign detail returned to checkStatus; null when no contract detail was found.
     */
    private SignDetailVo signDetail;

    // 电子合同签署：需要存储权限，且司机已通过认证
    private void handleEsignClick(int operateType) {
        // Below API 23 storage access is granted at install, so the runtime check is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            // Both write and read storage permission must already be held to skip the request
            // flow.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                if (operateType == R.string.home_esign) {
                    if (loginVo != null && loginVo.getDriver() != null) {
                        DriverBean driverBean = loginVo.getDriver();
                        if (loginVo.getDriver().getAuditStatus() == 2) {
                            presenter.checkStatus(driverId);
                        } else {
                            showToast(R.string.auth_tip);
                        }
                    }
                }
            } else {
                // Shows an explanation dialog first; the runtime request runs only from its
                // confirm callback, and that subscription is kept in disposables for onDestroy.
                PermissionUtils.showPermissionDialog(activity
                        , getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title)
                        , getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file)
                        , new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                RxPermissions rxPermissions = new RxPermissions(activity);
                                disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                // aBoolean is true only when every requested
                                                // permission was granted.
                                                if (aBoolean) {
                                                    if (operateType == R.string.home_esign) {
                                                        if (loginVo != null && loginVo.getDriver() != null) {
                                                            DriverBean driverBean = loginVo.getDriver();
                                                            if (loginVo.getDriver().getAuditStatus() == 2) {
                                                                presenter.checkStatus(driverId);
                                                            } else {
                                                                showToast(R.string.auth_tip);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // On denial the settings dialog is shown, using the
                                                    // album permission text.
                                                    SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                                }
                                            }
                                        }));
                            }
                        }
                        , null);
            }
        } else {
            if (operateType == R.string.home_esign) {
                if (loginVo != null && loginVo.getDriver() != null) {
                    DriverBean driverBean = loginVo.getDriver();
                    if (loginVo.getDriver().getAuditStatus() == 2) {
                        presenter.checkStatus(driverId);
                    } else {
                        showToast(R.string.auth_tip);
                    }
                }
            }
        }
    }


    /**
     * @param albumRequestCode
     * @param cameraRequestCode
     * @param path              拍照保存的路径
     */
    private void showAvatarPicker(int albumRequestCode, int cameraRequestCode, String path) {
        // The two popup rows are the take-photo and choose-photo strings, and onItemClick matches
        // the tapped row by its text.
        List<String> texts = new ArrayList<>();
        texts.add(getResources().getString(R.string.driver_auth_photo_take));
        texts.add(getResources().getString(R.string.driver_auth_photo_sel));

        // The popup is anchored to the first child of the activity's content view.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup targetView = (ViewGroup) parent.getChildAt(0);
        PopUtils popUtils = new PopUtils();
        popUtils.showBottomPops(activity, texts, "", targetView, targetView, null
                , new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        // Only the exact take-photo text opens the camera; any other title falls
                        // through to the album branch.
                        if (getResources().getString(R.string.driver_auth_photo_take).equals(title)) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                // Without camera permission on API 23+, an explanation dialog is
                                // shown and the camera is launched from its confirm callback.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    PermissionUtils.showPermissionDialog(activity
                                            , getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title)
                                            , getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera)
                                            , new PermissionUtils.CallBackListener() {
                                                @Override
                                                public void callBack() {
                                                    // The camera's select listener opens the EasyPhotos
                                                    // album, so choosing the album from the camera still
                                                    // returns under albumRequestCode; a shot taken is
                                                    // saved to path and returns under cameraRequestCode.
                                                    CameraLauncher cameraLauncher = JCamera.createCamera(activity).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                                        @Override
                                                        public void onSelect() {
                                                            EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                                                        }
                                                    });
                                                    cameraLauncher.start(cameraRequestCode, path);
                                                }
                                            }
                                            , null);
                                } else {
                                    CameraLauncher cameraLauncher = JCamera.createCamera(activity).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                        @Override
                                        public void onSelect() {
                                            EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                                        }
                                    });
                                    cameraLauncher.start(cameraRequestCode, path);
                                }
                            } else {
                                CameraLauncher cameraLauncher = JCamera.createCamera(activity).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                    @Override
                                    public void onSelect() {
                                        EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                                    }
                                });
                                cameraLauncher.start(cameraRequestCode, path);
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= 23) {
                                // The album needs both storage permissions; if either is missing,
                                // the explanation dialog runs first and opens the album from its
                                // callback.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance())
                                            .setFileProviderAuthority(
                                                    "com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false).setCleanMenu(false)
                                            .start(albumRequestCode);
                                } else {
                                    PermissionUtils.showPermissionDialog(activity
                                            , getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title)
                                            , getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album)
                                            , new PermissionUtils.CallBackListener() {
                                                @Override
                                                public void callBack() {
                                                    EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                                                }
                                            }
                                            , null);
                                }
                            } else {
                                EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance())
                                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                        .setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                            }
                        }
                    }
                });
    }

    /**
     * Dials the fixed service number. On API 23+ without CALL_PHONE, it shows an explanation
     * dialog, then requests the permission through RxPermissions, whose subscription goes into
     * disposables.
     */
    private void callServicePhone() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.showPermissionDialog(activity
                        , getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title)
                        , getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_phone)
                        , new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                RxPermissions rxPermissions = new RxPermissions(activity);
                                disposables.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                // If the permission is granted the call is placed;
                                                // if it is denied, a dialog offers to open this
                                                // app's system settings page.
                                                if (aBoolean) {
                                                    ScreenUtils.callPhone("000-00000000", activity);
                                                } else {
                                                    //启动权限管理界面
                                                    CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                                    builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                                            .setMessage(R.string.dialog_open_tel)
                                                            .setLineShow(true)
                                                            .setPositive("确认", (di, which) -> {
                                                                di.dismiss();
                                                                Intent intent = new Intent();
                                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                // The package: URI makes the settings screen open
                                                                // the details page for this app.
                                                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                                                activity.startActivity(intent);
                                                            });
                                                    Dialog dialog = builder.create();
                                                    dialog.setCanceledOnTouchOutside(true);
                                                    dialog.setCancelable(true);
                                                    dialog.show();
                                                }
                                            }
                                        }));
                            }
                        }
                        , null);
            } else {
                ScreenUtils.callPhone("000-00000000", activity);
            }
        } else {
            ScreenUtils.callPhone("000-00000000", activity);
        }
    }

    /**
     * Opens the crop screen on the given image with a fixed 1:1 rectangle, multi-touch off and
     * guidelines hidden, so the avatar is always square; the result returns under requestCode.
     */
    private void startCrop(Uri url, int requestCode) {
        CropImage.ActivityBuilder builder = CropImage.activity(url)
                .setMultiTouchEnabled(false)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(1, 1);
        builder.start(activity, requestCode);
    }

    /**
     * Uploads the cropped file for the cached account's id, passing the avatar view to the
     * presenter as well; success returns through getAvatarSuccess. With no cached login or account
     * nothing is uploaded.
     */
    private void uploadCroppedAvatar(String path) {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getAccount() == null) {
            return;
        }
        String userId = loginVo.getAccount().getAccountId();
        presenter.uploadAvatar(path, ivAvatar, userId);
    }

    /**
     * 跳转至小程序
     */
    @Override
    public void toWXMinProgram(WxUrlVo result) {
        // When WeChat is not installed, a toast is shown and no dialog opens.
        if (!DeviceUtils.isWeixinAvilible(getActivity())) {
            showToast("请先安装微信");
            return;
        }
        // The returned link is shown in a confirmation dialog rather than opened directly.
        String openLink = result.getOpenLink();
        showWxMiniProgramDialog(openLink, result);
    }

    /**
     * Failure path of the mini-program request: an informational dialog whose two buttons both
     * just dismiss it.
     */
    @Override
    public void toWXMinProgramFail() {
        new CustomDialog.Builder(activity)
                .setTitle(R.string.dialog_title_ticket)
                .setMessage(R.string.dialog_tip_not_business_register)
                .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The confirm button dismisses the dialog and opens ToWxMinProgramActivity with openLink, only
     * when vo is non-null. The dialog's call-phone action leads to callServicePhone, with its
     * permission handling.
     */
    private void showWxMiniProgramDialog(String openLink, WxUrlVo vo) {
        new CustomDialog.Builder(activity)
                .setTitle(R.string.dialog_title_ticket)
                .setMessage(R.string.dialog_tip_toqyb)
                .setSubMessage(R.string.dialog_tip_toqyb_sub)
                .setCallPhoneListener(new CustomDialog.CallPhoneListener() {
                    @Override
                    public void callPhone() {
                        callServicePhone();
                    }
                })
                .setPositive(R.string.to_register_wx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (vo != null) {
                            ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity")
                                    .withString("url", openLink)
                                    .navigation();
                        }
                    }
                })
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void getOilBalanceSuccess(BalanceVo balanceVo) {

    }
}
