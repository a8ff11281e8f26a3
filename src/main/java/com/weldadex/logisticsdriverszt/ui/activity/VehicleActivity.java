/*
 * Lists vehicles in a pull-to-refresh list and lets the user add, open, edit or delete them and
 * link a trailer. initView sets up the list and starts a refresh. onRefresh asks VehiclePresenter2
 * for the list, and the presenter answers through getVehicleSuccess or getVehicleFailure, which
 * rebuild the item source and end the refresh. Each row's menu button opens a bottom popup whose
 * options depend on the driver's source, the vehicle type name and the audit status. OK results
 * from the add and trailer screens, delete and link successes, and a bus message of type 131092
 * all lead to another refresh.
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
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.VehiclePresenter2;
import com.weldadex.logisticsdriverszt.view.VehicleView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.network.paramvo.HandCarDetailParamVo;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleVo;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/logis_app/VehicleActivity")
public class VehicleActivity extends MBaseActivity<VehiclePresenter2> implements VehicleView,
        OnRefreshListener {

    @BindView(R.id.rcCars)
    EmptySwipeRecyclerView rcCars;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * Backing data for adapter; it is cleared and rebuilt on every list result, with each layout's
     * rows bound by the listener registered for that layout.
     */
    private ItemDataSource items = new ItemDataSource();
    private ItemAdapter adapter;
    /**
     * Login snapshot read once in initView and used by the row menus; addAddVehicleItem reads a
     * fresh copy instead.
     */
    private LoginVo loginVo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_vehicle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new VehiclePresenter2();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_my_cars);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcCars.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(activity, items);
        rcCars.setAdapter(adapter);
        //设置刷新控件
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which performs the first load.
        refreshLayout.autoRefresh();
        loginVo = LoginManager.getInstance().getLoginVo();
        // Drivers whose source is "1" cannot add vehicles. The header add button is hidden here,
        // addAddVehicleItem skips the add row, and the row menus omit the driver-change and delete
        // options.
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the add screen, used for both adding and modifying, reloads the list.
        if (requestCode == AppConstants.REQUEST_ADD_VEHICLE && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        } else if (requestCode == AppConstants.REQUEST_SELECT_HAND_CAR && resultCode == RESULT_OK && data != null) {
            // The picked trailer comes back as the "selectListBean" parcelable, and the truck it
            // belongs to comes back in the "truckId" extra.
            HandCarVo.ListBean biz = data.getParcelableExtra("selectListBean");
            if (biz != null) {
                HandCarDetailParamVo handCarDetailParamVo = new HandCarDetailParamVo();
                handCarDetailParamVo.setTrailerNo(biz.getTrailerNo());
                handCarDetailParamVo.setTrailerId(biz.getTrailerId());
                handCarDetailParamVo.setTruckId(data.getStringExtra("truckId"));
                // Sends the trailer number, trailer id and truck id to the presenter; nothing is
                // sent when no trailer came back.
                mPresenter.updateTrailer2(handCarDetailParamVo);
            }
        }
    }

    @OnClick(R.id.tvAdd)
    public void onAddClick(View v) {
        // Opens the add screen for a result, so onActivityResult reloads the list after a
        // successful add.
        ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity, AppConstants.REQUEST_ADD_VEHICLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters unconditionally, matching the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Other BaseMessage types are ignored, and only a Message2 of type 131092 triggers a
        // reload.
        if (message instanceof Message2) {
            int messageType = ((Message2) message).getMessageType();
            if (messageType == 131092) {
                // Guards against the event arriving while the refresh layout is not bound.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs for both pull-down and autoRefresh; the result arrives in getVehicleSuccess or
        // getVehicleFailure.
        mPresenter.getVehicleList();
    }

    @Override
    public void getVehicleSuccess(VehicleVo vo) {
        // Set on every success, so llEmpty is shown whenever the rebuilt list is empty.
        rcCars.setEmptyView(llEmpty);
        // Old rows are dropped first. With a null or empty list nothing is added, not even the add
        // row, so only the empty view remains.
        items.clear();
        if (vo != null && vo.getList() != null && vo.getList().size() > 0) {
            // Adds every vehicle as a row of the same layout and registers one bind listener for
            // that layout.
            items.addItems(R.layout.logis_item_vehicle, vo.getList()).addOnBind(R.layout.logis_item_vehicle, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder holder, Object itemData, int position, List<Object> payloads) {
                    VehicleVo.ListBean biz = (VehicleVo.ListBean) itemData;
                    // The plate number and the main driver name arrive encrypted and are decrypted
                    // with AESOperator.decryptECB before display; the name also passes through
                    // HideDataUtil.hideName.
                    holder.setText(R.id.tvPlateNum, AESOperator.decryptECB(biz.getTruckNo()));
                    holder.setText(R.id.tvDriver, "主驾驶:" + HideDataUtil.hideName(AESOperator.decryptECB(biz.getMasterDriverName())));

                    // 按审核状态显示文字和颜色
                    TextView tvStatus = (TextView) holder.getChildView(R.id.tvStatus);

                    // Statuses 1 and 3 use color_4977fc and status 2 uses color_333333; any other
                    // status leaves tvStatus unchanged.
                    if (biz.getAuditStatus() == 1) {
                        holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status1));
                        tvStatus.setTextColor(getResources().getColor(R.color.color_4977fc));
                    } else if (biz.getAuditStatus() == 2) {
                        holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status2));
                        tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
                    } else if (biz.getAuditStatus() == 3) {
                        holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status3));
                        tvStatus.setTextColor(getResources().getColor(R.color.color_4977fc));
                    }
                    //点击整个布局
                    View viewClick = holder.getChildView(R.id.viewClick);
                    com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(viewClick);
                    viewClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a row opens AddVehicleActivity in "detail" mode without a
                            // request code, so returning from it does not trigger
                            // onActivityResult.
                            ARouter.getInstance().build("/logis_app/AddVehicleActivity")
                                    .withString("type", "detail")
                                    .withString("truckId", biz.getTruckId())

                                    .navigation(activity);
                        }
                    });
                    // 底部弹出菜单的可选操作
                    List<String> options = new ArrayList<>();
                    // The driver-change and delete options appear only when a driver is present
                    // and its source is not "1"; a null loginVo offers neither.
                    if (loginVo != null && loginVo.getDriver() != null && !"1".equals(loginVo.getDriver().getSource())) {
                        options.add("修改主驾驶");
                        options.add(getResources().getString(R.string.delete));
                    }
                    View llButtonEdge = holder.getChildView(R.id.llButtonEdge);
                    com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(llButtonEdge);
                    // A type name containing "牵引车" adds the trailer-link option; a null type name
                    // adds nothing.
                    if (biz.getVehicleTypeName() != null && biz.getVehicleTypeName().contains("牵引车")) {
                        options.add("关联挂车");
                    }
                    // Statuses 1 and 3 allow modification; status 2 and any other value do not.
                    if (biz.getAuditStatus() == 1 || biz.getAuditStatus() == 3) {
                        options.add("修改");
                    }
                    // Sets the listener on llButtonEdge and replaces any listener left from an
                    // earlier bind of the same holder.
                    showVehicleOptions(biz, options, llButtonEdge);

                }
            });
            // The add row goes after all vehicles, and only when at least one vehicle was
            // returned.
            addAddVehicleItem();
        }
        // Redraws every row after the full rebuild.
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void getVehicleFailure() {
        // On failure the list is reset to just the add row, which is left out for drivers whose
        // source is "1", and earlier rows are discarded.
        items.clear();
        addAddVehicleItem();
        adapter.notifyDataSetChanged();
        // Ends the refresh animation; true is passed here on failure as well as on success.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void delSuccess() {
        // Reloads the list so the deleted vehicle disappears.
        refreshLayout.autoRefresh();
    }

    @Override
    public void relateSuccess() {
        refreshLayout.autoRefresh();
    }

    private void addAddVehicleItem() {
        // Reads the current login each time rather than the loginVo field.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            return;
        }
        // An empty string is used as the item data; the bind listener never reads it.
        items.addItem(R.layout.logis_view_vehicle_add, "").addOnBind(R.layout.logis_view_vehicle_add, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object itemData, int position, List<Object> payloads) {
                View tvAdd = holder.getChildView(R.id.tvAdd);
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same request code as the header button, so a successful add
                        // reloads the list.
                        ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity, AppConstants.REQUEST_ADD_VEHICLE);
                    }
                });
            }
        });
    }

    private void showVehicleOptions(VehicleVo.ListBean biz, List<String> options, View llButtonEdge) {

        // The popup is built on each tap and shows the option list this row computed when it was
        // bound.
        llButtonEdge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopUtils().showBottomPops(activity, options, null, activity.findViewById(android.R.id.content),
                        (ViewGroup) activity.findViewById(android.R.id.content),
                        null, new PopUtils.OnPopItemClickListener() {
                            @Override
                            public void onItemClick(String data) {
                                // Each option label is compared with a resource string, so only a
                                // label equal to one of these four strings does anything when
                                // tapped.
                                if (data != null && data.equals(getResources().getString(R.string.modify_main_driver))) {
                                    // Changing the main driver navigates without a request code,
                                    // so this activity handles no result from it.
                                    ARouter.getInstance().build("/logis_app/SelectOwnerDriverActivity")
                                            .withString("truckId", biz.getTruckId())
                                            .withString("driverId", biz.getDriverId())
                                            .withBoolean("isUpdate", true)
                                            .navigation();
                                } else if (data != null && data.equals(getResources().getString(R.string.good_src_modify))) {
                                    // Modify mode uses REQUEST_ADD_VEHICLE, so a successful save
                                    // reloads the list through onActivityResult.
                                    ARouter.getInstance().build("/logis_app/AddVehicleActivity")
                                            .withString("type", "modify")
                                            .withString("truckId", biz.getTruckId())
                                            .withString("driverId", biz.getDriverId())
                                            .withBoolean("isUpdate", false)
                                            .navigation(activity, AppConstants.REQUEST_ADD_VEHICLE);
                                } else if (data != null && data.equals(getResources().getString(R.string.modify_hand_car))) {
                                    // The trailer number is stored encrypted and is decrypted
                                    // before being passed as "handCar". The selection comes back
                                    // under REQUEST_SELECT_HAND_CAR.
                                    String AEStrailerNo = biz.getTrailerNo();
                                    ARouter.getInstance().build("/logis_app/SelectHandCarActivity")
                                            .withString("handCar", AESOperator.decryptECB(AEStrailerNo))
                                            .withString("truckId", biz.getTruckId())
                                            .navigation(activity, AppConstants.REQUEST_SELECT_HAND_CAR);
                                } else if (data != null && data.equals(getResources().getString(R.string.delete))) {
                                    // The dialog is built on whichever activity is in the
                                    // foreground, not necessarily this one.
                                    CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                    builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                            .setMessage(R.string.dialog_del_vehicle)
                                            .setLineShow(true)
                                            .setPositive(App.instance.getResources().getString(R.string.confirm),
                                                    (dialog, which) -> {
                                                        dialog.dismiss();
                                                        // Deleting needs the current driver id; without a
                                                        // login, confirming only closes the dialog.
                                                        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
                                                            mPresenter.delVehicle(biz.getTruckId(), LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
                                                        }
                                                    });
                                    Dialog dialog = builder.create();
                                    // Back or a touch outside the dialog cancels it without
                                    // deleting.
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setCancelable(true);
                                    dialog.show();
                                }
                            }
                        });
            }
        });
    }
}
