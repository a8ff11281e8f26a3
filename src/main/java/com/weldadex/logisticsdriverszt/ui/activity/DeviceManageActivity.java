/*
 * Shows a one-row list describing the handset the app is running on. initView builds a DeviceVo
 * from the device brand, model and a date string, attaches a vertical layout manager and an
 * ItemAdapter reading from an ItemDataSource, then calls refreshList to fill the data source and
 * redraw. The view field and the back-button click are attached by ButterKnife.bind in onCreate,
 * and the back button simply finishes the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.network.vo.DeviceVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.DateUtils;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Purpose 设备管理
 */

@Route(path = "/logis_app/DeviceManageActivity")
public class DeviceManageActivity extends MBaseActivity {

    /**
     * List that shows the device rows; assigned by the binding class, which throws if the layout
     * has no view with this id.
     */
    @BindView(R.id.rcViewOther)
    EmptyRecyclerView rcViewOther;

    private ItemAdapter adapter;
    /**
     * Source the adapter reads from, keyed by item layout; refreshList empties and refills it, so
     * it should only be changed there.
     */
    private ItemDataSource itemManager = new ItemDataSource();
    /**
     * Rows to display; initView appends one entry built from this handset's own information.
     */
    private List<DeviceVo> deviceList = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_device_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.device_manage);
        StatusBarUtil.setStatusBarDarkTheme(this.activity, true);
        DeviceVo deviceVo = new DeviceVo();
        // Brand and model are joined by one space, so brand "A" with model "B10" shows as "A B10".
        deviceVo.setName(DeviceUtils.getDeviceBrand() + " " + DeviceUtils.getSystemModel());
        // The date string is taken once during view setup and does not change while the screen
        // stays open.
        deviceVo.setTime(DateUtils.getDateStr());
        deviceList.add(deviceVo);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcViewOther.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(this, itemManager);
        rcViewOther.setAdapter(adapter);
        // Must run after the adapter is assigned, because refreshList calls notifyDataSetChanged
        // on it.
        refreshList();
    }

    /**
     * Clears the data source before re-adding every deviceList entry under the item_device_manage
     * layout, so repeated calls replace the rows instead of duplicating them.
     */
    private void refreshList() {
        itemManager.clear();
        itemManager.addItems(R.layout.item_device_manage, deviceList)
                .addOnBind(R.layout.item_device_manage, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object item, int position, List<Object> payloads) {
                        DeviceVo deviceVo = (DeviceVo) item;
                        holder.setText(R.id.tvMode, deviceVo.getName());
                        holder.setText(R.id.tvTime, deviceVo.getTime());
                        // Every row is marked current, since every row is built from this
                        // handset's own information.
                        holder.getChildView(R.id.tvCurrent).setVisibility(View.VISIBLE);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.imgbtnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the binding looks views up in the window's decor view, so the
        // layout must already be set or the required lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
