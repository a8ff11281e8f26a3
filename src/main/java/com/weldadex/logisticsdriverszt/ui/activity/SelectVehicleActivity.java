/*
 * Shows the driver's vehicles in a list and returns the one the driver confirms for an order.
 * initView attaches the adapter and asks VehiclePresenter for the list. The presenter calls back
 * getVehicleSuccess, which fills the shared item source, binds each row and marks the vehicle
 * whose plate matches the passed one. Tapping a row's select button records that vehicle and asks
 * the presenter to check it against orderId. checkVehicleSuccess then returns the recorded vehicle
 * as the "selListBean" extra with RESULT_OK and closes the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.VehiclePresenter;
import com.weldadex.logisticsdriverszt.view.VehicleCheckView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;

/**
 * Lets the driver pick a vehicle for an order.
 */
@Route(path = "/logis_app/SelectVehicleActivity")

public class SelectVehicleActivity extends MBaseActivity<VehiclePresenter> implements VehicleCheckView {

    @BindView(R.id.rcVehicles)
    EmptyRecyclerView rcVehicles;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private ItemAdapter adapter;
    /**
     * Item source shared with the adapter: rows are added here and the adapter is then told to
     * redraw.
     */
    private ItemDataSource items = new ItemDataSource();
    /**
     * Set both by preselection and by tapping a row, and it is what checkVehicleSuccess hands
     * back.
     */
    private VehicleVo.ListBean selectedVehicle;//选中的车辆
    /**
     * Plain-text plate number, compared with each decrypted truckNo; the ARouter injector fills it
     * from the "vehicle" extra.
     */
    @Autowired(name = "vehicle")
    String vehicle;
    /**
     * Order that the chosen vehicle is checked against; filled from the "orderId" extra.
     */
    @Autowired(name = "orderId")
    String orderId;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void checkVehicleSuccess() {
        // In this class checkVehicle is only called from the row tap, which sets selectedVehicle
        // first, so the caller receives the tapped vehicle rather than the preselected one.
        Intent mintent = new Intent();
        mintent.putExtra("selListBean", selectedVehicle);
        setResult(Activity.RESULT_OK, mintent);
        finish();
    }

    /**
     * 获取车辆
     */
    @Override
    public void getVehicleSuccess(VehicleVo vehicleVoNetResult) {
        // A null or empty list adds no rows and skips notifyDataSetChanged.
        if (vehicleVoNetResult != null && vehicleVoNetResult.getList() != null && vehicleVoNetResult.getList().size() > 0) {
            List<VehicleVo.ListBean> list = vehicleVoNetResult.getList();
            for (VehicleVo.ListBean item : list) {
                // Plates arrive encrypted, so each one is decrypted before the comparison. If
                // several match, the last one wins, and a null vehicle preselects nothing.
                if (vehicle != null && vehicle.equals(AESOperator.decryptECB(item.getTruckNo()))) {
                    selectedVehicle = item;
                }
            }
            items.addItems(R.layout.logis_item_select_vehicle, list).addOnBind(R.layout.logis_item_select_vehicle, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                    VehicleVo.ListBean item = (VehicleVo.ListBean) data;
                    holder.setText(R.id.tvPlateNum, AESOperator.decryptECB(item.getTruckNo()));
                    holder.getChildView(R.id.viewClick).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Status codes 1 to 3 each get their own label and colour; any other code
                    // leaves tvStatus as it was.
                    TextView tvStatus = (TextView) holder.getChildView(R.id.tvStatus);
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
                    holder.getChildView(R.id.tvSel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recorded before the check so that checkVehicleSuccess can return it;
                            // the presenter is sent the decrypted plate.
                            selectedVehicle = item;//选择
                            mPresenter.checkVehicle(orderId, AESOperator.decryptECB(selectedVehicle.getTruckNo()));
                        }
                    });
                }
            });
            // Relies on adapter, which initView creates before the list is requested.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new VehiclePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_select_vehicle;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_my_cars);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        final LinearLayoutManager manager = new LinearLayoutManager(App.context);
        rcVehicles.setLayoutManager(manager);
        rcVehicles.setEmptyView(llEmpty);
        adapter = new ItemAdapter(activity, items);
        rcVehicles.setAdapter(adapter);
        // Requested only after the adapter is attached, since getVehicleSuccess calls
        // notifyDataSetChanged on it.
        mPresenter.getVehicleList();
    }
}
