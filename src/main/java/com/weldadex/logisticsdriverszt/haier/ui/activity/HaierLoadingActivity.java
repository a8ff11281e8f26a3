/*
 * Screen where a driver records loading (loadType 0) or unloading (any other value) for an order
 * passed in through routing. The driver picks a time, adds photos that are uploaded one at a time,
 * and taps save. Save gets a location fix, then either asks the presenter for fence centre info,
 * reverse geocodes a bare coordinate first, or submits loadOrUnload directly. The latitude,
 * longitude, address and adCode fields are shared with the permission listener classes and the
 * geocode callback. The presenter answers through the view methods here, which report the record,
 * post an EventBus message, open a mini program route or finish.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.WaybillPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.WxMiniProgramView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationOpenApiManager;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationParams;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.ProgressImageView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/logis_app/HaierLoadingActivity")
public class HaierLoadingActivity extends MBaseActivity<WaybillPresenter> implements WxMiniProgramView,
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * 0 means loading; any other value is handled as unloading. Filled from the type extra by the
     * ARouter injector, and left at 0 if that extra is absent.
     */
    @Autowired(name = "type")
    int loadType;                          //0 装货；1 卸货
    /**
     * The order being loaded or unloaded, injected from the orderListVo extra. initView tolerates
     * null, but the save flow and the unload time check require it to be set.
     */
    @Autowired(name = "orderListVo")
    HaierOrderListVo.ListBean orderListVo;

    @BindView(R.id.rcViewPhotos)
    EmptyRecyclerView rcViewPhotos;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvWeightTitle)
    TextView tvWeightTitle;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llWeight)
    LinearLayout llWeight;
    @BindView(R.id.etWeight)
    TextView etWeight;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;

    /**
     * Image view of the first photo row, captured when that row is bound. Upload progress is shown
     * on it, and taps on that row are ignored while it shows progress.
     */
    private ProgressImageView loadingImage;
    /**
     * Row data for the photo list. Index 0 is the empty-path add-photo row created in initView and
     * is never removed, since its delete icon is hidden; later rows hold uploaded paths.
     */
    private ItemDataSource photoItems = new ItemDataSource();
    private ItemAdapter photoAdapter;

    /**
     * -1 marks "no fix yet". Every successful location callback, from the listeners here or from
     * LocationResultListener, overwrites these four fields, and onRegeocodeSearched reads them
     * again.
     */
    double latitude = -1, longitude = -1;
    String address = "";
    /**
     * Shared with LocationPermissionResultListener, which also replaces it.
     */
    LocationTracker locationRecorder;
    String adCode;
    /**
     * Stays null if construction fails in initView; in that case the reverse geocode step sends
     * nothing.
     */
    GeocodeSearch geocodeSearch;

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.logis_activity_loading;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        try {
            geocodeSearch = new GeocodeSearch(HaierLoadingActivity.this);
            // The listener is this activity, so reverse geocode answers arrive in
            // onRegeocodeSearched.
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        //限制重量范围及小数位数
        etWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999999.999, 3)});

        // Only loadType 0 gets the loading texts; every other value shows the unloading ones.
        if (loadType == 0) {
            setTitle(R.string.order_list_loading);
            tvWeightTitle.setText(getResources().getString(R.string.order_list_detail_loading_title));
            etWeight.setHint(getResources().getString(R.string.order_loading_weight_hint));
            tvTimeTitle.setText(getResources().getString(R.string.order_loading_time_title));
        } else {
            setTitle(R.string.order_list_unload);
            tvWeightTitle.setText(getResources().getString(R.string.order_list_detail_upload_title));
            etWeight.setHint(getResources().getString(R.string.order_unload_weight_hint));
            tvTimeTitle.setText(getResources().getString(R.string.order_unload_time_title));
        }
        tvPriceTitle.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        llWeight.setVisibility(View.GONE);

        if (null != orderListVo) {
            tvName.setText(orderListVo.getDriverName());
            tvPlateNum.setText(orderListVo.getVehicleNumber());
        }

        // Defaults to the current time from DateUtils. A calendar result can replace it, and this
        // same text is sent on submit.
        tvTime.setText(DateUtils.getDateStr());

        // Vertical scrolling is switched off here and nested scrolling is disabled below, so the
        // photo list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewPhotos.setLayoutManager(layoutManager);
        rcViewPhotos.setNestedScrollingEnabled(false);
        photoAdapter = new ItemAdapter(activity, photoItems);
        rcViewPhotos.setAdapter(photoAdapter);
        // Seeds the add-photo row at index 0 with an empty path; that row shows the placeholder
        // image and opens the photo source pop.
        addPhotoItem("");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();

    }

    @Override
    public void initPresenter() {
        mPresenter = new WaybillPresenter();
        // attachView registers this activity as the view, so presenter results come back through
        // the overridden view methods below.
        mPresenter.attachView(this, this);
    }

    @Override
    public void loadSuccess(int loadType, HaierOrderListVo.ListBean orderListVo) {
        //装（卸）货记录上报
        LocationParams locationParams = new LocationParams();
        locationParams.setWaybillId(orderListVo.getWaybillId());
        locationParams.setStartCountyCode(orderListVo.getStartCountyCode());
        locationParams.setEndCountyCode(orderListVo.getEndCountyCode());
        locationParams.setStartLongitude(orderListVo.getStartLongitude());
        locationParams.setStartLatitude(orderListVo.getStartLatitude());
        locationParams.setEndLongitude(orderListVo.getEndLongitude());
        locationParams.setEndLatitude(orderListVo.getEndLatitude());
        // When the start address and its detail are both empty, the text is the placeholder string
        // plus an empty detail. Otherwise each null part becomes an empty string, so an address
        // "A" with a null detail is formatted with "A" and "".
        locationParams.setStartLocationText(TextUtils.isEmpty(orderListVo.getStartAddress()) && TextUtils.isEmpty(orderListVo.getStartAddressDetail())
                ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "")
                : String.format(getResources().getString(R.string.good_src_send_address), orderListVo.getStartAddress() == null ? "" : orderListVo.getStartAddress(),
                orderListVo.getStartAddressDetail() == null ? "" : orderListVo.getStartAddressDetail()));
        // Same rule for the end address and its detail.
        locationParams.setEndLocationText(TextUtils.isEmpty(orderListVo.getEndAddress()) && TextUtils.isEmpty(orderListVo.getEndAddressDetail())
                ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "")
                : String.format(getResources().getString(R.string.good_src_send_address), orderListVo.getEndAddress() == null ? "" : orderListVo.getEndAddress(),
                orderListVo.getEndAddressDetail() == null ? "" : orderListVo.getEndAddressDetail()));
        // The vehicle number here comes from getTruckNo, while tvPlateNum shows getVehicleNumber.
        locationParams.setVehicleNumber(orderListVo.getTruckNo());
        locationParams.setDriverName(orderListVo.getDriverName());
        LocationOpenApiManager.load(loadType, locationParams, true);

        EventBus.getDefault().post(new Message2<>(8199, null));
        finish();
    }

    @OnClick(R.id.tvTime)
    public void onTimeClick(View view) {
        // The chosen time comes back in onActivityResult under REQUEST_CODE_CALENDAR, as a
        // Calendar extra named calendarDay.
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.REQUEST_CODE_CALENDAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are handled, each only with RESULT_OK and non-null data; any other
        // result is ignored.
        if (requestCode == AppConstants.REQUEST_CODE_CALENDAR && resultCode == RESULT_OK) {
            if (null != data) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (null != calendar) {
                    //卸货时间只能晚于装货时间
                    if (loadType != 0) {
                        // Unloading only. The pick is compared in milliseconds with the order's
                        // actual despatch time, parsed as yyyy-MM-dd HH:mm:ss. Choosing a time one
                        // minute before despatch shows a toast and keeps the old text. This path
                        // requires orderListVo to be set.
                        Date loadDate = DateUtils.getDate(orderListVo.getDespatchActualDateTime(), "yyyy-MM-dd HH:mm:ss");
                        if (calendar.getTime().getTime() < loadDate.getTime()) {
                            showToast(R.string.unload_time_earlyer_load_time);
                            return;
                        }
                    }
                    tvTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (null != data) {
                // The path is read from the camera result's savePath extra and uploaded, with
                // progress shown on the first row's image.
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, loadingImage);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            if (null != data) {
                // EasyPhotos returns its picks under keyOfEasyPhotosResult. Only the first photo
                // is uploaded, and an empty or missing list does nothing.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, loadingImage);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the tracker started by the last save tap, whichever class created it.
        if (null != locationRecorder) {
            locationRecorder.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The photo list is copied again here, so the submit uses the rows present when geocoding
        // finishes, not those at tap time.
        List<Object> paths = new ArrayList<>(photoItems.getItems());
        // The geocoded address is used only when rCode is 1000 and every level of the result is
        // non-null. Otherwise address keeps the value left by the fix, and the submit still goes
        // ahead.
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
            address = result.getRegeocodeAddress().getFormatAddress();
        }
        mPresenter.loadOrUnload(orderListVo, tvTime.getText().toString(), paths, loadType, latitude,
                longitude, address, adCode);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Each tap creates a new LocationTracker. The previous one is released first, and the last
     * one is released in onDestroy.
     */
    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        String strWeight = etWeight.getText().toString().trim();
        // Copy of every photo row, including the empty-path row at index 0. It is captured now and
        // passed to whichever submit call runs later.
        List<Object> paths = new ArrayList<>(photoItems.getItems());
        // API 23 and later need both fine and coarse location granted. If either is missing, the
        // flow goes through the permission dialog and LocationPermissionCallback, which later
        // starts its own tracker.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.showPermissionDialog(activity, getResources().getString(R.string.dialog_permission_title), getResources().getString(R.string.dialog_permission_location),
                        new LocationPermissionCallback(this, paths), null);
            } else {
                if (null != locationRecorder) {
                    locationRecorder.release();
                }
                locationRecorder = new LocationTracker();
                locationRecorder.init(new LocationTracker.LocationListener() {
                    @Override
                    public void onLocationChanged(LocationTracker.LocationInfo info) {
                        // Error code 0 marks a usable fix; a null info or any other code falls to
                        // the service-off dialog or the failure toast.
                        if (null != info && info.getErrorCode() == 0) {
                            latitude = info.getLatitude();
                            longitude = info.getLongitude();
                            address = info.getAddress();
                            adCode = info.getAdCode();

                            //当装货，并且（电子围栏开关为启用）
                            if (loadType == 0 && orderListVo.getElectricFenceFlag() == 1) {
                                // Requires orderListVo to be non-null. The presenter gets the same
                                // arguments that loadOrUnload would.
                                mPresenter.getCenterInfo(orderListVo, tvTime.getText().toString(), paths, loadType, latitude, longitude, address, adCode);
                            } //当有坐标没有地址时，先转换地址
                            else if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                                // Rounds to six decimals before building the query, for example
                                // 36.0671234567 becomes 36.067123. String.format uses a fixed
                                // locale so that Double.valueOf can parse the result.
                                latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                                longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                                // 200-metre search radius around the rounded point.
                                // onRegeocodeSearched receives the answer and does the submit.
                                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f, "autonavi");
                                // With no GeocodeSearch, no query is sent and nothing is submitted
                                // for this tap.
                                if (null != geocodeSearch) {
                                    geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                                }
                            } else {
                                // Reached when the fix already has an address, or when a
                                // coordinate is 0 or below so geocoding is skipped; address may
                                // then be empty.
                                mPresenter.loadOrUnload(orderListVo, tvTime.getText().toString(), paths, loadType, latitude,
                                        longitude, address, adCode);
                            }
                        } else {
                            // Failed fix with the device location service off: a dialog on the
                            // foreground activity offers the system location source settings, and
                            // the method stops there. With the service on, only a toast is shown
                            // and the user has to tap save again.
                            if (!MapNavigator.isLocServiceEnable(App.instance)) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_open_loc_service).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service),
                                        (dialog, which) -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        });
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                                return;
                            }
                            showToast(R.string.login_location_service_failed);
                        }
                    }
                });
                // Starts locating; the listener above runs with the result.
                locationRecorder.requestLoc(true);
            }
        } else {
            // Below API 23 location permissions are granted at install, so the same tracker flow
            // runs without a runtime check.
            if (null != locationRecorder) {
                locationRecorder.release();
            }
            locationRecorder = new LocationTracker();
            locationRecorder.init(new LocationTracker.LocationListener() {
                @Override
                public void onLocationChanged(LocationTracker.LocationInfo info) {
                    if (null != info && info.getErrorCode() == 0) {
                        latitude = info.getLatitude();
                        longitude = info.getLongitude();
                        address = info.getAddress();
                        adCode = info.getAdCode();

                        //当装货，并且（电子围栏开关为启用）
                        if (loadType == 0 && orderListVo.getElectricFenceFlag() == 1) {
                            mPresenter.getCenterInfo(orderListVo, tvTime.getText().toString(), paths, loadType, latitude, longitude, address, adCode);
                        } //当有坐标没有地址时，先转换地址
                        else if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                            // Same six-decimal rounding as the other branch, with Locale.US so the
                            // dot separator parses back.
                            latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                            longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f, "autonavi");
                            if (null != geocodeSearch) {
                                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                            }
                        } else {
                            mPresenter.loadOrUnload(orderListVo, tvTime.getText().toString(), paths, loadType, latitude,
                                    longitude, address, adCode);
                        }
                    } else {
                        // Same handling as the other branch: the settings dialog when the service
                        // is off, a toast otherwise.
                        if (!MapNavigator.isLocServiceEnable(App.instance)) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_open_loc_service).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service),
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent);
                                    });
                            Dialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            dialog.show();
                            return;
                        }
                        showToast(R.string.login_location_service_failed);
                    }
                }
            });
            locationRecorder.requestLoc(true);
        }
    }

    @Override
    public void toWXMinProgram(WxUrlVo wxUrlVo) {
        // When DeviceUtils reports the required app missing, a toast asks the user to install it
        // and the screen stays open.
        if (!DeviceUtils.isWeixinAvilible(activity)) {
            showToast("请先安装微信");
            return;
        }
        // A null wxUrlVo skips navigation, but the screen still finishes.
        if (wxUrlVo != null) {
            String urlStr = wxUrlVo.getOpenLink();
            ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity")
                    .withString("url", urlStr)
                    .navigation();
        }
        finish();
    }

    @Override
    public void toWXMinProgramFail() {
        finish();
    }

    @Override
    public void toWXMinProgramCheckSuccess() {
        finish();
    }

    @Override
    public void toWXMinProgramCheckFail(LogisStatusVo logisStatusVo) {
        if (logisStatusVo != null) {
            // Only code 10001 opens the dialog; any other code or a null status just finishes.
            if (10001 == logisStatusVo.getCode()) {
                Dialog customDialog = new CustomDialog.Builder(activity)
                        .setTitle(R.string.dialog_title_ticket)
                        .setMessage(R.string.dialog_tip_unload_qyb)
                        .setPositive(R.string.dialog_tip_tofinish, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The driver id comes from the current login. Without a login or
                                // driver the dialog closes, nothing else happens and the screen
                                // stays open.
                                LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                                if (null != loginVo && null != loginVo.getDriver()) {
                                    mPresenter.toMinProgram(loginVo.getDriver().getDriverId());
                                }
                            }
                        })
                        .setNegative(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create();
                customDialog.show();
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void uploadPicSuccess(List<UploadVo> uploadVos) {
        // Only the first uploaded entry is used; its path becomes a new photo row appended after
        // the existing ones.
        if (null != uploadVos && uploadVos.size() > 0) {
            addPhotoItem(uploadVos.get(0).getPath());
        }
    }

    /**
     * Offers take-photo and pick-from-album in a bottom pop anchored on the first child of the
     * content view. PhotoSourceListener maps the click to camera or album using these request
     * codes and savePath.
     */
    private void showPhotoSourcePop(int albumRequestCode, int cameraRequestCode, String savePath) {
        List<String> popStrs = new ArrayList<>();
        popStrs.add(getResources().getString(R.string.driver_auth_photo_take));
        popStrs.add(getResources().getString(R.string.driver_auth_photo_sel));
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup fParent = (ViewGroup) parent.getChildAt(0);
        new PopUtils().showBottomPops(activity, popStrs, "", fParent, fParent, null,
                new PhotoSourceListener(this, albumRequestCode, cameraRequestCode, savePath));

    }

    /**
     * Appends a row, registers the bind listener for the photo layout, then refreshes the whole
     * list.
     */
    private void addPhotoItem(String filePath) {
        photoItems.addItem(R.layout.logis_item_weight_pic, filePath)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {

                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object data, int pos, List<Object> payloads) {
                        // pos is captured once per bind, so the delete and tap handlers act on the
                        // position the row had when it was bound.
                        final int position = pos;
                        View imgView = holder.getChildView(R.id.ivLoadWeight);
                        double width = ScreenUtils.getWindowWidth(activity);
                        double padding = ScreenUtils.dp2px(30f);
                        ViewGroup.LayoutParams imgPams = imgView.getLayoutParams();
                        // Sets the image height to 43/69 of the window width minus 30 dp. For
                        // example, a 1080 px window with 90 px padding gives (1080 - 90) * 43 / 69
                        // = 616 after truncation.
                        imgPams.height = (int) ((width - padding) * 43 / 69);
                        imgView.setLayoutParams(imgPams);
                        ImageView ivDel = (ImageView) holder.getChildView(R.id.ivDel);
                        // The add-photo row at index 0 cannot be deleted; every other row shows
                        // the delete icon.
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_del_pic).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.confirm),
                                        (dialog, which) -> {
                                            dialog.dismiss();
                                            // Removes the row at the bound position after
                                            // confirmation, then refreshes every row so the
                                            // positions are rebound.
                                            photoItems.remove(position);
                                            photoAdapter.notifyDataSetChanged();
                                        });
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });
                        String imageFile = (String) data;
                        // Index 0 passes its empty path with the load or unload paper drawable as
                        // the fallback, and its view becomes loadingImage for upload progress.
                        if (position == 0) {
                            loadingImage = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                            if (loadType == 0) {
                                ImageLoadUtil.load(imageFile, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_weight_paper);
                            } else {
                                ImageLoadUtil.load(imageFile, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_weight_paper);
                            }
                        } else {
                            // Uploaded rows use the default drawable of the current mode as the
                            // fallback.
                            if (loadType == 0) {
                                ImageLoadUtil.load(imageFile, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                            } else {
                                ImageLoadUtil.load(imageFile, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                            }
                        }
                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    // Taps on the add row are ignored while an upload is showing
                                    // progress.
                                    if (loadingImage != null && loadingImage.getShowProgress()) {
                                        return;
                                    }
                                    // The camera writes to the file from
                                    // FileUtils.getWeightPaperFile; results return through
                                    // onActivityResult.
                                    showPhotoSourcePop(AppConstants.REQUEST_CODE_ALBUM, AppConstants.REQUEST_CODE_CAMERA, FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                } else {
                                    // Uploaded rows open a preview of their path instead.
                                    PopUtils pop = new PopUtils();
                                    pop.showPhotoPop(activity, imageFile);
                                }
                            }
                        });
                    }
                });
        photoAdapter.notifyDataSetChanged();
    }
}
