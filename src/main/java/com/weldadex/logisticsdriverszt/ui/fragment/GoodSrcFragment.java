/*
 * Shows a paged list of goods that can be pulled to refresh, filtered by start city, end city,
 * goods name and vehicle type, and opens a detail screen for a tapped row. The four filters live
 * in fields. City picker results, the vehicle type screen and a goods popup set them, and each
 * change calls autoRefresh, which reaches onRefresh. onRefresh resets pageNo to 1 and asks the
 * presenter for a page, and onLoadMore asks for the next page with the same filters. The presenter
 * answers through getGoodListSuccess, which replaces or appends rows or ends loading, or through
 * getGoodFailure, which rolls the page back. biddingFlag, read from the arguments, goes with every
 * list request and to each screen this fragment opens.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.GoodSrcPresenter;
import com.weldadex.logisticsdriverszt.view.GoodView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.weldadex.network.vo.DictVo;
import com.weldadex.network.vo.GoodVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.ActivityManager;
import com.winspread.base.PresenterFragment;
import com.winspread.base.app.App;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.RecyclerItemClickListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

/** A simple {@link Fragment} subclass. */
public class GoodSrcFragment extends PresenterFragment<GoodSrcPresenter>
        implements GoodView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled in by GoodSrcFragment_ViewBinding from the inflated layout, and set back to null by
     * its unbind, so these views are only usable between bind and unbind.
     */
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;

    @BindView(R.id.tvCityStart)
    TextView tvCityStart;

    @BindView(R.id.tvCityEnd)
    TextView tvCityEnd;

    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;

    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R.id.llArea)
    LinearLayout llArea;

    /**
     * Page last requested. onRefresh sets it to 1 and onLoadMore increments it before the call;
     * getGoodFailure steps it back after a failed load-more.
     */
    private int pageNo = 1;
    /**
     * Filters sent with every getGoodsList call. A null goodsName means no goods filter, which is
     * what choosing "全部" in the goods popup sets. The city and vehicle fields take whatever code
     * or value the picker screens return.
     */
    private String startCityCode = null, endCityCode = null, goodsName = null, vehicleTypeValue = null;
    /**
     * Rows behind the adapter: a first-page success clears them and later pages append to them.
     */
    private ItemDataSource itemList = new ItemDataSource();
    /**
     * Set from the "biddingFlag" argument in initData, and 0 when none is given. It is forwarded
     * unchanged to the presenter, the detail route and the vehicle type route.
     */
    private int biddingFlag = 0;
    /**
     * Written by the city click handlers and read in onActivityResult to decide which city filter
     * a request-code-50 result fills.
     */
    private int cityPickType; // 0:出发地；1：目的地
    /**
     * Created in initView; getGoodListSuccess reads its item count, so results must not arrive
     * before initView has run.
     */
    private ItemAdapter adapter;

    public GoodSrcFragment() { }

    /**
     * With null args no arguments are set, so initData leaves biddingFlag at 0.
     */
    public static GoodSrcFragment newInstance(Bundle args) {
        GoodSrcFragment fragment = new GoodSrcFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the presenter with a page of goods. A non-empty page ends both loading animations,
     * appends the rows and registers the presenter as binder for the row layout. An empty or null
     * page instead decides how the footer should end.
     */
    @Override
    public void getGoodListSuccess(GoodVo goodlist) {
        rcView.setEmptyView(llEmpty);
        // Only the first page replaces earlier rows; pages 2 and later are appended after them.
        if (pageNo == 1)
            itemList.clear();
        if (goodlist != null && goodlist.getList() != null && goodlist.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each bound row is handed to presenter.setList with its position and the full list,
            // so the presenter fills the row views.
            itemList.addItems(R.layout.logis_item_good_src, goodlist.getList())
                    .addOnBind(R.layout.logis_item_good_src, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder viewHolder, Object data, int position, List<Object> mList) {
                            presenter.setList(viewHolder, (GoodVo.ListBean) data, position, mList);
                        }
                    });
        } else {
            // Empty or null page: the refresh animation ends, and on page 1 the old rows are
            // dropped, so a filter with no matches shows llEmpty.
            refreshLayout.finishRefresh(true);
            if (pageNo == 1)
                itemList.clear();
            // The adapter count reflects the list after any clearing above. With rows still
            // present, for example when page 3 comes back empty after two full pages, the footer
            // shows no more data. With no rows at all, load-more is switched off until onRefresh
            // turns it back on.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // Redraws the list on both paths, covering both cleared and appended rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves the items as they are and steps pageNo back after a failed load-more; the refresh
     * and load-more animations end, marked failed.
     */
    @Override
    public void getGoodFailure() {
        // Example: a load-more for page 3 fails, pageNo returns to 2, and the next onLoadMore asks
        // for page 3 again. A failure on page 1 leaves pageNo at 1.
        if (pageNo > 1)
            pageNo--;
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logis_fragment_good_src, container, false);
        return view;
    }

    @Override
    public void initPresenter() {
        // The presenter must be attached to this view and activity before onRefresh, which
        // initView triggers, calls getGoodsList.
        presenter = new GoodSrcPresenter();
        presenter.attachView(this, activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt gives 0 when the key is absent.
            biddingFlag = getArguments().getInt("biddingFlag");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(activity, itemList);
        rcView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Keeps the footer under the content once no more data is reported, instead of hiding it.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Called after both listeners are set, so the first load goes through onRefresh with page
        // 1 and the empty filters.
        refreshLayout.autoRefresh();
        rcView.addOnItemTouchListener(new RecyclerItemClickListener(rcView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position maps straight to itemList. The row's data is sent as the
                // parcelable "goodList" along with biddingFlag.
                GoodVo.ListBean bean = (GoodVo.ListBean) itemList.getItemData(vh.getAdapterPosition());
                ARouter.getInstance().build("/logis_app/GoodSrcDetailActivity")
                        .withParcelable("goodList", bean)
                        .withInt("biddingFlag", biddingFlag)
                        .navigation();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, float x, float y) { }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 50 comes from the city picker opened by both city click handlers. For
        // example, with cityPickType 1 and name "全部", the end label goes back to its default
        // string and endCityCode still takes the returned code.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                CityInfoBeanVo cityinfo = data.getParcelableExtra("cityinfo");
                if (cityPickType == 0) {
                    // "全部" restores the placeholder label instead of showing that name, while the
                    // code is still stored below.
                    if (cityinfo.getName().equals("全部")) {
                        tvCityStart.setText(getResources().getString(R.string.good_src_start));
                    } else {
                        tvCityStart.setText(cityinfo.getName());
                    }
                    startCityCode = cityinfo.getCode();
                } else if (cityPickType == 1) {
                    if (cityinfo.getName().equals("全部")) {
                        tvCityEnd.setText(getResources().getString(R.string.good_src_end));
                    } else {
                        tvCityEnd.setText(cityinfo.getName());
                    }
                    endCityCode = cityinfo.getCode();
                }
                // Reloads from page 1 with the new city filter.
                refreshLayout.autoRefresh();
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_VEHICLE_TYPE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                DictVo vehicleTypeVo = data.getParcelableExtra("dictVo");
                if (vehicleTypeVo != null) {
                    if (vehicleTypeVo.getDictName().equals("全部")) {
                        tvVehicleType.setText(getResources().getString(R.string.good_src_vehicle_type));
                    } else {
                        tvVehicleType.setText(vehicleTypeVo.getDictName());
                    }
                    // The dict value, not the shown name, is what the presenter receives.
                    vehicleTypeValue = vehicleTypeVo.getDictValue();
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Opens the city picker for the start city. Below API 23, or when fine and coarse location are
     * both granted, the picker opens at once. Otherwise an explanation dialog appears, whose
     * callback requests location permission and then either opens the picker or shows a settings
     * dialog.
     */
    @OnClick(R.id.tvCityStart)
    public void onCityStartClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((androidx.core.content.ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
                    && (androidx.core.content.ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {
                ARouter.getInstance()
                        .build("/logis_citypicker/CityListSelectActivity")
                        .withString("currCity", tvCityStart.getText().toString().trim())
                        .navigation(activity, 50);
                // Marks the pending picker result as the start city for onActivityResult.
                cityPickType = 0;
            } else {
                PermissionUtils.showPermissionDialog(activity,
                        getResources().getString(R.string.dialog_permission_title),
                        getResources().getString(R.string.dialog_permission_location),
                        new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                LocationPermission locationPermission = new LocationPermission();
                                locationPermission.requestLocationPermission(GoodSrcFragment.this.activity, true,
                                        new LocationPermission.OnLocationPermissionResultListener() {
                                            @Override
                                            public void onResult(Boolean resultOk) {
                                                // When permission is granted, this does the same as
                                                // the direct path above, reading the current start
                                                // label.
                                                if (resultOk) {
                                                    ARouter.getInstance()
                                                            .build("/logis_citypicker/CityListSelectActivity")
                                                            .withString("currCity",
                                                                    GoodSrcFragment.this.tvCityStart.getText().toString().trim())
                                                            .navigation(GoodSrcFragment.this.activity, 50);
                                                    cityPickType = 0;
                                                } else {
                                                    // When permission is refused, the picker stays
                                                    // closed and a settings dialog with the location
                                                    // message is shown.
                                                    SettingDialog.createDialog(activity,
                                                            getResources().getString(R.string.setting_dialog_location));
                                                }
                                            }
                                        });
                            }
                        }, null);
            }
        } else {
            ARouter.getInstance()
                    .build("/logis_citypicker/CityListSelectActivity")
                    .withString("currCity", tvCityStart.getText().toString().trim())
                    .navigation(activity, 50);
            cityPickType = 0;
        }
        // Runs after every branch above, whatever the permission outcome. If location service is
        // off, a dialog on the foreground activity offers to open the system location source
        // settings.
        if (!MapNavigator.isLocServiceEnable(App.instance)){
            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                    .setMessage(R.string.dialog_open_loc_service)
                    .setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Same flow as onCityStartClick, but for the destination: it sends tvCityEnd's text as
     * currCity and sets cityPickType to 1.
     */
    @OnClick(R.id.tvCityEnd)
    public void onCityEndClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((androidx.core.content.ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
                    && (androidx.core.content.ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {
                ARouter.getInstance()
                        .build("/logis_citypicker/CityListSelectActivity")
                        .withString("currCity", tvCityEnd.getText().toString().trim())
                        .navigation(activity, 50);
                // Marks the pending picker result as the end city.
                cityPickType = 1;
            } else {
                PermissionUtils.showPermissionDialog(activity,
                        getResources().getString(R.string.dialog_permission_title),
                        getResources().getString(R.string.dialog_permission_location),
                        new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                LocationPermission locationPermission = new LocationPermission();
                                locationPermission.requestLocationPermission(GoodSrcFragment.this.activity, true,
                                        new LocationPermission.OnLocationPermissionResultListener() {
                                            @Override
                                            public void onResult(Boolean resultOk) {
                                                if (resultOk) {
                                                    ARouter.getInstance()
                                                            .build("/logis_citypicker/CityListSelectActivity")
                                                            .withString("currCity",
                                                                    GoodSrcFragment.this.tvCityEnd.getText().toString().trim())
                                                            .navigation(GoodSrcFragment.this.activity, 50);
                                                    // Same as the direct path, for the end city.
                                                    cityPickType = 1;
                                                } else {
                                                    SettingDialog.createDialog(activity,
                                                            getResources().getString(R.string.setting_dialog_location));
                                                }
                                            }
                                        });
                            }
                        }, null);
            }
        } else {
            ARouter.getInstance()
                    .build("/logis_citypicker/CityListSelectActivity")
                    .withString("currCity", tvCityEnd.getText().toString().trim())
                    .navigation(activity, 50);
            // Marks the pending picker result as the end city on devices below API 23.
            cityPickType = 1;
        }
        // Same location-service check as for the start city, shown whatever happened above.
        if (!MapNavigator.isLocServiceEnable(App.instance)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                    .setMessage(R.string.dialog_open_loc_service)
                    .setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @OnClick(R.id.tvVehicleType)
    public void onVehicleTypeClick(View view) {
        // The chosen type comes back in onActivityResult under REQUEST_CODE_VEHICLE_TYPE.
        ARouter.getInstance().build("/logis_app/VehicleTypeActivity")
                .withInt("biddingFlag", biddingFlag)
                .navigation(activity, AppConstants.REQUEST_CODE_VEHICLE_TYPE);
    }

    @OnClick(R.id.tvGoodsName)
    public void onGoodsNameClick(View view) {
        // Fixed list of options for the popup; its first entry, "全部", clears the goods filter.
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("煤炭");
        data.add("轮胎");
        data.add("家电");
        data.add("家具");
        data.add("医药");
        data.add("设备");
        data.add("钢材");
        data.add("铝材");
        PopUtils traPopUtils = new PopUtils();
        // Passes the current goodsName to the popup. A selection updates the filter and label,
        // then reloads from page 1.
        traPopUtils.showTopPops(activity, data, goodsName, llArea, rcView, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String text) {
                if (text.equals("全部")) {
                    goodsName = null;
                    tvGoodsName.setText(getResources().getString(R.string.good_src_goods_name));
                } else {
                    goodsName = text;
                    tvGoodsName.setText(text);
                }
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state and turns load-more back on, since getGoodListSuccess may
        // have disabled it on an empty first page.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageNo = 1;
        presenter.getGoodsList(startCityCode, endCityCode, goodsName, vehicleTypeValue, pageNo, biddingFlag);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment comes before the request so that getGoodFailure can step it back if this
        // page fails.
        pageNo++;
        presenter.getGoodsList(startCityCode, endCityCode, goodsName, vehicleTypeValue, pageNo, biddingFlag);
    }
}
