/*
 * Lets a driver pick several waybills for one batch load or unload, then records the current
 * position and opens the weight-paper upload screen. The list comes through the presenter: a
 * refresh calls checkZcWaybillList, and the presenter answers through checkZcWaybill, which
 * rebuilds the rows. Row taps and the select-all box flip each bean's checked flag and keep
 * selectedCount and the submit button's count in step. Submit joins the checked ids, asks for
 * location permission and requests a fix; that callback either routes straight on or starts a
 * reverse geocode whose callback routes instead, reading the coordinates and address stored in
 * fields.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.OrderListPresenter;
import com.weldadex.logisticsdriverszt.view.WaybillListView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.BatchWaybillParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.OrderListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;
import java.util.Locale;

/**
 * Registered with ARouter under this path; callers pass the "type" and "orderBean" extras that the
 * two autowired fields receive.
 */
@Route(path = "/logis_app/SelectWaybillActivity")
public class SelectWaybillActivity extends MBaseActivity<OrderListPresenter> implements WaybillListView, OnRefreshListener, CompoundButton.OnCheckedChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcWaybills)
    EmptyRecyclerView rcWaybills;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Waybill the screen was opened from; its id keys the list request in onRefresh and is sent as
     * waybillId with the upload parameters when present.
     */
    @Autowired(name = "orderBean")
    OrderListVo.ListBean orderBean;
    /**
     * 0 means loading and any other value unloading; it picks the title and button texts and is
     * sent as the upload type.
     */
    @Autowired(name = "type")
    int operationType;

    /**
     * Current list from the presenter, null until the first answer; the beans' checked flags are
     * the selection state that submit reads.
     */
    private List<OrderListVo.ListBean> orders;
    /**
     * Backing data for the adapter, cleared and refilled on each list answer.
     */
    private ItemDataSource itemList = new ItemDataSource();
    private ItemAdapter adapter;
    /**
     * Number of checked rows as counted by taps and select-all; reset on refresh and shown in
     * brackets on the submit button.
     */
    private int selectedCount;
    /**
     * Comma-joined ids of the checked waybills, built on submit and read later by both location
     * callbacks.
     */
    private String waybillIds = "";
    private LocationTracker locationHelper;
    private GeocodeSearch geocodeSearch;
    /**
     * Written by the location callback; address may be replaced by the reverse-geocode result
     * before it is sent.
     */
    private String address, adCode;
    private double latitude, longitude;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_waybill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (operationType == 0) {
            // Loading case: the batch title is formatted with the character for loading, while the
            // else branch passes the one for unloading.
            tvTitle.setText(getResources().getString(R.string.dialog_load_unload_batch, "装"));
            btnSubmit.setText(getResources().getString(R.string.order_list_loading));
        } else {
            tvTitle.setText(getResources().getString(R.string.dialog_load_unload_batch, "卸"));
            btnSubmit.setText(getResources().getString(R.string.order_list_unload));
        }

        // If the geocoder cannot be built, geocodeSearch stays null and the reverse-geocode branch
        // later does nothing.
        try {
            geocodeSearch = new GeocodeSearch(activity);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcWaybills.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(activity, itemList);
        rcWaybills.setAdapter(adapter);


        refreshLayout.setEnableRefresh(true);//是否开启下拉刷新功能
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which issues the first list request, so the refresh
        // listener has to be set before this call.
        refreshLayout.autoRefresh();

        // Until the first list arrives, ticking this box changes only the box itself, because
        // onCheckedChanged returns when orders is null.
        cbAll.setOnCheckedChangeListener(this);


        // Warns up front when device location is off, since submit needs a fix; the dialog's
        // button opens the system location settings.
        if (!MapNavigator.isLocServiceEnable(App.instance)) {
            Dialog dialog;
            final CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                    .setMessage(R.string.dialog_open_loc_service)
                    .setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service), (dialog1, which) -> {
                        dialog1.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    });
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }


    }

    @OnClick({R.id.btn_submit, com.m7.imkfsdk.R.id.imgbtnBack})
    public void onViewClicked(View view) {
        int ids = view.getId();
        if (ids == com.m7.imkfsdk.R.id.imgbtnBack) {
            finish();
        } else if (ids == R.id.btn_submit) {
            // Reset so a repeated submit rebuilds the id list instead of appending to the previous
            // one.
            waybillIds = "";
            // orders is null until the first list arrives, and then nothing counts as checked.
            if (orders != null)
            for (OrderListVo.ListBean bean : orders) {
                if (bean != null && bean.isChecked()) {
                    // Each id is followed by a comma, so checked ids 12 and 34 give "12,34,".
                    waybillIds += bean.getWaybillId() + ",";
                }
            }
            // Empty means nothing was checked: a toast asks for one order and no location is
            // requested.
            if (TextUtils.isEmpty(waybillIds)) {
                ToastUtil.showShortlToast(getResources().getString(R.string.select_one_order));
                return;
            }
            // Drops the trailing comma, so "12,34," becomes "12,34"; the string holds at least one
            // id and a comma here, so the cut is valid.
            waybillIds = waybillIds.substring(0, waybillIds.length() - 1);
            locateAndUpload();
        }
    }

    /**
     * Creates a fresh LocationTracker for each submit, so onDestroy releases only the latest one;
     * the permission callback initialises it with the listener below and then asks for a location.
     */
    private void locateAndUpload() {
        locationHelper = new LocationTracker();
        LocationPermission locationPermission = new LocationPermission();
        locationPermission.requestLocationPermission(activity, true, new LocationPermission.OnLocationPermissionResultListener() {
            @Override
            public void onResult(Boolean isGranted) {
                locationHelper.init(new LocationTracker.LocationListener() {
                    @Override
                    public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                        // Error code 0 counts as a usable fix; a null info or any other code goes
                        // to the failure branch.
                        if (locationInfo != null && locationInfo.getErrorCode() == 0) {
                            latitude = locationInfo.getLatitude();
                            longitude = locationInfo.getLongitude();
                            address = locationInfo.getAddress();
                            adCode = locationInfo.getAdCode();
                            // With no address but positive coordinates, the address is fetched by
                            // reverse geocoding and onRegeocodeSearched continues the upload;
                            // otherwise the route is taken here with whatever address the fix
                            // carried.
                            if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                                // Rounds to six decimals before the query, e.g. 31.23041678
                                // becomes 31.230417; Locale.US keeps the dot separator so
                                // Double.valueOf can parse the text.
                                latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                                longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                                // 200 is the search radius around the point, with the point given
                                // in AMap coordinates.
                                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                                if (geocodeSearch != null)
                                    geocodeSearch.getFromLocationAsyn(query);

                            } else {
                                // A negative coordinate leaves its string null and ends with a
                                // failure toast, e.g. latitude -1.5 routes nothing; zero still
                                // passes.
                                String lat = null, lng = null;
                                if (latitude >= 0)
                                    lat = String.valueOf(latitude);
                                if (longitude >= 0)
                                    lng = String.valueOf(longitude);
                                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                                    ToastUtil.showShortlToast(getResources().getString(R.string.login_location_service_failed));
                                    return;
                                }
                                // Same parameters that onRegeocodeSearched builds, sent as the
                                // serializable "param" extra together with type and orderBean.
                                BatchWaybillParamVo vo = new BatchWaybillParamVo();
                                vo.setWaybillIds(waybillIds);
                                if (orderBean != null)
                                    vo.setWaybillId(orderBean.getWaybillId());
                                vo.setLongitude(String.valueOf(longitude));
                                vo.setLatitude(String.valueOf(latitude));
                                vo.setAddress(address);
                                vo.setType(String.valueOf(operationType));
                                vo.setLoadingCountrySubdivisionCodeSystem(adCode);
                                ARouter.getInstance().build("/logis_app/UploadWeightPaperActivity").withSerializable("param", vo).withInt("type", operationType)
                                        .withParcelable("orderBean", orderBean).navigation();
                            }
                        } else {
                            // On failure with location services off, the settings dialog is
                            // offered; with them on, a toast shows the error code and message.
                            if (!MapNavigator.isLocServiceEnable(App.instance)) {
                                Dialog dialog;
                                final CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_open_loc_service)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service), (dialog1, which) -> {
                                            dialog1.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        });
                                dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            } else {
                                // locationInfo can be null on this branch when location services
                                // are on, and then only the failure text is shown.
                                showToast(locationInfo == null ? "定位失败" : "定位失败" + "," + "错误码:" + locationInfo.getErrorCode() + ",错误信息:" + locationInfo.getErrorMsg());
                            }
                        }
                    }
                });
                // Starts the request; the result arrives in the listener set just above.
                locationHelper.requestLoc(true);
            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (orders == null)
            return;
        for (OrderListVo.ListBean bean : orders) {
            if (isChecked) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
        }
        // keep the per-item counter in step with the select-all state
        selectedCount = isChecked ? orders.size() : 0;
        // Checked shows the full count, e.g. 5 rows give the button text followed by "(5)";
        // unchecked shows the plain text.
        if (isChecked) {
            btnSubmit.setText((operationType == 0 ? getResources().getString(R.string.order_list_loading) : getResources().getString(R.string.order_list_unload)) + "(" + orders.size() + ")");
        } else {
            btnSubmit.setText(operationType == 0 ? getResources().getString(R.string.order_list_loading) : getResources().getString(R.string.order_list_unload));
        }

        // Rebinds every row so each check icon matches its bean's new flag.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        // Null until the first submit, so release is called only on a tracker this screen created.
        if (locationHelper != null)
            locationHelper.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the count and button text before asking for a fresh list keyed by orderBean's
        // waybill id and operationType; the empty view stays hidden until the answer arrives.
        refreshLayout.resetNoMoreData();
        selectedCount = 0;
        btnSubmit.setText(operationType == 0 ? getResources().getString(R.string.order_list_loading) : getResources().getString(R.string.order_list_unload));
        mPresenter.checkZcWaybillList(orderBean.getWaybillId(), operationType);
        llEmpty.setVisibility(View.GONE);

    }

    @Override
    public void checkZcWaybill(final List<OrderListVo.ListBean> orderList) {
        // Replaces the list that submit and select-all read; the old rows are cleared before new
        // ones are added.
        orders = orderList;
        // Lets the recycler show llEmpty itself whenever the adapter has no rows.
        rcWaybills.setEmptyView(llEmpty);
        itemList.clear();
        if (orders != null && orders.size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each row is bound through the presenter first, then its check icon and click
            // handling are set from the bean.
            itemList.addItems(R.layout.logis_item_waybill_list_select, orders)
                    .addOnBind(R.layout.logis_item_waybill_list_select, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> dataList) {
                            mPresenter.setList1(holder, ((OrderListVo.ListBean) data), position, dataList);

                            ImageView checkView = ((ImageView) holder.getChildView(R.id.ivCheck));

                            if (((OrderListVo.ListBean) data).isChecked()) {
                                checkView.setBackgroundResource(R.mipmap.check_click);
                            } else {
                                checkView.setBackgroundResource(R.mipmap.check_norml);
                            }

                            LinearLayout childView = ((LinearLayout) holder.getChildView(R.id.llItem));
                            com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(childView);
                            childView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap flips the bean's flag and moves selectedCount by one,
                                    // so the count follows taps between refreshes.
                                    if (!((OrderListVo.ListBean) data).isChecked()) {
                                        ((OrderListVo.ListBean) data).setChecked(true);
                                        checkView.setBackgroundResource(R.mipmap.check_click);
                                        selectedCount++;
                                    } else {
                                        ((OrderListVo.ListBean) data).setChecked(false);
                                        checkView.setBackgroundResource(R.mipmap.check_norml);
                                        selectedCount--;
                                    }
                                    // position is the value captured when the row was bound.
                                    adapter.notifyItemChanged(position);

                                    // Zero shows the plain text; otherwise the count follows it,
                                    // e.g. two checked rows give "(2)".
                                    if (selectedCount == 0) {
                                        btnSubmit.setText(operationType == 0 ? getResources().getString(R.string.order_list_loading) : getResources().getString(R.string.order_list_unload));
                                    } else {
                                        btnSubmit.setText((operationType == 0 ? getResources().getString(R.string.order_list_loading) : getResources().getString(R.string.order_list_unload)) + "(" + selectedCount + ")");
                                    }

                                    // When every row is checked this ticks select-all, whose
                                    // listener sets all flags again and rebinds the list.
                                    if (selectedCount == orders.size()) {
                                        cbAll.setChecked(true);
                                    }
                                }
                            });

                        }
                    });
        } else {
            // An empty or null answer still ends the refresh as successful with no rows added, and
            // load-more is closed.
            refreshLayout.finishRefresh(true);//传入false表示刷新失败
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                refreshLayout.finishLoadMore(true);//传入false表示加载失败
                refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            }
        }
        // Applies the cleared or refilled itemList in both branches.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        // onRefresh and row binding both call mPresenter, so it must exist before the first
        // refresh.
        mPresenter = new OrderListPresenter();
        mPresenter.attachView(this, this);
    }

    /**
     * These WaybillListView callbacks do nothing on this screen.
     */
    @Override
    public void getOrderListSuccess(OrderListVo obj) {

    }

    @Override
    public void getOrderListFailure() {

    }

    @Override
    public void locationSt(OrderListVo.ListBean obj, int resultSt) {

    }

    @Override
    public void loadSuccess(int resultSt, OrderListVo.ListBean order, LoadResultVo op) {

    }

    @Override
    public void cancleSuccess(OrderListVo.ListBean obj) {

    }

    @Override
    public void toWXMinProgram(WxUrlVo obj) {

    }

    @Override
    public void toWXMinProgramCheckFail(LogisStatusVo obj) {

    }

    /**
     * Only reverse lookups are issued here, so forward geocode results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is AMap's success code; only then, and only with a formatted address, is the stored
        // address replaced, otherwise the upload goes on with the address from the location fix.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            }
        }
        // Same coordinate check as the direct path: a negative value ends with a failure toast and
        // no navigation.
        String lat = null, lng = null;
        if (latitude >= 0)
            lat = String.valueOf(latitude);
        if (longitude >= 0)
            lng = String.valueOf(longitude);
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            ToastUtil.showShortlToast(getResources().getString(R.string.login_location_service_failed));
            return;
        }
        BatchWaybillParamVo vo = new BatchWaybillParamVo();
        vo.setWaybillIds(waybillIds);
        if (orderBean != null)
            vo.setWaybillId(orderBean.getWaybillId());
        vo.setLongitude(String.valueOf(longitude));
        vo.setLatitude(String.valueOf(latitude));
        vo.setAddress(address);
        vo.setType(String.valueOf(operationType));
        vo.setLoadingCountrySubdivisionCodeSystem(adCode);
        // Carries the same extras as the direct path, only chained in another order.
        ARouter.getInstance().build("/logis_app/UploadWeightPaperActivity").withParcelable("orderBean", orderBean).withInt("type", operationType).withSerializable("param", vo).navigation();
    }


}
