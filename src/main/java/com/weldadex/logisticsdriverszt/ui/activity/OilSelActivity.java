/*
 * Screen where a driver picks a fuel type, oil number and gun at one station, enters an amount and
 * submits an order. initView shows the injected station, sets up three four-column grids and
 * requests station details. getOilStationInfoSuccess keeps the first priced entry, enables Next
 * and asks for fuel types. Each selection callback (oilTypeSel, oilNumSel, oilGunSel) writes its
 * fields into orderParam and, for the first two, asks the presenter for the next level's list,
 * which the matching get...Success method loads into its grid. A location tracker keeps latitude,
 * longitude and address current as the start point for map navigation.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.OilOrderPresenter2;
import com.weldadex.logisticsdriverszt.view.OilSelectView;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilSelectListVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油选择油号
 */
@Route(path = "/logis_app/OilSelActivity")
public class OilSelActivity extends MBaseActivity<OilOrderPresenter2> implements OilSelectView {
    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcViewType)
    EmptyRecyclerView rcViewType;
    @BindView(R.id.rcViewOilNum)
    EmptyRecyclerView rcViewOilNum;
    @BindView(R.id.rcViewOilGun)
    EmptyRecyclerView rcViewOilGun;

    @BindView(R.id.tvNormalPrice)
    TextView tvNormalPrice;
    @BindView(R.id.tvCurrPrice)
    TextView tvCurrPrice;

    @BindView(R.id.tvCurrOilNo)
    TextView tvCurrOilNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvNavi)
    TextView tvNavi;
    @BindView(R.id.etPrice)
    EditText etPrice;

    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Each grid pairs an ItemAdapter with its own ItemDataSource; the adapters are created only in
     * initView when selectedStation is non-null, and every callback that notifies them relies on
     * that.
     */
    private ItemAdapter typeAdapter;
    private ItemDataSource typeItems = new ItemDataSource();

    private ItemAdapter oilNumAdapter;
    private ItemDataSource oilNumItems = new ItemDataSource();

    private ItemAdapter oilGunAdapter;
    private ItemDataSource oilGunItems = new ItemDataSource();

    /**
     * Filled by ARouter injection from the "oilListVo" extra; onNaviClick also reads its
     * coordinates as the navigation destination.
     */
    @Autowired(name = "oilListVo")
    OilSelectListVo.DataBean selectedStation;

    /**
     * Set only by getOilStationInfoSuccess, and only when the entry has a non-empty oil price
     * list; oilTypeSel and oilNumSel read its price list, so they depend on it being set first.
     */
    private OilStationInfo stationInfo;

    private LocationTracker locationClient;
    /**
     * -1 and an empty address stand until the first location fix; if tracking never starts,
     * onNaviClick passes these defaults as the route's start.
     */
    private double latitude = -1;
    private double longitude = -1;
    private String address = "";
    /**
     * Filled step by step: gas id, name and address in initView, balances in
     * getOilStationInfoSuccess, product name and type in oilTypeSel, prices, oil name, number and
     * gun price in oilNumSel, gun number in oilGunSel.
     */
    private OilOrderParamVo orderParam = new OilOrderParamVo(); //必须在点击下一步前，要设置各种参数

    @Override
    public void getOilGunListSuccess(final List<OilGunVo> list) {
        // Clearing first makes a new oil number's guns replace the previous ones instead of being
        // appended.
        oilGunItems.clear();
        oilGunItems.addItems(R.layout.logis_item_oil_type, list)
                .addOnBind(R.layout.logis_item_oil_type, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> subData) {
                        // Binding is delegated to the presenter, which gets the item, its position
                        // and the whole list, so each cell can be drawn relative to its siblings.
                        mPresenter.setList(holder, (OilGunVo) data, position, subData, list);
                    }
        });

        oilGunAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOilNumListSuccess(final List<OilNumVo> list) {
        // Cleared so that choosing another fuel type replaces the oil numbers rather than adding
        // to them.
        oilNumItems.clear();
        oilNumItems.addItems(R.layout.logis_item_oil_type, list).addOnBind(R.layout.logis_item_oil_type, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> subData) {
                mPresenter.setList(holder, (OilNumVo) data, position, subData, list);
            }
        });

        oilNumAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOilStationInfoSuccess(List<OilStationInfo> list) {
        // Only the first entry is used; an empty or null result, a null entry or one with no oil
        // prices returns early, leaving Next disabled and no fuel types requested.
        if (list != null && list.size() > 0) {
            OilStationInfo info = list.get(0);
            if (info == null || info.getOilPriceList() == null || info.getOilPriceList().size()<=0) return;
            // Next is enabled only here, once a station with prices is known.
            tvNext.setEnabled(true);
            stationInfo = info;
            // Both balances are copied into orderParam so they travel with the order built in
            // onNextClick.
            orderParam.setGasBalance(info.getGasBalance());
            orderParam.setOilBalance(info.getOilBalance());
            mPresenter.getOilTypeVos(info);

        }

    }

    @Override
    public void getOilTypeSuccess(final List<OilTypeVo> list) {
        typeItems.addItems(R.layout.logis_item_oil_type, list).addOnBind(R.layout.logis_item_oil_type, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> subData) {
                mPresenter.setList(holder, (OilTypeVo) data, position, subData, list);
            }
        });
        // Redraws the type grid after the new items are added.
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the presenter and attaches this activity to it; mPresenter is used by every later
     * callback and click handler.
     */
    @Override
    public void initPresenter() {mPresenter = new OilOrderPresenter2();mPresenter.attachView(this,this);}

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_oil_sel;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        tvTitle.setText(getResources().getString(R.string.oil_station_msg));
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Stays disabled until getOilStationInfoSuccess accepts a station with prices.
        tvNext.setEnabled(false);
        etPrice.setFilters(new InputFilter[] {new InputFilterMinMax(0, 999999.99, 2)});

        // setFlags replaces every paint flag, so anti-aliasing is set together with strike-through
        // to keep the official price smooth.
        tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // Everything below needs the injected station; without it, the grids get no adapters, no
        // station info is requested and no location tracker is created.
        if (selectedStation != null) {
            tvName.setText(selectedStation.getGasName());
            tvAddress.setText(selectedStation.getGasAddress());
            // The station distance goes through UnitUtil.addCommaDots and is placed into the
            // kilometre string resource.
            tvNavi.setText(String.format(App.instance.getResources().getString(R.string.oil_unit_distance_km),
                    UnitUtil.addCommaDots(selectedStation.getDistance())));
            orderParam.setGasId(selectedStation.getGasId());//运营平台加油站id
            orderParam.setGasName(selectedStation.getGasName());
            orderParam.setGasAddress(selectedStation.getGasAddress());

            // Glide shows the placeholder while loading, the failure image when the load fails,
            // and the fallback image when the logo URL is null.
            Glide.with(App.instance).load(selectedStation.getGasLogoBig()).placeholder(R.mipmap.load_pic_bg).error(R.mipmap.load_pic_failure_bg).fallback(R.mipmap.load_pic_failure_bg).into(ivPic);
            //加油类型
            GridLayoutManager typeManager = new GridLayoutManager(App.instance, 4);
            // Type, oil number and gun grids each use four columns.
            rcViewType.setLayoutManager(typeManager);
            typeAdapter = new ItemAdapter(activity, typeItems);
            rcViewType.setAdapter(typeAdapter);
            //油号
            GridLayoutManager oilNumManager = new GridLayoutManager(App.instance, 4);
            rcViewOilNum.setLayoutManager(oilNumManager);
            oilNumAdapter = new ItemAdapter(activity, oilNumItems);
            rcViewOilNum.setAdapter(oilNumAdapter);
            //油枪
            GridLayoutManager oilGunManager = new GridLayoutManager(App.instance, 4);
            rcViewOilGun.setLayoutManager(oilGunManager);
            oilGunAdapter = new ItemAdapter(activity, oilGunItems);
            rcViewOilGun.setAdapter(oilGunAdapter);

            // Station details arrive in getOilStationInfoSuccess, which is what enables Next and
            // starts the type list.
            mPresenter.getOilStationInfo(selectedStation);

            //定位
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //Android 6.0需要动态申请权限
                // Tracking starts at once only when both fine and coarse location are granted;
                // otherwise an explanation dialog comes first.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // All three tracker set-ups do the same thing: the listener overwrites
                    // latitude, longitude and address on every fix.
                    locationClient = new LocationTracker();
                    locationClient.init(new LocationTracker.LocationListener() {
                        @Override
                        public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                            latitude = locationInfo.getLatitude();
                            longitude = locationInfo.getLongitude();
                            address = locationInfo.getAddress();
                        }
                    });
                    locationClient.requestLoc(true);
                } else {
                    // The dialog's callback starts the runtime permission request; a grant starts
                    // the same tracker, a refusal opens a dialog pointing to settings.
                    PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_location), new PermissionUtils.CallBackListener() {
                        @Override
                        public void callBack() {
                            new LocationPermission().requestLocationPermission(activity, true, new LocationPermission.OnLocationPermissionResultListener() {
                                @Override
                                public void onResult(Boolean granted) {
                                    if (granted) {
                                        locationClient = new LocationTracker();
                                        locationClient.init(new LocationTracker.LocationListener() {
                                            @Override
                                            public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                                                latitude = locationInfo.getLatitude();
                                                longitude = locationInfo.getLongitude();
                                                address = locationInfo.getAddress();
                                            }
                                        });
                                        locationClient.requestLoc(true);
                                    } else {
                                        // On refusal locationClient stays null, so onDestroy skips
                                        // release and navigation starts from the -1 defaults.
                                        SettingDialog.createDialog(activity, getResources().getString(R.string.setting_dialog_location));
                                    }
                                }
                            });
                        }
                    }, null);
                }

            } else {
                // Below Android 6.0 location permission is granted at install time, so tracking
                // starts directly.
                locationClient = new LocationTracker();
                locationClient.init(new LocationTracker.LocationListener() {
                    @Override
                    public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                        latitude = locationInfo.getLatitude();
                        longitude = locationInfo.getLongitude();
                        address = locationInfo.getAddress();
                    }
                });
                locationClient.requestLoc(true);
            }

        }
    }

    @Override
    public void oilTypeSel(final OilTypeVo vo) {
        // Records the chosen product name and type, redraws the type grid, then asks for that
        // type's oil numbers from the station's price list.
        orderParam.setOilProductName(vo.getTypeName());

        orderParam.setOilType(vo.getType());
        typeAdapter.notifyDataSetChanged();
        mPresenter.getOilNumList(vo, stationInfo.getOilPriceList());

        if ("3".equals(vo.getType())) {

        }
    }

    @Override
    public void oilNumSel(final OilNumVo vo) {

        // Official price is shown struck through (see initView) and priceYfq as the current price.
        tvNormalPrice.setText(String.format(getResources().getString(R.string.oil_price_gun_unit), vo.getPriceOfficial()));
        tvCurrPrice.setText(String.format(getResources().getString(R.string.oil_price_unit), vo.getPriceYfq()));

        // priceYfq is stored as both the platform price and the group price.
        orderParam.setPlatformPrice(vo.getPriceYfq()); //默认设置平台价格
        orderParam.setGroupOilPrice(vo.getPriceYfq());

        orderParam.setOilName(vo.getOilName());
        orderParam.setOilNo(vo.getOilNo());
        orderParam.setPriceGun(vo.getPriceGun());



        // Prices are strings parsed here; a non-numeric value throws NumberFormatException, which
        // nothing here catches. Example: official "7.50" and Yfq "6.80" give 0.7000000000000002,
        // shown as "0.70".
        double discount = Double.valueOf(vo.getPriceOfficial()) - Double.valueOf(vo.getPriceYfq());
        String text = String.format(getResources().getString(R.string.oil_unit_price), String.format("%.2f", discount));

        tvCurrOilNo.setText(text);
        oilNumAdapter.notifyDataSetChanged();
        //获取油枪信息
        mPresenter.getOilGunList(vo, stationInfo.getOilPriceList());

    }

    @Override
    public void oilGunSel(final OilGunVo vo) {
        // Only the gun number is recorded; picking a gun requests nothing further.
        orderParam.setGunNo(vo.getOilGun());

        oilGunAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // locationClient is null when there was no station or location permission was never
        // granted, hence the check before releasing it.
        if (locationClient != null) {
            locationClient.release();
        }
        super.onDestroy();
    }



    @OnClick(R.id.tvNavi)
    public void onNaviClick(View view) {
        // The menu offers only installed map apps, in the order Baidu, Amap, Tencent.
        List<String> navies = new ArrayList<>();
        if(MapNavigator.isBaiduMapInstalled()) {
            navies.add(getResources().getString(R.string.oil_navi_baidu));
        }
        if (MapNavigator.isGdMapInstalled()) {
            navies.add(getResources().getString(R.string.oil_navi_amap));
        }
        if (MapNavigator.isTencentMapInstalled()) {
            navies.add(getResources().getString(R.string.oil_navi_tencent));
        }

        // With no map app installed, one placeholder entry is shown; choosing it matches no branch
        // below, so nothing happens.
        if (navies.size() == 0) {
            navies.add("未找到可用导航");
        }

        // The bottom popup is anchored to the activity's content view.
        new PopUtils().showBottomPops(activity, navies, null, activity.findViewById(android.R.id.content),
                (ViewGroup) activity.findViewById(android.R.id.content), null, new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String s) {
                        // Station coordinates are parsed from strings; a missing or malformed
                        // value throws, and the catch tells the user navigation is unavailable.
                        try {
                            // The chosen text is compared against the same string resources used
                            // to build the menu; each branch sends the current location as start
                            // and the station's coordinates and name as destination.
                            if (s != null && s.equals(getResources().getString(R.string.oil_navi_baidu))) {
                                MapNavigator.openBaiDuNavi(activity, latitude, longitude, address,
                                        Double.valueOf(selectedStation.getGasAddressLatitude()),
                                        Double.valueOf(selectedStation.getGasAddressLongitude()),
                                        selectedStation.getGasName());
                            } else if (s != null && s.equals(getResources().getString(R.string.oil_navi_amap))) {
                                MapNavigator.openGaoDeNavi(activity, latitude, longitude, address,
                                        Double.valueOf(selectedStation.getGasAddressLatitude()),
                                        Double.valueOf(selectedStation.getGasAddressLongitude()),
                                        selectedStation.getGasName());
                            } else if (s != null && s.equals(getResources().getString(R.string.oil_navi_tencent))) {
                                MapNavigator.openTencentMap(activity, latitude, longitude, address,
                                        Double.valueOf(selectedStation.getGasAddressLatitude()),
                                        Double.valueOf(selectedStation.getGasAddressLongitude()),
                                        selectedStation.getGasName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("加油站位置信息有误，无法导航");
                        }
                    }
                });
    }

    @OnClick(R.id.tvNext)
    public void onNextClick(View view) {
        // The amount goes to the presenter as the raw text of etPrice, together with the
        // orderParam filled by the earlier steps.
        String price = etPrice.getText().toString();
        mPresenter.createOrder(price, orderParam);

    }

}
