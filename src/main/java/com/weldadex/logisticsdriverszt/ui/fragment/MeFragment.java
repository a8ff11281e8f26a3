/*
 * Driver profile screen showing the avatar, name, phone, audit status, fuel balances, a license
 * hint and a star rating, plus three four-column grids of tool shortcuts that navigate through
 * ARouter. initData fills the tool lists and caches LoginVo, and initView binds the grids and the
 * header. onResume asks DriverInfoPresenter for the balance, license hint and evaluation, and the
 * HomeView callbacks write the answers into the views. An avatar change runs from the click
 * through AvatarPickItemListener, camera or album, onActivityResult, a square crop and the
 * presenter upload to getAvatarSuccess, which saves the new logo into LoginManager.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.requesturl.RequestUrl;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.DriverInfoPresenter;
import com.weldadex.logisticsdriverszt.view.HomeView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.logisticsdriverszt.utils.DownLoadUtils;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.EvaluateVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.weldadex.network.vo.Tool;
import com.weldadex.network.vo.VersionVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.PresenterFragment;
import com.winspread.base.app.App;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.ProgressImageView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends PresenterFragment<DriverInfoPresenter> implements HomeView {
    @BindView(R.id.ivAvatar)
    ProgressImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvOilBalance)
    TextView tvOilBalance;
    @BindView(R.id.tvLngBalance)
    TextView tvLngBalance;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.rcView)
    RecyclerView rcView;
    @BindView(R.id.rcViewSafe)
    EmptyRecyclerView rcViewSafe;
    @BindView(R.id.llAccountSafe)
    LinearLayout llAccountSafe;
    @BindView(R.id.rlRatingBar)
    RelativeLayout rlRatingBar;
    @BindView(R.id.tvDriverLicenseHint)
    TextView tvDriverLicenseHint;
    @BindView(R.id.rcViewOther)
    EmptyRecyclerView rcViewOther;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    /**
     * Each grid pairs an ItemAdapter with its ItemDataSource; the bind methods refill the source
     * and then notify the adapter.
     */
    private ItemAdapter myToolsAdapter;
    private ItemDataSource myToolsData = new ItemDataSource();
    private ItemAdapter safeToolsAdapter;
    private ItemDataSource safeToolsData = new ItemDataSource();
    /**
     * Tool lists filled in initData. Each Tool's name is a string resource id that also serves as
     * the click switch key, so a new entry needs a matching case in its bind method.
     */
    List<Tool> myTools = new ArrayList<>();
    List<Tool> safeTools = new ArrayList<>();
    List<Tool> otherTools = new ArrayList<>();

    /**
     * Cached once in initData and read by the grid click handlers and onResume; the other methods
     * that need login data read LoginManager directly.
     */
    private LoginVo loginVo;
    private ItemAdapter otherToolsAdapter;
    private ItemDataSource otherToolsData = new ItemDataSource();
    /**
     * RxPermissions subscriptions from the update check and the phone call; onDestroy disposes
     * them.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_me, container, false);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupMyRecycler();
        setupSafeRecycler();
        setupOtherRecycler();

        // Fresh LoginVo from LoginManager; it shadows the field for the rest of initView.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getAccount() != null) {
            AccountBean account = loginVo.getAccount();
            ImageLoadUtil.loadCircle(account.getUserLogo(), ivAvatar, R.mipmap.avatar_bg);
            tvPhone.setText(HideDataUtil.hidePhoneNo(account.getMobile()));
        }

        // Star height comes from the rating_bars bitmap. If decodeResource returns null, getHeight
        // throws; the catch absorbs this and leaves the height at 0.
        int starhigth = 0;
        try {
            Bitmap pBimap = BitmapFactory.decodeResource(getResources(), R.drawable.rating_bars);
            starhigth = pBimap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Height 0 means decoding failed, so the layout's own size is kept. Otherwise the bar
        // wraps its width and takes exactly the bitmap's pixel height.
        if (starhigth != 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = starhigth;
            ratingBar.setLayoutParams(lp);
        }
        // The bar starts empty until evaluateGetSuccess sets a score-based rating.
        ratingBar.setRating(0);

        // setCompoundDrawables draws only within bounds that are already set, so each icon's
        // bounds are set to its minimum size first.
        Drawable unAuthedDrawable = getResources().getDrawable(R.mipmap.unauthed_icon);
        unAuthedDrawable.setBounds(0, 0, unAuthedDrawable.getMinimumWidth(), unAuthedDrawable.getMinimumHeight());    // 设置边界
        Drawable authedDrawable = getResources().getDrawable(R.mipmap.authed_icon);
        authedDrawable.setBounds(0, 0, authedDrawable.getMinimumWidth(), authedDrawable.getMinimumHeight());    // 设置边界
        // Audit status drives the label. Status 0 and 1 show status1 with the unauthed icon, and 0
        // also replaces the name. Status 2 shows status2 with the authed icon, 3 shows status3
        // with the unauthed icon, and any other value leaves the layout's text.
        if (loginVo != null && loginVo.getDriver() != null) {
            DriverBean driverBean = loginVo.getDriver();
            tvName.setText(HideDataUtil.hideName(driverBean.getRealName()));
            if (loginVo.getDriver().getAuditStatus() == 0 || loginVo.getDriver().getAuditStatus() == 1) {
                if (loginVo.getDriver().getAuditStatus() == 0) {
                    tvName.setText(getResources().getString(R.string.driver_auth_name_is_null));
                }
                tvStatus.setText(getResources().getString(R.string.driver_auth_status1));
                tvStatus.setCompoundDrawables(unAuthedDrawable, null, null, null);
            } else if (loginVo.getDriver().getAuditStatus() == 2) {
                tvStatus.setText(getResources().getString(R.string.driver_auth_status2));
                tvStatus.setCompoundDrawables(authedDrawable, null, null, null);
            } else if (loginVo.getDriver().getAuditStatus() == 3) {
                tvStatus.setText(getResources().getString(R.string.driver_auth_status3));
                tvStatus.setCompoundDrawables(unAuthedDrawable, null, null, null);
            }
        } else {
            // Without a driver record, the header falls back to the empty-name text and the
            // unauthed status.
            tvName.setText(getResources().getString(R.string.driver_auth_name_is_null));
            tvStatus.setText(getResources().getString(R.string.driver_auth_status1));
            tvStatus.setCompoundDrawables(unAuthedDrawable, null, null, null);
        }
    }

    private void setupOtherRecycler() {
        // Four columns, and canScrollVertically returns false so the grid never scrolls itself;
        // the three other tools fill one row, leaving the fourth cell empty.
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewOther.setLayoutManager(layoutManager);
        otherToolsAdapter = new ItemAdapter(activity, otherToolsData);
        rcViewOther.setAdapter(otherToolsAdapter);
        bindOtherTools();
    }

    private void setupSafeRecycler() {
        // Same grid setup as above; the four safety tools fill exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewSafe.setLayoutManager(layoutManager);
        safeToolsAdapter = new ItemAdapter(activity, safeToolsData);
        rcViewSafe.setAdapter(safeToolsAdapter);
        bindSafeTools();
    }

    private void setupMyRecycler() {
        // Nine personal tools in four columns give three rows of 4, 4 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcView.setLayoutManager(layoutManager);
        myToolsAdapter = new ItemAdapter(activity, myToolsData);
        rcView.setAdapter(myToolsAdapter);

        bindMyTools();
    }

    /**
     * Clears the source, registers otherTools with its bind listener, then notifies the adapter so
     * the grid redraws; the other two bind methods follow the same steps.
     */
    private void bindOtherTools() {
        otherToolsData.clear();
        // addItems and addOnBind must name the same layout id, or the cells get no binder.
        otherToolsData.addItems(R.layout.logis_item_tools, otherTools)
                .addOnBind(R.layout.logis_item_tools, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder helper, Object item, int position, List<Object> payloads) {
                        Tool tool = (Tool) item;
                        // tool.name is a string resource id, resolved here for the label and
                        // switched on below.
                        helper.setText(R.id.tvName, getResources().getString(tool.name));
                        ImageView view = (ImageView) helper.getChildView(R.id.ivIcon);
                        view.setBackgroundResource(tool.icon);
                        View llContent = helper.getChildView(R.id.llContent);
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(llContent);
                        llContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cases match the ids added in initData; a tool whose id has no
                                // case does nothing when tapped.
                                switch (tool.name) {
                                    case R.string.me_to_wx_minprogram:
                                        // The mini-program request needs a driver id, so without a
                                        // driver record the tap does nothing.
                                        if (loginVo != null && loginVo.getDriver() != null) {
                                            presenter.toMinProgram(loginVo.getDriver().getDriverId());
                                        }
                                        break;
                                    case R.string.me_tax:
                                        ARouter.getInstance().build("/logis_app/TaxInfoActivity").navigation();
                                        break;
                                    case R.string.me_business:
                                        ARouter.getInstance().build("/logis_app/BusinessLicenseActivity").navigation();
                                        break;
                                }
                            }
                        });
                    }
                });
        otherToolsAdapter.notifyDataSetChanged();
    }

    private void bindSafeTools() {
        safeToolsData.clear();
        safeToolsData.addItems(R.layout.logis_item_tools, safeTools)
                .addOnBind(R.layout.logis_item_tools, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder helper, Object item, int position, List<Object> payloads) {
                        Tool tool = (Tool) item;
                        helper.setText(R.id.tvName, getResources().getString(tool.name));
                        ImageView view = (ImageView) helper.getChildView(R.id.ivIcon);
                        view.setBackgroundResource(tool.icon);
                        View llContent = helper.getChildView(R.id.llContent);
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(llContent);
                        llContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (tool.name) {
                                    case R.string.safe_auth:
                                        // Opens the auth screen without a request code, unlike
                                        // onAuthClick, so no result comes back to onActivityResult
                                        // from here.
                                        ARouter.getInstance().build("/logis_app/DriverAuthActivity")
                                                .withBoolean("isMe", true)
                                                .withParcelable("loginVo", loginVo).navigation();
                                        break;
                                    case R.string.safe_transport_agreement:
                                        ARouter.getInstance().build("/logis_app/AgreementActivity").navigation();
                                        break;
                                    case R.string.safe_bind_phone:
                                        ARouter.getInstance().build("/logis_app/ModifyPhoneTipActivity").navigation();
                                        break;
                                    case R.string.safe_pwd:
                                        ARouter.getInstance().build("/logis_app/ModifyPwdActivity").navigation();
                                        break;
                                }
                            }
                        });
                    }
                });
        safeToolsAdapter.notifyDataSetChanged();
    }

    private void bindMyTools() {
        myToolsData.clear();
        myToolsData.addItems(R.layout.logis_item_tools, myTools)
                .addOnBind(R.layout.logis_item_tools, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder helper, Object item, int position, List<Object> payloads) {
                        Tool tool = (Tool) item;
                        helper.setText(R.id.tvName, getResources().getString(tool.name));
                        ImageView view = (ImageView) helper.getChildView(R.id.ivIcon);
                        view.setBackgroundResource(tool.icon);
                        View llContent = helper.getChildView(R.id.llContent);
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(llContent);
                        llContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (tool.name) {
                                    case R.string.me_my_cars:
                                        ARouter.getInstance().build("/logis_app/VehicleActivity").navigation();
                                        break;
                                    case R.string.me_fund_details:
                                        ARouter.getInstance().build("/logis_app/FundDetailsActivity").navigation();
                                        break;
                                    case R.string.me_my_hand_cars:
                                        ARouter.getInstance().build("/logis_app/HandCarsActivity").navigation();
                                        break;
                                    case R.string.me_my_payee:
                                        ARouter.getInstance().build("/logis_app/PayeeActivity").navigation();
                                        break;
                                    case R.string.me_my_oil_order:
                                        ARouter.getInstance().build("/logis_app/OilOrderActivity").navigation();
                                        break;
                                    case R.string.me_feedback:
                                        ARouter.getInstance().build("/logis_app/FeedbackActivity").navigation();
                                        break;
                                    case R.string.me_rule:
                                        ARouter.getInstance().build("/logis_app/RuleActivity").navigation();
                                        break;
                                    case R.string.me_customer_service:
                                        // Sets the RequestUrl base before startCustomerService
                                        // calls initSdkChat.
                                        KfStartHelper helper = new KfStartHelper(activity);
                                        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
                                        startCustomerService(helper);
                                        break;
                                    case R.string.me_check_update:
                                        // Update check: on Android M and later, both storage
                                        // permissions must be held. Otherwise the explanation
                                        // dialog runs first, and its callback requests them.
                                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                // 申请写文件的权限
                                                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                                                        getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                                                            @Override
                                                            public void callBack() {
                                                                // RxPermissions emits one Boolean for several
                                                                // permissions, true only when all are granted. The
                                                                // subscription is kept so onDestroy can dispose it.
                                                                RxPermissions rxPermissions = new RxPermissions(activity);
                                                                disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                                                        .subscribe(new Consumer<Boolean>() {
                                                                            @Override
                                                                            public void accept(Boolean granted) throws Exception {
                                                                                if (granted) {
                                                                                    // All requested permissions are granted
                                                                                    presenter.getNewVersion();
                                                                                } else {
                                                                                    // On denial, the settings dialog appears instead of
                                                                                    // an update check.
                                                                                    SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                                                                }
                                                                            }
                                                                        }));
                                                            }
                                                        }, null);
                                            } else {
                                                presenter.getNewVersion();
                                            }
                                        }else {
                                            presenter.getNewVersion();
                                        }
                                        break;
                                }
                            }
                        });
                    }
                });
        myToolsAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the three tool lists in display order and caches the LoginVo field; each call appends,
     * so the lists grow if it runs again.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        myTools.add(new Tool(R.string.me_my_cars, R.mipmap.me_vehicle));
        myTools.add(new Tool(R.string.me_my_hand_cars, R.mipmap.me_trailer));
        myTools.add(new Tool(R.string.me_my_payee, R.mipmap.me_payee));
        myTools.add(new Tool(R.string.me_fund_details, R.mipmap.icon_fund_details));
        myTools.add(new Tool(R.string.me_my_oil_order, R.mipmap.me_oil));
        myTools.add(new Tool(R.string.me_feedback, R.mipmap.me_feedback));
        myTools.add(new Tool(R.string.me_customer_service, R.mipmap.me_customer_service));
        myTools.add(new Tool(R.string.me_rule, R.mipmap.icon_me_rule));
        myTools.add(new Tool(R.string.me_check_update, R.mipmap.icon_driver_checkupdate));

        safeTools.add(new Tool(R.string.safe_auth, R.mipmap.icon_me_auth));
        safeTools.add(new Tool(R.string.safe_transport_agreement, R.mipmap.icon_me_transport_contract));
        safeTools.add(new Tool(R.string.safe_bind_phone, R.mipmap.icon_me_bind_phone));
        safeTools.add(new Tool(R.string.safe_pwd, R.mipmap.icon_me_update_pwd));

        otherTools.add(new Tool(R.string.me_to_wx_minprogram, R.mipmap.icon_to_wx));
        otherTools.add(new Tool(R.string.me_tax, R.mipmap.me_tax));
        otherTools.add(new Tool(R.string.me_business, R.mipmap.me_business_license));

        loginVo = LoginManager.getInstance().getLoginVo();
    }

    /**
     * Name and phone default to empty strings. The second initSdkChat argument joins them with a
     * trailing full-width comma, so a driver without a real name is sent as just the phone and the
     * comma.
     */
    private void startCustomerService(KfStartHelper helper) {

        String userName = "";
        String phone = "";
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getRealName() != null) {
            userName = loginVo.getDriver().getRealName();
        }
        if (loginVo != null && loginVo.getAccount() != null) {
            phone = loginVo.getAccount().getMobile();
        }
        helper.initSdkChat("YOUR_KF_ACCESS_ID", userName + phone + "，", phone);
    }

    public static MeFragment newInstance(Bundle args) {
        MeFragment fragment = new MeFragment();
        // Null args leave the fragment without arguments.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initPresenter() {
        // onResume, uploadAvatar and the click handlers use presenter without a null check, so it
        // must be attached before they run.
        presenter = new DriverInfoPresenter();
        presenter.attachView(this, activity);
    }

    @OnClick(R.id.ivAvatar)
    public void onAvatarClick(View view) {
        // While ivAvatar reports it is showing progress, taps are ignored.
        if (ivAvatar.getShowProgress()) {
            return;
        }
        // These album and camera request codes are the ones onActivityResult dispatches on; the
        // camera writes to the app's avatar save file.
        showAvatarPicker(AppConstants.REQUEST_EASY_PHOTOS, AppConstants.REQUEST_CAMERA, FileUtils.getSaveAvatarFile(App.instance).getAbsolutePath());
    }

    /**
     * Offers take and select, in that order; AvatarPickItemListener treats only the take label as
     * the camera choice. The popup is anchored on the first child of the activity's content view.
     */
    private void showAvatarPicker(int albumRequestCode, int cameraRequestCode, String savePath) {
        List<String> actionList = new ArrayList<>();
        actionList.add(getResources().getString(R.string.driver_auth_photo_take));
        actionList.add(getResources().getString(R.string.driver_auth_photo_sel));
        ViewGroup parenView = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup windowView = (ViewGroup) parenView.getChildAt(0);
        PopUtils pickPop = new PopUtils();
        pickPop.showBottomPops(activity, actionList, "", windowView, windowView, null, new AvatarPickItemListener(this, albumRequestCode, cameraRequestCode, savePath));
    }

    private void startCrop(Uri sourceUri, int requestCode) {
        CropImage.ActivityBuilder cropRequest = CropImage.activity(sourceUri);
        // Locked to a 1:1 rectangle with guidelines and multi-touch off; on a 1200×800 photo the
        // largest crop is 800×800.
        cropRequest.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                .setCropShape(CropImageView.CropShape.RECTANGLE)//设置是矩形，也可以设置圆形
                .setAspectRatio(1, 1);//图片宽高比
        // The result returns under requestCode, which both callers pass as REQUEST_CROP.
        cropRequest.start(activity, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK, so a cancelled pick, capture or crop ends the chain
        // silently.
        if (requestCode == AppConstants.REQUEST_EASY_PHOTOS && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // EasyPhotos returns its picks under this extra; only the first photo is cropped,
                // and an empty or missing list does nothing.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    startCrop(resultPhotos.get(0).uri, AppConstants.REQUEST_CROP);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The captured file's path is read from the savePath extra and turned into a Uri
                // by FileUtils for the crop.
                String path = data.getStringExtra("savePath");
                Uri uri = FileUtils.getUri(path);
                startCrop(uri, AppConstants.REQUEST_CROP);
            }
        } else if (requestCode == AppConstants.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
            // The cropped file's local path is the last step before the presenter takes over the
            // upload.
            String path = cropResult.getUri().getPath();
            uploadAvatar(path);
        } else if (requestCode == AppConstants.REQUEST_DRIVER_AUTH && resultCode == Activity.RESULT_OK) {
            // A successful return from the auth screen opened by onAuthClick marks the header
            // authed without re-reading the audit status.
            LoginVo loginVo = LoginManager.getInstance().getLoginVo();
            if (loginVo != null && loginVo.getDriver() != null) {
                tvName.setText(HideDataUtil.hideName(loginVo.getDriver().getRealName()));
            }
            tvStatus.setText(getResources().getString(R.string.driver_auth_status2));
            Drawable authedDrawable = getResources().getDrawable(R.mipmap.authed_icon);
            authedDrawable.setBounds(0, 0, authedDrawable.getMinimumWidth(), authedDrawable.getMinimumHeight());    // 设置边界
            tvStatus.setCompoundDrawables(authedDrawable, null, null, null);
        }
    }

    private void uploadAvatar(String avatarPath) {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // The upload needs the account id; with no account it is skipped. ivAvatar is handed to
        // the presenter with the path.
        if (loginVo != null && loginVo.getAccount() != null) {
            presenter.uploadAvatar(avatarPath, ivAvatar, loginVo.getAccount().getAccountId());
        }
    }

    @Override
    public void getAvatarSuccess(String avatarUrl) {
        // Shows the new avatar, then writes the url into the cached account and saves it with
        // updateLoginVo, so later LoginVo reads such as the 8194 refresh see the new logo.
        ImageLoadUtil.loadCircle(avatarUrl, ivAvatar, R.mipmap.avatar_bg);
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getAccount() != null) {
            LoginManager.getInstance().getLoginVo().getAccount().setUserLogo(avatarUrl);
            LoginManager.getInstance().updateLoginVo(LoginManager.getInstance().getLoginVo());
        }

    }

    @OnClick(R.id.llAccountSafe)
    public void onAuthClick(View view) {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            // Drivers already at status 2 get no action; anyone else opens the auth screen for
            // result REQUEST_DRIVER_AUTH.
            if (loginVo.getDriver().getAuditStatus() == 2) {
                return;
            }
        }
        ARouter.getInstance().build("/logis_app/DriverAuthActivity")
                .withBoolean("isMe", true)
                .withParcelable("loginVo", LoginManager.getInstance().getLoginVo())
                .navigation(activity, AppConstants.REQUEST_DRIVER_AUTH);
    }

    @OnClick(R.id.tvPhone)
    public void onViewClicked() {
        ARouter.getInstance().build("/logis_app/AccountActivity").navigation();
    }

    public void onWalletClick(View view) {
        ARouter.getInstance().build("/logis_app/WalletActivity").navigation();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so balance, license hint and rating refresh each time the screen
        // returns; the rating request uses the LoginVo cached in initData.
        presenter.getOilBalance();
        getDriverLicenseTime();

        if (loginVo != null && loginVo.getDriver() != null)
            presenter.driverEvalutateGet(loginVo.getDriver().getDriverId());
    }

    @Override
    public void toWXMinProgram(WxUrlVo wxUrlVo) {
        boolean isAvilible = DeviceUtils.isWeixinAvilible(getActivity());
        // When DeviceUtils.isWeixinAvilible reports false, a toast is shown and no dialog opens.
        if (!isAvilible) {
            showToast("请先安装微信");
            return;
        }
        // The dialog offers a support call, a positive button that opens ToWxMinProgramActivity
        // with the open link, and a dismiss; with a null wxUrlVo the positive button only closes.
        new CustomDialog.Builder(activity).setTitle(R.string.dialog_title_ticket)
                .setMessage(R.string.dialog_tip_toqyb)
                .setSubMessage(R.string.dialog_tip_toqyb_sub)
                .setCallPhoneListener(new CustomDialog.CallPhoneListener() {
                    @Override
                    public void callPhone() {
                        //联系客服
                        callPhoneWithPermission();
                    }
                })
                .setPositive(R.string.to_register_wx, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (wxUrlVo != null) {
                            String url = wxUrlVo.getOpenLink();
                            ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity")
                                    .withString("url", url)
                                    .navigation();
                        }

                    }
                })
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void callPhoneWithPermission() {
        // Requests CALL_PHONE on each tap. If granted, the support number is dialled; if denied, a
        // dialog on the foreground activity offers this app's system settings page.
        RxPermissions rxPermissions = new RxPermissions(activity);
        disposables.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ScreenUtils.callPhone("000-0000-0000", activity);
                        } else {
                            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                    .setMessage(R.string.dialog_open_tel).setLineShow(true)
                                    .setPositive("确认", (dialogInterface, which) -> {
                                        dialogInterface.dismiss();
                                        //手机设置界面
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", App.instance.getPackageName(), null));
                                        startActivity(intent);
                                    });
                            Dialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            dialog.show();
                        }
                    }
                }));
    }

    @Override
    public void toWXMinProgramFail() {
        // Both buttons of this dialog only dismiss it.
        new CustomDialog.Builder(activity).setTitle(R.string.dialog_title_ticket)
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
                }).create().show();
    }

    @Override
    public void checkDownloadStatus(Object downloadStatus) {

    }

    @Override
    public void checkStatus(SignDetailVo signDetail) {

    }

    @Override
    public void getOilBalanceSuccess(BalanceVo balance) {
        // A null balance or field passes null, which TextView shows as empty text.
        tvOilBalance.setText(balance != null && balance.getBalanceOil() != null ? balance.getBalanceOil() : null);
        tvLngBalance.setText(balance != null && balance.getBalanceLNG() != null ? balance.getBalanceLNG() : null);
    }

    @Override
    public void getVersionSuccess(VersionVo versionInfo) {
        // Offers an update only when the server code is strictly newer. For example, 12 against an
        // installed 11 offers the download, while 11 or a null versionInfo shows the up-to-date
        // dialog.
        if (versionInfo != null && versionInfo.getVersionCode() > ScreenUtils.getVerCode()) {
            new CustomDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_ticket)
                    .setMessage(R.string.apk_update_need)
                    .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //下载APK
                            DownLoadUtils mDownLoadUtils = new DownLoadUtils(activity);
                            mDownLoadUtils.downloadApkNew(versionInfo);
                        }
                    }).setNegative(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            new CustomDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_ticket)
                    .setMessage(R.string.apk_update_newest)
                    .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    @Override
    public void evaluateGetSuccess(EvaluateVo evaluate) {
        // Score bands map to stars: 60–70 gives 2, 71–80 gives 3, 81–90 gives 4 and 91–100 gives
        // 5, so 85 gives 4. Anything outside, such as 59 or 101, gives 0 stars and disables the
        // row so taps do nothing. A null evaluate leaves the bar unchanged.
        if (evaluate != null) {
            if (evaluate.getZongfen() >= 60 && evaluate.getZongfen() <= 70) {
                ratingBar.setRating(2);
                rlRatingBar.setEnabled(true);
            } else if (evaluate.getZongfen() >= 71 && evaluate.getZongfen() <= 80) {
                ratingBar.setRating(3);
                rlRatingBar.setEnabled(true);
            } else if (evaluate.getZongfen() >= 81 && evaluate.getZongfen() <= 90) {
                ratingBar.setRating(4);
                rlRatingBar.setEnabled(true);
            } else if (evaluate.getZongfen() >= 91 && evaluate.getZongfen() <= 100) {
                ratingBar.setRating(5);
                rlRatingBar.setEnabled(true);
            } else {
                ratingBar.setRating(0);
                rlRatingBar.setEnabled(false);
            }
        }
    }

    @Override
    public void evaluateFail() {
        // On failure the stars keep their value, but the row stops accepting taps.
        rlRatingBar.setEnabled(false);
    }

    /**
     * Delivered on the main thread so views can be updated directly. Only Message2 is handled, and
     * message types other than the three below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        if (baseMessage instanceof Message2) {
            LoginVo loginVo = LoginManager.getInstance().getLoginVo();
            switch (((Message2) baseMessage).getMessageType()) {
                // Type 8200 marks the header authed, as the REQUEST_DRIVER_AUTH result does.
                case 8200:
                    // 刷新认证状态
                    if (loginVo != null && loginVo.getDriver() != null) {
                        tvName.setText(HideDataUtil.hideName(loginVo.getDriver().getRealName()));
                    }
                    tvStatus.setText(getResources().getString(R.string.driver_auth_status2));
                    Drawable authedDrawable = getResources().getDrawable(R.mipmap.authed_icon);
                    authedDrawable.setBounds(0, 0, authedDrawable.getMinimumWidth(), authedDrawable.getMinimumHeight());    // 设置边界
                    tvStatus.setCompoundDrawables(authedDrawable, null, null, null);
                    break;
                // Type 131094 shows the account's stored mobile.
                case 131094:
                    // 刷新手机号
                    if (loginVo != null && loginVo.getAccount() != null) {
                        AccountBean accountBean = loginVo.getAccount();
                        tvPhone.setText(accountBean.getMobile());
                    }
                    break;
                // Type 8194 reloads the avatar from the account's logo url.
                case 8194:
                    // 刷新头像
                    if (loginVo != null && loginVo.getAccount() != null) {
                        ImageLoadUtil.loadCircle(loginVo.getAccount().getUserLogo(), ivAvatar, R.mipmap.avatar_bg);
                    }
                    break;
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every still-active permission subscription so no grant callback reaches views
        // after destruction.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 获取司机证件时间提示
     */
    public void getDriverLicenseTime() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // Requests the license hint only with a non-empty driver id and an attached presenter.
        if (loginVo != null && loginVo.getDriver() != null && !TextUtils.isEmpty(loginVo.getDriver().getDriverId())) {
            if (presenter != null) {
                presenter.getDriverLicenseTime(loginVo.getDriver().getDriverId());
            }
        }
    }

    /**
     * 证件提示为空时隐藏，否则显示提示文字
     *
     * @param time 提示文字
     */
    @Override
    public void getDriverLicenseTimeSuccess(String time) {
        // The null check skips the update when the view is not bound.
        if (tvDriverLicenseHint != null) {
            if (TextUtils.isEmpty(time)) {
                tvDriverLicenseHint.setVisibility(View.GONE);
            } else {
                tvDriverLicenseHint.setVisibility(View.VISIBLE);
                tvDriverLicenseHint.setText(time);
            }
        }
    }


    @OnClick(R.id.rlRatingBar)
    public void onRlRatingBarClick(View view) {
        // Reached only while rlRatingBar is enabled, which evaluateGetSuccess and evaluateFail
        // control.
        ARouter.getInstance().build("/logis_app/EvaluateDetailActivity").navigation();
    }
}
