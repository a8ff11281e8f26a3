/*
 * Shows the logged-in driver's trailers in a pull-to-refresh list and lets the driver open, add,
 * modify or delete them. initView sets up the adapter over the shared `items` source and calls
 * autoRefresh. The refresh runs onRefresh, which asks the presenter for the list. The presenter
 * answers through getHandCarSuccess or getHandCarFailure, which rebuild `items`, notify the
 * adapter and end the refresh. A successful delete, or a RESULT_OK return from the add/modify
 * screen, starts another refresh. A driver whose source is "1" gets no add button, no add row and
 * no delete option.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.HandCarPresenter2;
import com.weldadex.logisticsdriverszt.view.HandCarView2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.LoginVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptySwipeRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so other screens can open it through ARouter by route string.
 */
@Route(path = "/logis_app/HandCarsActivity")
public class HandCarsActivity extends MBaseActivity<HandCarPresenter2> implements HandCarView2, OnRefreshListener {

    @BindView(R.id.rcCars)
    EmptySwipeRecyclerView rcCars;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * Renders whatever `items` holds; both presenter callbacks clear and refill `items`, then
     * notify this adapter.
     */
    private ItemAdapter adapter;
    /**
     * The single mutable row list, holding trailer rows followed by at most one trailing add row.
     */
    private ItemDataSource items = new ItemDataSource();
    /**
     * Cached in initView and read by the row binder to decide whether a row's menu offers delete.
     */
    private LoginVo loginVo;


