/*
 * Lists hand car records fetched through HandCarPresenter and returns the one the user picks to
 * the caller. initPresenter must create and attach the presenter before initView starts the first
 * getHandCarList request. The presenter reports back through getHandCarSuccess or
 * getHandCarFailure. Tapping a row's select control finishes with RESULT_OK and carries truckId
 * and the chosen bean back. The optional right-hand action opens the add screen, and a successful
 * return from it reloads the list.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.HandCarPresenter;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.HandCarView;
import com.weldadex.network.vo.HandCarVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;

@Route(path = "/logis_app/SelectHandCarActivity")
public class SelectHandCarActivity extends MBaseActivity<HandCarPresenter> implements HandCarView {
    @BindView(R.id.rcVehicles)
    EmptyRecyclerView rcVehicles;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;


    @Autowired(name = "truckId")
    String truckId;

    @Autowired(name = "handCar")
    String handCarId;

    //车辆列表数据集
    private ItemAdapter adapter;
    /**
     * Holds the rows shown by adapter; getHandCarSuccess replaces both together so they stay
     * paired.
     */
    private ItemDataSource itemList = new ItemDataSource();
    /**
     * Set only just before the result intent is built.
     */
    private HandCarVo.ListBean selectedHandCar;
    @BindView(R.id.tvRight)
    TextView tvRight;


    @Autowired(name = "isAddCar")
    boolean isAddCar=false;


    @Override
    public void initPresenter() {
        mPresenter = new HandCarPresenter();
        mPresenter.attachView(this, this);
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.title_select_hand_car));
        // tvRight gets text here only when isAddCar is true; the click handler itself does not
        // check the flag.
        if (isAddCar) {
            setRightText(getResources().getString(R.string.hint_add_hand_car));
        }
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        rcVehicles.setLayoutManager(layoutManager);
        rcVehicles.setEmptyView(llEmpty);
        adapter = new ItemAdapter(activity, itemList);
        rcVehicles.setAdapter(adapter);
        //网络请求
        mPresenter.getHandCarList();
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.imgbtnBack, R.id.tvRight})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back closes without calling setResult, so the caller receives a cancelled result.
        if (id == R.id.imgbtnBack) {
            finish();
        } else if (id == R.id.tvRight) {
            // The request code lets onActivityResult recognise the return from the add screen and
            // reload.
            ARouter.getInstance().build("/logis_app/AddHandCarActivity")
                    .navigation(activity, AppConstants.REQUEST_ADD_HAND_CAR);
        }
    }

    @Override
    public void getHandCarSuccess(HandCarVo resultBean) {
        // A null or empty list changes nothing, so rows from an earlier load stay on screen.
        if (resultBean != null && resultBean.getList() != null && resultBean.getList().size() > 0) {
            //添加数据
            List<HandCarVo.ListBean> listBeans = resultBean.getList();
            // Each load replaces the rows and the bind listener with a fresh data source.
            itemList = new ItemDataSource();
            adapter = new ItemAdapter(activity, itemList);
            rcVehicles.setAdapter(adapter);
            // Rows and their bind listener are registered under the same layout id, which ties
            // each HandCarVo.ListBean to this binder.
            itemList.addItems(R.layout.logis_item_select_vehicle, listBeans)
                    .addOnBind(R.layout.logis_item_select_vehicle, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payload) {
                            //车牌号
                            HandCarVo.ListBean handCarBean = (HandCarVo.ListBean) data;
                            // The plate number is stored encrypted and is shown after
                            // AESOperator.decryptECB.
                            holder.setText(R.id.tvPlateNum, AESOperator.decryptECB(handCarBean.getTrailerNo()));
                            TextView tvStatus = (TextView) holder.getChildView(R.id.tvStatus);
                            // Audit statuses 1, 2 and 3 each pick a label and a color; any other
                            // value leaves tvStatus as it was.
                            if (handCarBean.getAuditStatus() == 1) {
                                holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status1));
                                tvStatus.setTextColor(getResources().getColor(R.color.color_4977fc));
                            } else if (handCarBean.getAuditStatus() == 2) {
                                holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status2));
                                tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
                            } else if (handCarBean.getAuditStatus() == 3) {
                                holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status3));
                                tvStatus.setTextColor(getResources().getColor(R.color.color_4977fc));
                            }
                            //选择
                            holder.getChildView(R.id.tvSel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The result echoes back the truckId received at launch,
                                    // unchanged, together with the picked bean under
                                    // "selectListBean".
                                    selectedHandCar = handCarBean;
                                    Intent intent = new Intent();
                                    intent.putExtra("truckId", truckId);
                                    intent.putExtra("selectListBean", selectedHandCar);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });

                        }
                    });
            // The adapter was just created over the filled source; this refresh makes it draw the
            // new rows.
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A failed load leaves the list as it was.
     */
    @Override
    public void getHandCarFailure() {

    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_hand_car;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen triggers a reload; a cancelled one keeps
        // the current list.
        if (requestCode == AppConstants.REQUEST_ADD_HAND_CAR && resultCode == RESULT_OK) {
            mPresenter.getHandCarList();
        }
    }


}
