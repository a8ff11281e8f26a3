/*
 * Screen where a driver records loading (loadType 0) or unloading (any other loadType) of a
 * waybill. It fills the form from the injected order and lets the driver pick a time and attach
 * weight-slip photos. On a save button it checks location permission, gets a fix, reverse-geocodes
 * the fix if it has no address, and hands everything to OrderOperatePresenter.loadOrUnload. The
 * save handlers snapshot the weight, photos and upload type into fields that the asynchronous
 * location and geocode callbacks read later, so those fields must be set before
 * checkLocationPermission runs. The presenter answers through loadSuccess, uploadPicSuccess and
 * the mini-program callbacks, several of which finish the activity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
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
import com.weldadex.logisticsdriverszt.presenter.OrderOperatePresenter;
import com.weldadex.logisticsdriverszt.view.LoadWayBillView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationOpenApiManager;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationParams;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;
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

/**
 * Registered with ARouter at this path. Callers supply the extras "orderListVo" and "type", which
 * the generated injector copies into order and loadType.
 */
@Route(path = "/logis_app/LoadingActivity")
public class LoadingActivity extends MBaseActivity<OrderOperatePresenter> implements GeocodeSearch.OnGeocodeSearchListener, LoadWayBillView {
    /**
     * Injected waybill. initView fills the order-dependent views only when this is non-null.
     */
    @Autowired(name = "orderListVo")
    OrderListVo.ListBean order;
    @BindView(R.id.etWeight)
    TextView etWeight;
    /**
     * 0 means loading. Every other value is treated as unloading for titles, hints, placeholder
     * images and the time check in onActivityResult.
     */
    @Autowired(name = "type")
    int loadType;
    private GeocodeSearch geocodeSearch;
    private String address = "";
    /**
     * Image view of the item at position 0, captured during binding. It is passed to uploadPic so
     * the upload can draw its progress there, and its getShowProgress state blocks a new pick
     * while that upload runs.
     */
    private ProgressImageView loadWeightImage;
    /**
     * Snapshots taken by the save handlers and read later by the location and geocode callbacks
     * when they call loadOrUnload.
     */
    private String weightText;
    private List<Object> photoItems;
    private String adCode;
    /**
     * null for the plain save button, 0 for carry-on and 1 for upload-save. It is forwarded
     * unchanged to loadOrUnload.
     */
    private Integer uploadType;
    @BindView(R.id.llUploadSave)
    LinearLayout llUploadSave;
    @BindView(R.id.rcViewPhotos)
    EmptyRecyclerView rcViewPhotos;
    @BindView(R.id.rlPrice)
    RelativeLayout rlPrice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOverloadTip)
    TextView tvOverloadTip;
    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvWeightTitle)
    TextView tvWeightTitle;
    @BindView(R.id.tvWeightStar)
    TextView tvWeightStar;
    @BindView(R.id.tvTimeStar)
    TextView tvTimeStar;

    /**
     * Backing list of photo paths for rcViewPhotos. An item with an empty path shows a placeholder
     * and, at position 0, opens the photo source popup.
     */
    private ItemDataSource photoData = new ItemDataSource();
    private ItemAdapter photoAdapter;
    private LocationTracker locationClient;
    /**
     * The -1 start values lie outside the positive range that the reverse-geocode check in
     * requestLocation requires.
     */
    private double latitude = -1, longitude = -1;//纬度、经度初始值

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_loading;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        // attachView gives the presenter this activity as its view, so results arrive through the
        // LoadWayBillView methods below.
        mPresenter = new OrderOperatePresenter();
        ((OrderOperatePresenter) mPresenter).attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // If the geocoder cannot be created it stays null, and a location without an address is
        // then submitted without being reverse-geocoded.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Created here but given its listener only in requestLocation. onDestroy releases it.
        locationClient = new LocationTracker();
        // Loading texts are used when loadType is 0, and unloading texts otherwise.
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
        if (order != null) {
            tvUnit.setText(UnitUtil.getGoodsUnit(order.getGoodsUnit()));
            // Goods unit "03" pins the quantity to 1 and locks the field. Other units leave it
            // editable. Both branches apply the same 0 to 999.999 filter range.
            if ("03".equals(order.getGoodsUnit())) {
                etWeight.setText("1");
                etWeight.setEnabled(false);
                etWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 0)});
            } else {
                etWeight.setEnabled(true);
                etWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 3)});
            }
            // Driver name and plate number arrive encrypted and are decrypted with AESOperator.
            // The name is then masked by HideDataUtil before display.
            tvName.setText(HideDataUtil.hideName(AESOperator.decryptECB(order.getDriverName())));
            tvPlateNum.setText(AESOperator.decryptECB(order.getTruckNo()));
            // Bidding orders (flag "1") show the bid price and other orders the list price. Both
            // are shown as price per goods unit.
            if ("1".equals(order.getBiddingFlag())) {//竞价
                tvPrice.setText(UnitUtil.getPriceUnit(order.getBindingPrice()) + "/" + UnitUtil.getGoodsUnit(order.getGoodsUnit()));
            } else {
                tvPrice.setText(UnitUtil.getPriceUnit(order.getPrice()) + "/" + UnitUtil.getGoodsUnit(order.getGoodsUnit()));
            }
            if ("03".equals(order.getBusinessType())) {//短驳
                // Short-haul orders hide the photo list only when the photo type is exactly 0. A
                // null type keeps it visible.
                if (order.getShortTransportPhotoType() != null && order.getShortTransportPhotoType() == 0) {
                    rcViewPhotos.setVisibility(View.GONE);
                } else {
                    rcViewPhotos.setVisibility(View.VISIBLE);
                }
                // Short-haul loading shows the single save button. Short-haul unloading shows the
                // two-button bar that holds carry-on and upload-save.
                if (loadType == 0) {
                    //装货
                    tvSave.setVisibility(View.VISIBLE);
                    llUploadSave.setVisibility(View.GONE);
                } else {
                    //卸货
                    tvSave.setVisibility(View.GONE);
                    llUploadSave.setVisibility(View.VISIBLE);
                }
            } else {
                rcViewPhotos.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                llUploadSave.setVisibility(View.GONE);
                // The required-field stars show when the truck info flag is null or 1, and are
                // hidden for any other value.
                if (order.getTruckInfoFlag() == null || order.getTruckInfoFlag() == 1) {
                    tvWeightStar.setVisibility(View.VISIBLE);
                    tvTimeStar.setVisibility(View.VISIBLE);
                } else {
                    tvWeightStar.setVisibility(View.GONE);
                    tvTimeStar.setVisibility(View.GONE);
                }
            }
            if (loadType == 0) {
                // The overload tip appears only when loading and the dead weight is empty or
                // parses to 0. For example, "0.0" shows the tip and "30" hides it.
                if (TextUtils.isEmpty(order.getDeadWeight()) || Float.parseFloat(order.getDeadWeight()) == 0) {
                    tvOverloadTip.setVisibility(View.VISIBLE);
                } else {
                    tvOverloadTip.setVisibility(View.GONE);
                }
            }
        }
        // Defaults the time to now. The calendar result in onActivityResult can replace it after
        // validation.
        tvTime.setText(DateUtils.getDateStr());

        //列表自身不可纵向滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewPhotos.setLayoutManager(linearLayoutManager);
        rcViewPhotos.setNestedScrollingEnabled(false);
        photoAdapter = new ItemAdapter(activity, photoData);
        rcViewPhotos.setAdapter(photoAdapter);
        // Seeds one empty-path item, so position 0 starts as the add-photo placeholder.
        refreshPhotoList("");
    }

    /**
     * Called by the presenter after a successful load or unload. It builds LocationParams from the
     * returned order's route, vehicle and driver fields and passes them with the result code to
     * LocationOpenApiManager.load. It then posts message 8199 on EventBus and closes the screen.
     */
    @Override
    public void loadSuccess(int code, OrderListVo.ListBean order, LoadResultVo result) {
        LoginManager.getInstance().getLoginVo();
        LocationParams locationParams = new LocationParams();
        locationParams.setWaybillId(order.getWaybillId());
        locationParams.setStartCountyCode(order.getStartCountyCode());
        locationParams.setEndCountyCode(order.getEndCountyCode());
        locationParams.setStartLongitude(order.getStartLongitude());
        locationParams.setStartLatitude(order.getStartLatitude());
        locationParams.setEndLongitude(order.getEndLongitude());
        locationParams.setEndLatitude(order.getEndLatitude());
        // When both address parts are empty, the placeholder string fills the first format slot.
        // Otherwise a null part becomes "", because String.format would print the word null.
        String start = TextUtils.isEmpty(order.getStartAddress()) && TextUtils.isEmpty(order.getStartAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address),getResources().getString(R.string.placeholder),"") :
                String.format(getResources().getString(R.string.good_src_send_address), order.getStartAddress() == null ? "" : order.getStartAddress(), order.getStartAddressDetail() == null ? "" : order.getStartAddressDetail());
        locationParams.setStartLocationText(start);
        String end = TextUtils.isEmpty(order.getEndAddress()) && TextUtils.isEmpty(order.getEndAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address),getResources().getString(R.string.placeholder),"") :
                String.format(getResources().getString(R.string.good_src_send_address), order.getEndAddress() == null ? "" : order.getEndAddress(), order.getEndAddressDetail() == null ? "" : order.getEndAddressDetail());
        locationParams.setEndLocationText(end);
        locationParams.setVehicleNumber(order.getTruckNo());
        locationParams.setDriverName(order.getDriverName());
        // The last argument to load is true only when payCompanyType is 2.
        if (2 == order.getPayCompanyType()) {
            LocationOpenApiManager.load(code, locationParams, true);
        } else {
            LocationOpenApiManager.load(code, locationParams, false);
        }
        EventBus.getDefault().post(new Message2<>(8199, null));
        finish();
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // Snapshots the form before the asynchronous location request. Copying photoData's items
        // into a new list keeps later list edits out of what is submitted.
        weightText = etWeight.getText().toString().trim();
        photoItems = new ArrayList<Object>(photoData.getItems());
        uploadType = null;
        //保存
        checkLocationPermission();
    }

    /**
     * Opens the calendar picker. Its result is checked in onActivityResult before tvTime changes.
     */
    @OnClick(R.id.tvTime)
    public void onTimeClick(View view) {
        //时间选择
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.REQUEST_CODE_CALENDAR);
    }

    /**
     * Same snapshot as onSaveClick, with uploadType 0.
     */
    @OnClick(R.id.tvUploadCarryOn)
    public void onUploadCarryOnClick(View view) {
        weightText = etWeight.getText().toString().trim();
        photoItems = new ArrayList<Object>(photoData.getItems());
        uploadType = 0;
        checkLocationPermission();
    }

    /**
     * Same snapshot as onSaveClick, with uploadType 1.
     */
    @OnClick(R.id.tvUploadSave)
    public void onUploadSaveClick(View view) {
        weightText = etWeight.getText().toString().trim();
        photoItems = new ArrayList<Object>(photoData.getItems());
        uploadType = 1;
        checkLocationPermission();
    }

    /**
     * Sets a listener on the tracker and requests a fix. On success the listener either submits
     * directly or reverse-geocodes first. On failure it prompts for location services or shows the
     * error.
     */
    private void requestLocation() {
        //发起定位
        locationClient.init(new LocationTracker.LocationListener() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                // An error code of 0 is the only success case.
                if (locationInfo != null && locationInfo.getErrorCode() == 0) {
                    latitude = locationInfo.getLatitude();
                    longitude = locationInfo.getLongitude();
                    address = locationInfo.getAddress();
                    adCode = locationInfo.getAdCode();
                    // Reverse geocoding runs only when the fix has no address and both coordinates
                    // are positive. The coordinates are first rounded to six decimals with
                    // Locale.US so the separator parses as a dot; for example, 31.2304567 becomes
                    // 31.230457. These rounded values are the ones submitted later from
                    // onRegeocodeSearched.
                    if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                        latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                        longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                        // 200 is the query radius passed to RegeocodeQuery.
                        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                        // Without a geocoder, the address stays empty and the order is submitted
                        // straight away.
                        if (geocodeSearch != null)
                            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                        else
                            ((OrderOperatePresenter) mPresenter).loadOrUnload(order, tvTime.getText().toString(), photoItems, loadType, weightText, latitude, longitude, address, uploadType, adCode);
                    } else {
                        ((OrderOperatePresenter) mPresenter).loadOrUnload(order, tvTime.getText().toString(), photoItems, loadType, weightText, latitude, longitude, address, uploadType, adCode);
                    }
                    Logger.d("address::" + address);
                } else {
                    // Failure path. If location services are off, a dialog offers to open the
                    // system location settings. Otherwise the error code and message are shown as
                    // a toast, and nothing is submitted in either case.
                    if (!MapNavigator.isLocServiceEnable(App.instance)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                        builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                .setMessage(R.string.dialog_open_loc_service)
                                .setLineShow(true)
                                .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service), ((dialog, which) -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }));
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                    } else {
                        showToast("定位失败,错误码:" + locationInfo.getErrorCode() + ",错误信息:" + locationInfo.getErrorMsg());
                    }
                }
            }
        });
        locationClient.requestLoc(true);
    }

    /**
     * Shows a bottom popup with take-photo and pick-from-album items. PhotoSourceListener compares
     * the clicked text against the take-photo string, so the item texts here must match the ones
     * it checks.
     */
    private void showPhotoSourcePopup(int requestCodeChooseAlbum, int requestCodeChooseCamera, String saveFilePath) {
        List<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.driver_auth_photo_take));
        list.add(getResources().getString(R.string.driver_auth_photo_sel));
        // The popup is anchored on the first child of the activity's content view.
        ViewGroup contentView = (ViewGroup) activity
                .findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) contentView
                .getChildAt(0);
        new PopUtils().showBottomPops(activity, list, "", parent, parent, null, new PhotoSourceListener(this, requestCodeChooseAlbum, requestCodeChooseCamera, saveFilePath));
    }


    /**
     * Handles three results, each only with RESULT_OK and non-null data: a calendar time, a camera
     * capture path and an album pick.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_CODE_CALENDAR && resultCode == RESULT_OK) {
            //返回时间
            if (data != null) {
                Calendar calendarDay = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendarDay != null) {
                    // The unload-not-before-load check applies only to non-short-haul orders with
                    // a non-zero loadType and a non-empty loadingTime. For example, if loading was
                    // recorded at 10:00 and 09:30 is picked, a toast shows and tvTime stays
                    // unchanged.
                    if (!"03".equals(order.getBusinessType())) {
                        //校验：卸货时间不能早于装货时间
                        if (loadType != 0) {
                            String loadingTime = order.getLoadingTime();
                            if (!TextUtils.isEmpty(loadingTime)) {
                                Date loadDate = DateUtils.getDate(loadingTime, "yyyy-MM-dd HH:mm:ss");
                                if (calendarDay.getTime().getTime() < loadDate.getTime()) {
                                    showToast(R.string.unload_time_earlyer_load_time);
                                    return;
                                }
                            }
                        }
                    }
                    //校验：时间不晚于当前系统时间
                    if (calendarDay.getTime().getTime() > System.currentTimeMillis()) {
                        showToast(R.string.unload_time_later_curr_time);
                        return;
                    }
                    // Stored in the same yyyy-MM-dd HH:mm:ss pattern used to parse loadingTime,
                    // and read back from tvTime as the submission time.
                    tvTime.setText(DateUtils.format(calendarDay.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera returns its file path in "savePath". The upload draws its progress on
                // loadWeightImage.
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, loadWeightImage);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first returned photo is uploaded.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, loadWeightImage);
                }
            }
        }
    }

    /**
     * Uses only the first returned path. An empty or null list leaves the photos unchanged.
     */
    @Override
    public void uploadPicSuccess(List<UploadVo> data) {
        if (data != null && data.size() > 0) {
            refreshPhotoList(data.get(0).getPath());
        }
    }

    @Override
    public void toWXMinProgram(WxUrlVo wxUrlVo) {
        // Without WeChat installed, the screen shows a toast and stays open. Otherwise it opens
        // the mini-program bridge route with the link and then finishes.
        if (!DeviceUtils.isWeixinAvilible(activity)) {
            showToast("请先安装微信");
            return;
        }
        String openLink = wxUrlVo.getOpenLink();
        if (wxUrlVo != null) {
            ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity").withString("url", openLink).navigation();
        }
        finish();
    }

    @Override
    public void toWXMinProgramFail() {
        //跳转小程序失败
        finish();
    }

    @Override
    public void toWXMinProgramCheckSuccess() {
        //跳转小程序前校验成功
        finish();
    }

    /**
     * Code 10001 shows a dialog. Its confirm button asks the presenter to open the mini program
     * for the logged-in driver (skipped when there is no driver), and its cancel button closes the
     * screen. Any other result closes the screen at once.
     */
    @Override
    public void toWXMinProgramCheckFail(LogisStatusVo result) {
        //跳转小程序前校验失败
        if (result != null && 10001 == result.getCode()) {
            new CustomDialog.Builder(activity)
                    .setTitle(R.string.dialog_title_ticket)
                    .setMessage(R.string.dialog_tip_tosignqyb)
                    .setPositive(R.string.dialog_tip_tofinish, (dialog, which) -> {
                        dialog.dismiss();
                        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                        if (loginVo != null && loginVo.getDriver() != null) {
                            mPresenter.toMinProgram(loginVo.getDriver().getDriverId());
                        }
                    })
                    .setNegative(((dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }))
                    .create()
                    .show();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the tracker that requestLocation set up.
        if (locationClient != null) {
            locationClient.release();
        }
        super.onDestroy();
    }

    /**
     * Required by OnGeocodeSearchListener. Only reverse geocoding is requested on this screen.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Completes the submission that requestLocation deferred. The formatted address replaces the
     * empty one only on success with a non-null address, but loadOrUnload runs in every case, so a
     * failed lookup still submits with an empty address.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress();
            }
        }
        ((OrderOperatePresenter) mPresenter).loadOrUnload(order, tvTime.getText().toString(), photoItems, loadType, weightText, latitude, longitude, address, uploadType, adCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 刷新照片列表
     *
     * @param imagePath 地址
     */
    private void refreshPhotoList(String imagePath) {
        // For short-haul orders the list is cleared first, so the single item holds the new path.
        // Otherwise the path is appended after the existing items, leaving the empty item at
        // position 0 as the add button.
        if ("03".equals(order.getBusinessType())) {
            //短驳
            photoData.clear();
        }

        photoData.addItem(R.layout.logis_item_weight_pic, imagePath)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                        View img = holder.getChildView(R.id.ivLoadWeight);
                        // Image height keeps a 69:43 width-to-height ratio over the window width
                        // minus 30dp. For example, a 1080px window at 3x density gives a width of
                        // 1080 - 90 = 990 and a height of 990 * 43 / 69 = 616 after truncation.
                        double windowWidth = ScreenUtils.getWindowWidth(activity);
                        double margin = ScreenUtils.dp2px(30);
                        double imageWidth = windowWidth - margin;
                        double imageHeight = imageWidth * 43 / 69;
                        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                        layoutParams.height = (int) (imageHeight);
                        img.setLayoutParams(layoutParams);
                        //删除
                        ImageView ivDel = (ImageView) holder.getChildView(R.id.ivDel);
                        String path = (String) data;
                        // The delete icon shows only for items with a path, so the empty add item
                        // cannot be removed.
                        if (TextUtils.isEmpty(path)) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog,which) -> {
                                            dialog.dismiss();
                                            // Deleting a short-haul photo resets the list to one
                                            // empty item. Otherwise the item at the bound position
                                            // is removed.
                                            if ("03".equals(order.getBusinessType())) {
                                                refreshPhotoList("");
                                            } else {
                                                photoData.remove(position);
                                            }
                                            photoAdapter.notifyDataSetChanged();
                                        });
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        };

                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(ivDel);
                        ivDel.setOnClickListener(listener);
                        // Position 0 supplies loadWeightImage and a weight-slip placeholder. Other
                        // rows use a default placeholder. Both placeholders differ between loading
                        // and unloading.
                        if (position == 0) {//装卸货单
                            loadWeightImage = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                            if (loadType == 0) {
                                ImageLoadUtil.load(path, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_weight_paper);
                            } else {
                                ImageLoadUtil.load(path, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_weight_paper);
                            }
                        } else {
                            if (loadType == 0) {
                                ImageLoadUtil.load(path, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                            } else {
                                ImageLoadUtil.load(path, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                            }
                        }
                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (position == 0) {
                                    // A tap on position 0 is ignored while it shows upload
                                    // progress. An empty item opens the source popup with the
                                    // weight-paper file as the camera save path, and a filled item
                                    // previews the photo.
                                    if (loadWeightImage != null) {
                                        if (loadWeightImage.getShowProgress()) {
                                            //正在上传
                                            return;
                                        }
                                    }
                                    if (TextUtils.isEmpty(path)) {
                                        showPhotoSourcePopup(AppConstants.REQUEST_CODE_ALBUM, AppConstants.REQUEST_CODE_CAMERA, FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                    } else {
                                        new PopUtils().showPhotoPop(activity, (String) data);
                                    }
                                } else {
                                    new PopUtils().showPhotoPop(activity, (String) data);
                                }
                            }
                        });
                    }
                });
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 检测位置权限
     */
    private void checkLocationPermission() {
        // On API 23+, both fine and coarse location must be granted. If either is missing, an
        // explanation dialog comes before the LocationPermission request, and a denial opens the
        // settings dialog instead of locating. Below 23, permissions are granted at install time,
        // so location starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_location), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        new LocationPermission().requestLocationPermission(activity, true, new LocationPermission.OnLocationPermissionResultListener() {
                            @Override
                            public void onResult(Boolean isSucess) {
                                if (isSucess) {
                                    requestLocation();
                                } else {
                                    SettingDialog.createDialog(activity, getResources().getString(R.string.setting_dialog_location));
                                }
                            }
                        });
                    }
                }, null);
            } else {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }
}