    @Override
    public void initPresenter() {
        mPresenter = new HandCarPresenter2();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.me_my_hand_cars));
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The layout manager is built from the application instance rather than the activity.
        LinearLayoutManager manager = new LinearLayoutManager(App.instance);
        rcCars.setLayoutManager(manager);
        adapter = new ItemAdapter(activity, items);
        rcCars.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first load, so initData has nothing to do: autoRefresh ends up in onRefresh,
        // which calls the presenter.
        refreshLayout.autoRefresh();

        loginVo = LoginManager.getInstance().getLoginVo();
        // Source "1" hides the header add button here; addAddCarItem and the row menu apply the
        // same test to the add row and the delete entry.
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void delSuccess() {
        // Reloads the whole list from the server after a delete instead of removing the row
        // locally.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getHandCarFailure() {
        // On failure the old rows are dropped and only the add row (when allowed) is shown, so
        // stale data never stays on screen; the refresh still ends with success=true.
        items.clear();
        addAddCarItem();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void getHandCarSuccess(HandCarVo data) {
        // If the returned list is null or empty, addAddCarItem is skipped and `items` stays empty,
        // so this empty view is what the user sees.
        rcCars.setEmptyView(llEmpty);
        items.clear();
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // Every ListBean is added under the trailer layout, and one binder is registered for
            // that layout to fill each row.
            items.addItems(R.layout.logis_item_hand_car, data.getList())
                    .addOnBind(R.layout.logis_item_hand_car, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object itemData, int position, List<Object> payloads) {
                            final HandCarVo.ListBean item = (HandCarVo.ListBean) itemData;
                            // The trailer number comes encrypted and is decrypted with
                            // AESOperator.decryptECB before display.
                            holder.setText(R.id.tvPlateNum, AESOperator.decryptECB(item.getTrailerNo()));
                            TextView tvStatus = (TextView) holder.getChildView(R.id.tvStatus);
                            View llButtonEdge = holder.getChildView(R.id.llButtonEdge);
                            com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(llButtonEdge);
                            // Audit status 1, 2 and 3 each pick a label and colour (1 and 3 blue,
                            // 2 dark). Any other value sets neither, so the view keeps whatever it
                            // last showed.
                            if (item.getAuditStatus() == 1) {
                                holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status1));
                                tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                            } else if (item.getAuditStatus() == 2) {
                                holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status2));
                                tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                            } else if (item.getAuditStatus() == 3) {
                                holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status3));
                                tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                            }

                            View viewClick = holder.getChildView(R.id.viewClick);
                            com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(viewClick);
                            viewClick.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the trailer in "detail" mode without a request code,
                                    // so coming back does not refresh the list.
                                    ARouter.getInstance()
                                            .build("/logis_app/AddHandCarActivity")
                                            .withString("type", "detail")
                                            .withString("trailerId", item.getTrailerId())
                                            .navigation(activity);
                                }
                            });

                            // The menu is rebuilt on every bind. Example: status 2 with driver
                            // source "1" gives an empty menu; status 3 with another source gives
                            // delete and modify.
                            List<String> menuData = new ArrayList<>();
                            if (loginVo == null || loginVo.getDriver() == null || !"1".equals(loginVo.getDriver().getSource())) {
                                menuData.add(getResources().getString(R.string.delete));
                            }
                            if (item.getAuditStatus() == 1 || item.getAuditStatus() == 3) {//状态1或3时可以修改
                                menuData.add(getResources().getString(R.string.modify));
                            }
                            // Replaces llButtonEdge's click listener on each bind, so a recycled
                            // view always acts on the item it currently shows.
                            showItemMenu(item, menuData, llButtonEdge);
                        }
                    });
            addAddCarItem();
        }
        // Runs for both the filled and the empty case, so the list and the refresh spinner always
        // reflect the latest response.
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hand_cars;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only starts the request; the result comes back through getHandCarSuccess or
        // getHandCarFailure.
        mPresenter.getHandCarList();
    }

    /**
     * Handles the toolbar back button and the header add button; the binding class routes both
     * clicks here.
     */
    @OnClick({R.id.imgbtnBack, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvAdd:
                // Uses a request code so onActivityResult can reload the list when the add screen
                // reports success.
                ARouter.getInstance().build("/logis_app/AddHandCarActivity").navigation(activity, AppConstants.REQUEST_ADD_HAND_CAR);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for the add request code reloads; a cancelled add leaves the
        // list untouched.
        if (requestCode == AppConstants.REQUEST_ADD_HAND_CAR) {
            if (resultCode == RESULT_OK) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Sets a click listener that shows a bottom popup with the given menu entries, anchored on the
     * activity's content root. The chosen title is matched against the localized "modify" and
     * "delete" strings. Modify opens the add screen in "modify" mode for a result. Delete asks for
     * confirmation and then calls the presenter with the trailer id and driver id; delSuccess then
     * reloads.
     */
    private void showItemMenu(final HandCarVo.ListBean listBean, final List<String> mMenuData, final View llButtonEdge) {
        llButtonEdge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtils utils = new PopUtils();
                utils.showBottomPops(activity, mMenuData, null,
                        activity.findViewById(android.R.id.content),
                        (ViewGroup) activity.findViewById(android.R.id.content),
                        null,
                        new PopUtils.OnPopItemClickListener() {
                            @Override
                            public void onItemClick(String title) {
                                // The match is on the displayed text, so the entries added to
                                // menuData and these comparisons must use the same string
                                // resources.
                                if (title != null && title.equals(getResources().getString(R.string.modify))) {
                                    ARouter.getInstance().build("/logis_app/AddHandCarActivity")
                                            .withString("type", "modify")
                                            .withString("trailerId", listBean.getTrailerId())
                                            .navigation(activity, AppConstants.REQUEST_ADD_HAND_CAR);
                                } else if (title != null && title.equals(getResources().getString(R.string.delete))) {
                                    // The confirmation dialog is built on whichever activity is in
                                    // the foreground when the menu item is tapped.
                                    CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                    builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                            .setMessage(R.string.dialog_del_handcar)
                                            .setLineShow(true)
                                            .setPositive(
                                                    App.instance.getResources().getString(R.string.confirm),
                                                    (dialog, which) -> {
                                                        dialog.dismiss();
                                                        // Login state is read again at confirm time; with no
                                                        // logged-in driver the dialog closes and no delete
                                                        // request is sent.
                                                        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
                                                            mPresenter.delHandCar(listBean.getTrailerId(), LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
                                                        }
                                                    });
                                    Dialog mDialog = builder.create();
                                    mDialog.setCanceledOnTouchOutside(true);
                                    mDialog.setCancelable(true);
                                    mDialog.show();
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Appends one add row, with an empty string as its data, after the trailer rows, unless the
     * driver's source is "1". Its button opens the add screen with the same request code as the
     * header button, so a successful add reloads the list.
     */
    private void addAddCarItem() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null || !"1".equals(loginVo.getDriver().getSource())) {
            items.addItem(R.layout.logis_view_vehicle_add, "")
                    .addOnBind(R.layout.logis_view_vehicle_add, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object item, int position, List<Object> payloads) {
                            holder.setText(R.id.tvAdd, R.string.hint_add_hand_car);
                            holder.getChildView(R.id.tvAdd).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ARouter.getInstance().build("/logis_app/AddHandCarActivity").navigation(activity, AppConstants.REQUEST_ADD_HAND_CAR);
                                }
                            });
                        }
                    });
        }
    }
}
