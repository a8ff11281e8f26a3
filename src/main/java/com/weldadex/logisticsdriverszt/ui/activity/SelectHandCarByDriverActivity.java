/*
 * Shows a paged, pull-to-refresh list of trailers for the driverId and truckNo passed in by the
 * router, and returns the trailer the user picks to the calling screen. Refresh resets pageIndex
 * to 1 and load-more advances it before asking HandCarPresenter for that page. The presenter
 * answers through getHandCarSuccess or getHandCarFailure, which close the refresh and load-more
 * states and rebuild the shared dataList behind the adapter. When recOrder is true the title bar
 * shows an add-trailer action, and a successful add triggers another refresh.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.HandCarPresenter;
import com.weldadex.logisticsdriverszt.view.HandCarView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.vo.HandCarVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;

@Route(path = "/logis_app/SelectHandCarByDriverActivity")
public class SelectHandCarByDriverActivity extends MBaseActivity<HandCarPresenter> implements HandCarView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rcCars)
    EmptyRecyclerView rcCars;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    private ItemDataSource dataList = new ItemDataSource();
    /**
     * 1-based number of the last requested page: onRefresh sets it to 1, onLoadMore increments it
     * before the request, and getHandCarFailure undoes that increment.
     */
    private int pageIndex = 1;
    private ItemAdapter adapter;
    /**
     * Set only when the user taps a row's select view, just before it is put into the result
     * Intent.
     */
    private HandCarVo.ListBean selectedBean;

    @Autowired(name = "driverId")
    String driverId;

    @Autowired(name = "truckNo")
    String truckNo;

    /**
     * When true, initView shows the add-trailer text in the title bar.
     */
    @Autowired(name = "recOrder")
    boolean recOrder;

    @Override
    public void getHandCarFailure() {
        rcCars.setEmptyView(llEmpty);
        // Rolls back the load-more increment so the next attempt asks for the same page; for
        // example, a failed request for page 3 leaves pageIndex at 2. Page 1 is never lowered.
        if (pageIndex > 1) pageIndex--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getHandCarSuccess(HandCarVo handCarListVo) {
        rcCars.setEmptyView(llEmpty);
        // Page 1 means a fresh load, so earlier rows are dropped before anything is appended.
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (handCarListVo == null || handCarListVo.getList() == null || handCarListVo.getList().size() <= 0) {
            refreshLayout.finishRefresh(true);
            if (pageIndex == 1) {
                dataList.clear();
            }
            // If rows are still listed, the empty page marks the end of the data. Otherwise the
            // list is empty, and load-more stays off until onRefresh turns it back on.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Appends the page's beans under the row layout and registers the bind callback for
            // that layout. addOnBind is called again for every non-empty page.
            dataList.addItems(R.layout.logis_item_select_vehicle, handCarListVo.getList()).addOnBind(R.layout.logis_item_select_vehicle, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                    HandCarVo.ListBean bean = (HandCarVo.ListBean) data;
                    // The trailer number arrives encrypted and is decrypted with AESOperator
                    // before display.
                    holder.setText(R.id.tvPlateNum, AESOperator.decryptECB(bean.getTrailerNo()));
                    TextView textView = (TextView) holder.getChildView(R.id.tvStatus);
                    // Audit status 1, 2 and 3 each set their own status string and colour. Any
                    // other value sets neither the text nor the colour.
                    if (bean.getAuditStatus() == 1) {
                        holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status1));
                        textView.setTextColor(getResources().getColor(R.color.color_4977fc));
                    } else if (bean.getAuditStatus() == 2) {
                        holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status2));
                        textView.setTextColor(getResources().getColor(R.color.color_333333));
                    } else if (bean.getAuditStatus() == 3) {
                        holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status3));
                        textView.setTextColor(getResources().getColor(R.color.color_4977fc));
                    }
                    // Return the chosen trailer to the caller
                    holder.getChildView(R.id.tvSel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedBean = bean;
                            Intent intent = new Intent();
                            // The bean is passed as an Intent extra, so HandCarVo.ListBean must be
                            // Parcelable or Serializable.
                            intent.putExtra("selectListBean", selectedBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });

                }
            });
        }
        // Runs for empty and non-empty pages alike, so a cleared first page is redrawn too.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_hand_car_by_driver;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new HandCarPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.title_select_hand_car);
        if (recOrder){
            setRightText(getResources().getString(R.string.hint_add_hand_car));
        }
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        rcCars.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(activity, dataList);
        rcCars.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, which requests page 1; there is no separate first request.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add-trailer screen opened in onViewClicked are handled. RESULT_OK
        // reloads from page 1 so the new trailer shows up.
        if (requestCode == AppConstants.REQUEST_CODE_ADD_HAND_CAR) {
            if (resultCode == RESULT_OK) {
                //添加成功
                refreshLayout.autoRefresh();
            }
        }
    }

    @OnClick({R.id.imgbtnBack, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvRight:
                // Opened with REQUEST_CODE_ADD_HAND_CAR so that onActivityResult can tell this
                // result apart and refresh.
                ARouter.getInstance().build("/logis_app/AddHandCarActivity")
                        .navigation(activity, AppConstants.REQUEST_CODE_ADD_HAND_CAR);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request; getHandCarFailure reverses this if the request fails.
        pageIndex++;
        mPresenter.getHandCar(pageIndex, driverId, truckNo);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data footer and turns back on the load-more that an empty page may
        // have disabled.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        mPresenter.getHandCar(pageIndex, driverId, truckNo);
    }
}
