/*
 * Shows one tab of paged waybill orders in a pull-to-refresh list and turns order results into
 * location work. A refresh resets pageIndex to 1 and load-more moves it up. The presenter answers
 * through getOrderListSuccess or getOrderListFailure, which update items, the adapter, the footer
 * state and the parent tab's title. When the presenter calls locationSt, the fragment gets a
 * location fix, asking for permission first where needed, and reports it through
 * presenter.loadOrUnloadSt, either at once or after a reverse geocode finishes in
 * onRegeocodeSearched. Load and cancel results start or stop location reporting through
 * LocationOpenApiManager and refresh the list, and some EventBus messages do the same.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.presenter.OrderListPresenter;
import com.weldadex.logisticsdriverszt.view.WaybillListView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationOpenApiManager;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationParams;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.PresenterFragment;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be a child of WaybillTabFragment, because getOrderListSuccess casts getParentFragment() to
 * that type to set the tab title.
 */
public class WaybillFragment extends PresenterFragment<OrderListPresenter> implements WaybillListView, OnRefreshListener, OnLoadMoreListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing list for the adapter; it is cleared only when page 1 comes back.
     */
    private ItemDataSource items = new ItemDataSource();
    private ItemAdapter adapter;
    /**
     * 1-based page of the latest request. onRefresh sets it to 1, onLoadMore adds 1 before asking,
     * and getOrderListFailure takes the 1 back.
     */
    private int pageIndex = 1;
    /**
     * Read from the "status" argument and sent with every getOrderList call; it stays null when no
     * arguments were given.
     */
    private String statusFilter;
    /**
     * Read from the "pos" argument; it tells the parent which tab title gets the order total.
     */
    private int tabPosition;
    /**
     * Set through setSelect. Only when it is true do EventBus messages 8217 and 8210 start
     * locating from this tab.
     */
    private boolean selected = false;

    /**
     * Package-private so LocationResultListener can reuse it; created at the end of initView and
     * released in onDestroy.
     */
    LocationTracker locator;
    /**
     * Stays null if the constructor in initView throws; every reverse lookup checks for that
     * before it starts.
     */
    GeocodeSearch geocodeSearch;
    /**
     * latitude through adCode hold the latest fix. Each location listener writes them, and
     * onRegeocodeSearched reads them back when it sends the report.
     */
    double latitude;
    double longitude;
    String address;
    String adCode;
    /**
     * selectedBean and selectedPosition are stored at the start of locationSt, because the
     * reverse-geocode callback does not receive the bean or position.
     */
    private OrderListVo.ListBean selectedBean;
    private int selectedPosition;

    /**
     * With a null bundle no arguments are set, so initView leaves statusFilter null and
     * tabPosition 0.
     */
    public static WaybillFragment newInstance(Bundle bundle) {
        WaybillFragment newFragment = new WaybillFragment();
        if (bundle != null) {
            newFragment.setArguments(bundle);
        }
        return newFragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_waybill, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            statusFilter = getArguments().getString("status");
            tabPosition = getArguments().getInt("pos");
        }
        // The GeocodeSearch constructor declares AMapException; on failure only the stack trace is
        // printed and the list setup still goes on.
        try {
            geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.context);
        rcView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(activity, items);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starts the first load: autoRefresh fires onRefresh, which asks for page 1.
        refreshLayout.autoRefresh();
        locator=new LocationTracker();
    }

    @Override
    public void initPresenter() {
        presenter = new OrderListPresenter();
        presenter.attachView(this, activity);
    }

    /**
     * Failure path for a page request, whether it was a refresh or a load-more.
     */
    @Override
    public void getOrderListFailure() {
        // Undoes the step made by onLoadMore, so the next load-more asks for the same page again.
        // For example, if page 3 fails, pageIndex drops to 2 and the next load-more asks for page
        // 3. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        rcView.setEmptyView(llEmpty);
        // Both finish calls are made because the request may have come from either gesture;
        // passing false marks it as failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getOrderListSuccess(OrderListVo vo) {
        rcView.setEmptyView(llEmpty);
        // The first page replaces the list; later pages are appended to it.
        if (pageIndex == 1) {
            items.clear();
        }
        // Puts the server's total count, not the loaded count, into this tab's title at
        // tabPosition.
        if (null != vo) {
            ((WaybillTabFragment) getParentFragment()).setTitle(tabPosition, String.valueOf(vo.getTotal()));
        }
        if (null != vo && null != vo.getList() && vo.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each row in the list is bound by presenter.setList, which receives the row's bean
            // and position.
            items.addItems(R.layout.logis_item_waybill_list, vo.getList()).addOnBind(R.layout.logis_item_waybill_list, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder holder, Object item, int position, List<Object> payloads) {
                    presenter.setList(holder, (OrderListVo.ListBean) item, position, payloads);
                }
            });
        } else {
            refreshLayout.finishRefresh(true);
            // An empty page 1 clears the old rows too, so the empty view can show.
            if (pageIndex == 1) {
                items.clear();
            }
            // If earlier pages left rows, the footer switches to no-more-data. If the list is
            // empty, load-more is turned off until onRefresh turns it back on.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }

        // Redraws the whole list after every successful response, including an empty one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void checkZcWaybill(List<OrderListVo.ListBean> list) {

    }

    /**
     * Only a bean with status 1 stops location reporting; for any other status the list is just
     * refreshed.
     */
    @Override
    public void cancleSuccess(OrderListVo.ListBean bean) {
        if (bean.getStatus() == 1) {
            LocationParams params = new LocationParams();
            params.setWaybillId(bean.getWaybillId());
            params.setStartCountyCode(bean.getStartCountyCode());
            params.setEndCountyCode(bean.getEndCountyCode());
            params.setStartLongitude(bean.getStartLongitude());
            params.setStartLatitude(bean.getStartLatitude());
            params.setEndLongitude(bean.getEndLongitude());
            params.setEndLatitude(bean.getEndLatitude());
            // If both address parts are empty, the text is formatted with the placeholder string
            // and an empty detail. Otherwise each null part becomes "". For example, address "A"
            // with a null detail formats as ("A", "").
            params.setStartLocationText(TextUtils.isEmpty(bean.getStartAddress()) && TextUtils.isEmpty(bean.getStartAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), bean.getStartAddress() == null ? "" : bean.getStartAddress(), bean.getStartAddressDetail() == null ? "" : bean.getStartAddressDetail()));
            params.setEndLocationText(TextUtils.isEmpty(bean.getEndAddress()) && TextUtils.isEmpty(bean.getEndAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), bean.getEndAddress() == null ? "" : bean.getEndAddress(), bean.getEndAddressDetail() == null ? "" : bean.getEndAddressDetail()));
            params.setVehicleNumber(bean.getTruckNo());
            params.setDriverName(bean.getDriverName());
            // A payCompanyType of 2 passes true to LocationOpenApiManager; any other value passes
            // false.
            if (2 == bean.getPayCompanyType()) {
                LocationOpenApiManager.stop(params, true);
            } else {
                LocationOpenApiManager.stop(params, false);
            }
        }
        // Reloads from page 1 so the cancelled order shows its new state.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the same LocationParams as cancleSuccess, starts reporting for the given loadType,
     * then reloads the list.
     */
    @Override
    public void loadSuccess(int loadType, OrderListVo.ListBean bean, LoadResultVo vo) {
        LocationParams params = new LocationParams();
        params.setWaybillId(bean.getWaybillId());
        params.setStartCountyCode(bean.getStartCountyCode());
        params.setEndCountyCode(bean.getEndCountyCode());
        params.setStartLongitude(bean.getStartLongitude());
        params.setStartLatitude(bean.getStartLatitude());
        params.setEndLongitude(bean.getEndLongitude());
        params.setEndLatitude(bean.getEndLatitude());
        params.setStartLocationText(TextUtils.isEmpty(bean.getStartAddress()) && TextUtils.isEmpty(bean.getStartAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), bean.getStartAddress() == null ? "" : bean.getStartAddress(), bean.getStartAddressDetail() == null ? "" : bean.getStartAddressDetail()));
        params.setEndLocationText(TextUtils.isEmpty(bean.getEndAddress()) && TextUtils.isEmpty(bean.getEndAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), bean.getEndAddress() == null ? "" : bean.getEndAddress(), bean.getEndAddressDetail() == null ? "" : bean.getEndAddressDetail()));
        params.setVehicleNumber(bean.getTruckNo());
        params.setDriverName(bean.getDriverName());
        // Same rule as in cancleSuccess: payCompanyType 2 passes true, anything else passes false.
        if (2 == bean.getPayCompanyType()) {
            LocationOpenApiManager.load(loadType, params, true);
        } else {
            LocationOpenApiManager.load(loadType, params, false);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void toWXMinProgram(WxUrlVo wxUrl) {
        // Stops with a toast when WeChat is not installed, before the link is read.
        if (!DeviceUtils.isWeixinAvilible(activity)) {
            showToast("请先安装微信");
            return;
        }
        String link = wxUrl.getOpenLink();
        if (null != wxUrl) {
            // Opens the mini program through the ARouter route, passing the open link as "url".
            ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity").withString("url", link).navigation();
        }
    }

    @Override
    public void toWXMinProgramCheckFail(LogisStatusVo signVerifyVo) {
        // Only code 10001 leads to a dialog; any other code or a null result is ignored.
        if (null != signVerifyVo && 10001 == signVerifyVo.getCode()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setTitle(R.string.dialog_title_ticket).setMessage(R.string.dialog_tip_tosignqyb).setPositive(R.string.dialog_tip_tofinish, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The request needs the logged-in driver's id; with no login or no driver, the
                    // dialog just closes.
                    LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                    if (null != loginVo && null != loginVo.getDriver()) {
                        presenter.toMinProgram(loginVo.getDriver().getDriverId());
                    }
                }
            }).setNegative(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Gets a location fix for the bean and sends it with presenter.loadOrUnloadSt. It stores the
     * bean first so the reverse-geocode path can report the same bean.
     */
    @Override
    public void locationSt(OrderListVo.ListBean bean, int position) {
        selectedBean = bean;
        selectedPosition = position;
        // Runtime location permission exists only from API 23; below that, locating starts at once
        // in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both fine and coarse location must be granted; if either is missing, the permission
            // dialog path is used.
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // This listener captures the bean and position arguments for the direct report.
                // The geocode path instead reports selectedBean and selectedPosition, which were
                // just set to the same values.
                locator.init(new LocationTracker.LocationListener() {
                    @Override
                    public void onLocationChanged(LocationTracker.LocationInfo info) {
                        if (info != null && info.getErrorCode() == 0) {
                            latitude = info.getLatitude();
                            longitude = info.getLongitude();
                            address = info.getAddress();
                            adCode = info.getAdCode();
                            // No address with the fix: look it up by reverse geocoding, the result arrives in onRegeocodeSearched
                            if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                                // Rounds to 6 decimals, for example 30.1234567 becomes 30.123457.
                                // String.format uses a fixed locale so that Double.valueOf can
                                // parse the result.
                                latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                                longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                                LatLonPoint point = new LatLonPoint(latitude, longitude);
                                // Searches within a 200 metre radius of the rounded point, with
                                // coordinates in the AMap system.
                                RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                                if (null != geocodeSearch) {
                                    geocodeSearch.getFromLocationAsyn(query);
                                }
                            } else {
                                // Reached when the fix had an address, or when either coordinate
                                // is not above 0; in the second case the report goes out with the
                                // empty address.
                                presenter.loadOrUnloadSt(bean, position, latitude, longitude, address, adCode);
                            }
                        } else {
                            // With location services off, the user is offered the system settings
                            // screen instead of the error text.
                            if (!MapNavigator.isLocServiceEnable(App.context)) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.context.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_open_loc_service).setLineShow(true).setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                                    dialog.dismiss();
                                    Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(locationIntent);
                                });
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            } else {
                                WaybillFragment.this.showToast("定位失败,错误码:" + info.getErrorCode() + ",错误信息:" + info.getErrorMsg());
                            }
                        }
                    }
                });
                // Called after init has been given the listener, so the fix is delivered to it.
                locator.requestLoc(true);
            } else {
                // Shows the explanation dialog. Its callback goes through
                // LocationPermissionCallback, LocationResultListener and LocationChangeListener,
                // which write this fragment's fields and call the same presenter method.
                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_location), new LocationPermissionCallback(this, bean, position), null);
            }
        } else {
            // Same handling as the granted branch above, for devices below API 23.
            locator.init(new LocationTracker.LocationListener() {
                @Override
                public void onLocationChanged(LocationTracker.LocationInfo info) {
                    if (info != null && info.getErrorCode() == 0) {
                        latitude = info.getLatitude();
                        longitude = info.getLongitude();
                        address = info.getAddress();
                        adCode = info.getAdCode();
                        // No address with the fix: look it up by reverse geocoding, the result arrives in onRegeocodeSearched
                        if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                            latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                            longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                            LatLonPoint point = new LatLonPoint(latitude, longitude);
                            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                            if (null != geocodeSearch) {
                                geocodeSearch.getFromLocationAsyn(query);
                            }
                        } else {
                            presenter.loadOrUnloadSt(bean, position, latitude, longitude, address, adCode);
                        }
                    } else {
                        if (!MapNavigator.isLocServiceEnable(App.context)) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                            builder.setTitle(App.context.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_open_loc_service).setLineShow(true).setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                                dialog.dismiss();
                                Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(locationIntent);
                            });
                            Dialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            dialog.show();
                        } else {
                            WaybillFragment.this.showToast("定位失败,错误码:" + info.getErrorCode() + ",错误信息:" + info.getErrorMsg());
                        }
                    }
                }
            });
            locator.requestLoc(true);
        }
    }

    @Override
    public void onDestroy() {
        // locator is only created in initView, so it may still be null here.
        if (null != locator) {
            locator.release();
        }
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the list and dialogs can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        if (message instanceof Message2) {
            Message2 baseMessage = (Message2) message;
            switch (baseMessage.getMessageType()) {
                // Message types 8195, 8199 and 8209 each reload the list from page 1.
                case 8195:
                    refreshLayout.autoRefresh();
                    break;
                case 8199: {
                    refreshLayout.autoRefresh();
                }
                break;
                case 8209: {
                    refreshLayout.autoRefresh();
                }
                break;
                // Message types 8217 and 8210 start locating for the bean in the message, using
                // position 0. This happens only in the tab marked selected, so the other tabs do
                // not start a fix of their own.
                case 8217: {
                    if (selected) {
                        locationSt((OrderListVo.ListBean) baseMessage.getData(), 0);
                    }
                }
                break;
                case 8210: {
                    if (selected) {
                        locationSt((OrderListVo.ListBean) baseMessage.getData(), 0);
                    }
                }
                default:
                    break;
            }
        }
    }

    /**
     * Advances the page before asking; getOrderListFailure moves it back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        presenter.getOrderList(pageIndex, statusFilter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state and turns load-more back on, which an empty first page may
        // have turned off.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        presenter.getOrderList(pageIndex, statusFilter);
        // Hides the empty view while the first page loads; getOrderListSuccess and
        // getOrderListFailure hand it back to the list.
        llEmpty.setVisibility(View.GONE);
    }

    /**
     * Lets outside callers reload this tab; the null check covers calls made while the view is not
     * bound.
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Left empty because the fragment only sends reverse-geocode queries.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Second half of the no-address path in the location listeners, called once the reverse lookup
     * finishes.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The lookup's address is used only when it succeeded and returned a formatted address.
        // Otherwise address keeps the value from the fix, which was empty.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            }
        }
        // Reported even when the lookup failed, with whatever address is known
        presenter.loadOrUnloadSt(selectedBean, selectedPosition, latitude, longitude, address, adCode);
    }

    /**
     * Called by the owner of the tabs; it gates the locating messages handled in
     * onEventMainThread.
     */
    public void setSelect(boolean selected) {
        this.selected = selected;
    }
}
