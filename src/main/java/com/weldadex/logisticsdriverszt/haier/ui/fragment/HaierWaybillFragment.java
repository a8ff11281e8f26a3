/*
 * Shows a paged, searchable list of waybills with pull-to-refresh, and gets the driver's location
 * for a chosen order. A refresh sets the shared page counter to 1, and load-more raises it; both
 * then ask the presenter for that page with the current keyword. The presenter answers through
 * getOrderListSuccess or getOrderListFailure, which clear or append to the shared data source and
 * stop the refresh spinners. The search box sets the keyword and triggers a refresh, and a few
 * event-bus message types do the same. checkFence gets one location fix, asking for location
 * permission first when it is needed, and hands the coordinates and the order to the presenter.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.OrderListPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.OrderListView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.vo.HaierOrderListVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.ActivityManager;
import com.winspread.base.PresenterFragment;
import com.winspread.base.app.App;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.ViewHolder;
import com.winspread.base.widget.recycler.OnBindListener;
import com.ys.logisticsdriverszt.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物流订单List页
 */
public class HaierWaybillFragment extends PresenterFragment<OrderListPresenter> implements OrderListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcView)
    EmptyRecyclerView         rcView;
    @BindView(R.id.refreshLayout)
    RefreshLayout             refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout              llEmpty;
    @BindView(R.id.waybillInputText)
    CleanableEditView waybillInputText;
    private ItemAdapter       adapter;
    /**
     * Rows that back the adapter: cleared on a first-page result or a new search, and appended to
     * for later pages.
     */
    private ItemDataSource dataList = new ItemDataSource();
    /**
     * Number of the page requested or last loaded; onRefresh sets it back to 1.
     */
    private int               page  = 1;
    /**
     * Search text sent with every list request; null means no filter.
     */
    private String            keyword;
    /**
     * Package-visible so that LocationPermissionResult can start a fix with it after a permission
     * grant; created in initView and released in onDestroy.
     */
    LocationTracker locationClient;

    /**
     * Arguments are attached only when the bundle is non-null, so a null bundle leaves the
     * fragment without arguments.
     */
    public static HaierWaybillFragment newInstance(Bundle args) {
        HaierWaybillFragment instance = new HaierWaybillFragment();
        if (null != args) {
            instance.setArguments(args);
        }
        return instance;
    }

    @Override protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.haier_fragment_waybill, container, false);
    }

    @Override public void initPresenter() {
        presenter = new OrderListPresenter();
        presenter.attachView(this, activity);
    }

    /**
     * The guard keeps a repeated initView from registering this fragment twice on the event bus.
     * The first load starts through autoRefresh, which ends in onRefresh.
     */
    @Override protected void initView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(manager);
        adapter = new ItemAdapter(activity, dataList);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        waybillInputText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clearing the box drops the filter and reloads at once. Edits that leave text wait
            // for the search key instead.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = null;
                    refreshLayout.autoRefresh();
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        waybillInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input is stored as null, so the request carries no
                    // filter; for example "  " trims to "" and becomes null.
                    String keywords = waybillInputText.getText().toString().trim();
                    if (TextUtils.isEmpty(keywords)) {
                        keyword = null;
                    } else {
                        keyword = keywords;
                    }
                    refreshLayout.autoRefresh();
                    // Old rows are dropped right away, so results for the previous keyword do not
                    // show while the new first page loads.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                // Returning false lets the editor's default action handling run as well.
                return false;
            }
        });
        locationClient = new LocationTracker();
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Page 1 replaces the rows and later pages append to them. The empty view is attached only
     * here and on failure, so it appears only after the first answer arrives.
     */
    @Override public void getOrderListSuccess(HaierOrderListVo hierOrderlistVo) {
        rcView.setEmptyView(llEmpty);
        if (page == 1) {
            dataList.clear();
        }

        // A null, missing or empty list ends paging. If the adapter still has rows, the footer
        // shows no-more-data; if not, load-more is switched off until onRefresh turns it back on.
        if (hierOrderlistVo == null || hierOrderlistVo.getList() == null || hierOrderlistVo.getList().size() <= 0) {
            refreshLayout.finishRefresh(true);
            if (page == 1) {
                dataList.clear();
            }
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each page registers its beans with the bind listener for the row layout, and each
            // row is filled by presenter.setList with its holder, bean and position.
            dataList.addItems(R.layout.haier_item_waybill_list, hierOrderlistVo.getList())
                    .addOnBind(R.layout.haier_item_waybill_list, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object data, int position,
                                                        List<Object> payloads) {
                            presenter.setList(holder, (HaierOrderListVo.ListBean) data, position, payloads);
                        }
                    });
        }
        // The notify runs on every branch, including the clear done for an empty first page.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stops the spinners; rows already loaded stay, and a failed later page is rolled back.
     */
    @Override public void getOrderListFailure() {
        if (page > 1) {
            page = page - 1;
        }
        // Attached on failure as well, so a first load that fails with no rows can show the empty
        // view.
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }


    /**
     * Clears the no-more-data state and turns load-more back on, since an empty result may have
     * disabled it. Then it requests page 1 with the current keyword.
     */
    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        this.presenter.getOrderList(page, keyword);
        // Hidden while the first page is being fetched; getOrderListSuccess and
        // getOrderListFailure attach it again.
        llEmpty.setVisibility(View.GONE);
    }

    @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; a failed load rolls it back.
        page = page + 1;
        this.presenter.getOrderList(page, keyword);
    }

    /**
     * Releases the location client before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null){
            locationClient.release();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only Message2 events of types 8195, 8199 and 8209 reload the list;
     * every other type or message class is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        if (baseMessage instanceof Message2) {
            Message2 msg = (Message2) baseMessage;
            //需要刷新列表的消息类型
            switch (msg.getMessageType()) {
                case 8195:
                case 8199:
                case 8209:
                    refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * On Android 6.0 and later, a missing fine or coarse location grant shows an explanation
     * dialog, and PermissionCallback carries the order on to the permission request. Otherwise,
     * and on older versions, a single fix starts at once and its coordinates go to
     * presenter.getCenterInfo.
     */
    @Override
    public void checkFence(final HaierOrderListVo.ListBean bean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat
                    .checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionCallback permissionCallback = new PermissionCallback(this, bean);
                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                        getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_location), permissionCallback, null);
            } else {
                locationClient.init(new LocationTracker.LocationListener() {
                    @Override
                    public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                        // An error code of 0 marks a usable fix. A null info or any other code
                        // leads to a prompt to open the location settings when location services
                        // are off, or a toast when they are on.
                        if (locationInfo != null && locationInfo.getErrorCode() == 0) {
                            double lat = locationInfo.getLatitude();
                            double lng = locationInfo.getLongitude();
                            presenter.getCenterInfo(bean, lat, lng);
                        } else {
                            if (!MapNavigator.isLocServiceEnable(App.instance)) {
                                // The dialog is built on the foreground activity that
                                // ActivityManager reports, not on this fragment's activity.
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                Dialog dialog = builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_open_loc_service)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service),
                                                (dialog1, which) -> {
                                                    dialog1.dismiss();
                                                    // Opens the system screen where location services
                                                    // can be switched on.
                                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                    startActivity(intent);
                                                })
                                        .create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            } else {
                                showToast(R.string.login_location_service_failed);
                            }
                        }
                    }
                });
                //开始定位
                locationClient.requestLoc(true);
            }
        }else {
            // Before Android 6.0, location permissions are granted at install time, so the fix
            // starts without a check.
            locationClient.init(new LocationTracker.LocationListener() {
                @Override
                public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                    if (locationInfo != null && locationInfo.getErrorCode() == 0) {
                        double lat = locationInfo.getLatitude();
                        double lng = locationInfo.getLongitude();
                        presenter.getCenterInfo(bean, lat, lng);
                    } else {
                        if (!MapNavigator.isLocServiceEnable(App.instance)) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                            Dialog dialog = builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                    .setMessage(R.string.dialog_open_loc_service)
                                    .setLineShow(true)
                                    .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service),
                                            (dialog1, which) -> {
                                                dialog1.dismiss();
                                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                startActivity(intent);
                                            })
                                    .create();
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            dialog.show();
                        } else {
                            showToast(R.string.login_location_service_failed);
                        }
                    }
                }
            });
            //开始定位
            locationClient.requestLoc(true);
        }
    }

    /**
     * Public hook for callers outside the fragment. The null check skips the reload when the views
     * are not bound.
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
