/*
 * Shows a list of vehicle types and hands the one the user picks back to the calling activity.
 * initView attaches an ItemAdapter over the shared typeItems source and asks the presenter for
 * types, passing biddingFlag. The presenter answers through the DictView callback getTypesSuccess,
 * which prepends a catch-all entry, binds each row and refreshes the adapter. Tapping a row's
 * tvSel view sets RESULT_OK with that DictVo under the "dictVo" extra and closes the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.liys.doubleclicklibrary.ViewDoubleHelper;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.VehicleTypePresenter;
import com.weldadex.logisticsdriverszt.view.DictView;
import com.weldadex.network.vo.DictVo;
import com.winspread.base.app.App;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;

@Route(path = "/logis_app/VehicleTypeActivity")
public class VehicleTypeActivity extends MBaseActivity<VehicleTypePresenter> implements DictView {

    @BindView(R.id.rcTypes)
    EmptyRecyclerView rcTypes;
    private ItemAdapter adapter;
    /**
     * Backing data for the adapter; getTypesSuccess adds rows to it, and they only appear after
     * notifyDataSetChanged.
     */
    private ItemDataSource typeItems = new ItemDataSource();
    /**
     * Set from the "biddingFlag" Intent extra by the ARouter injector; it stays 0 when the extra
     * is absent, since the field's own value is the fallback.
     */
    @Autowired(name = "biddingFlag")
    int biddingFlag;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_vehicle_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_select_vehicle_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcTypes.setLayoutManager(linearLayoutManager);
        // The adapter starts over an empty source, so the list is blank until getTypesSuccess
        // fills it.
        adapter = new ItemAdapter(activity, typeItems);
        rcTypes.setAdapter(adapter);
        // Requested only after the adapter is attached, so the callback has an adapter to refresh.
        mPresenter.getVehicleTypes(biddingFlag);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new VehicleTypePresenter();
        mPresenter.attachView(this, this);
    }

    /**
     * Inserts into the caller's list in place, so three types from the presenter become four rows
     * with the catch-all first.
     */
    @Override
    public void getTypesSuccess(List<DictVo> dictVos) {
        // first entry stands for all types and carries no dict code
        DictVo dictVo=new DictVo();
        dictVo.setDictName("全部");
        // A null code is what the caller receives when the catch-all row is picked.
        dictVo.setDictCode(null);
        dictVos.add(0,dictVo);
        // Items and binder share the same layout id, so every row added here is bound by this
        // listener.
        typeItems.addItems(R.layout.logis_item_vehicle_type, dictVos).addOnBind(R.layout.logis_item_vehicle_type, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object item, int position, List<Object> payloads) {
                View viewClick=(View) holder.getChildView(R.id.viewClick);
                viewClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The cast holds because only DictVo entries were added under this layout.
                DictVo dictVo=(DictVo)item;
                ((TextView) holder.getChildView(R.id.tvType)).setText(dictVo.getDictName());
                TextView tvSel=(TextView) holder.getChildView(R.id.tvSel);
               ViewDoubleHelper.hookView(tvSel);
                tvSel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        // The caller reads the selection from the "dictVo" extra.
                        intent.putExtra("dictVo",dictVo);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
    }
}
