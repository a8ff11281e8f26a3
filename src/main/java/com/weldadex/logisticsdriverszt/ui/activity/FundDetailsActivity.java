/*
 * Shows fund details for one month. month holds the value sent to PriceListPresenter, converted by
 * DateUtils.getDateMonthChange, while tvMonth shows the display form. Picking a month updates
 * both, fetches the total again through getPriceSum and triggers a refresh. The refresh and
 * load-more callbacks page through getPriceList using pageIndex as the shared cursor.
 * priceListSuccess or priceListFailure then close the refresh and footer states, rows are drawn by
 * the presenter's setList, and priceSum shows the monthly total.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PriceListPresenter;
import com.weldadex.logisticsdriverszt.view.PriceView;
import com.weldadex.network.vo.PriceListVo;
import com.weldadex.network.vo.PriceSumVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.app.App;
import com.winspread.base.util.DateUtils;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 资金明细
 */
@Route(path = "/logis_app/FundDetailsActivity")
public class FundDetailsActivity extends MBaseActivity<PriceListPresenter> implements PriceView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvAllPriceFund)
    TextView tvAllPriceFund;
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tvMonth)
    TextView tvMonth;

    /**
     * Wraps items, so its item count reflects whatever priceListSuccess has added or cleared.
     */
    private ItemAdapter adapter;
    /**
     * Empty until initData sets it to the converted current month, so anything that reads it
     * earlier sends an empty month.
     */
    private String month = "";    //月份
    private ItemDataSource items = new ItemDataSource();
    /**
     * Page cursor: onRefresh resets it to 1 and onLoadMore advances it. priceListSuccess treats 1
     * as a sign that the list must be replaced.
     */
    private int pageIndex = 1;    //设置第一页

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fund_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        month = DateUtils.getDateMonthChange(DateUtils.getDateMonth());
    }

    @Override
    public void initPresenter() {
        mPresenter = new PriceListPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置标题
        setTitle(R.string.me_fund_details);

        //设置显示时间
        tvMonth.setText(DateUtils.getDateMonth());

        //获取合计
        mPresenter.getPriceSum(month);

        //设置布局管理器为线性布局
        LinearLayoutManager manager = new LinearLayoutManager(App.instance);

        rcView.setLayoutManager(manager);

        //设置适配器
        adapter = new ItemAdapter(activity, items);
        rcView.setAdapter(adapter);

        //是否启用刷新
        smartRefresh.setEnableRefresh(true);
        //是否启用加载
        smartRefresh.setEnableLoadMore(true);
        //没有更多数据时Footer跟随内容
        smartRefresh.setEnableFooterFollowWhenNoMoreData(true);
        //刷新
        smartRefresh.setOnRefreshListener(this);
        //加载
        smartRefresh.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, which loads page 1; the month picker uses the same call to
        // reload the list.
        smartRefresh.autoRefresh();//自动刷新
    }


    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.tvMonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvMonth:
                //点击选择时间
                DateUtils.showTimeDialog(activity, new DateUtils.TimeCallback() {
                    @Override
                    public void getTime(String dateMonth) {
                        tvMonth.setText(dateMonth);
                        // The chosen text is shown unchanged, while month gets the converted form
                        // used for requests.
                        month = DateUtils.getDateMonthChange(dateMonth);

                        //获取合计
                        mPresenter.getPriceSum(month);

                        //刷新列表
                        smartRefresh.autoRefresh();
                    }
                }, false, "选择时间");
                break;
            default:
                break;
        }
    }

    //上拉加载监听
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex advances before the request, so after the first page the first pull-up asks
        // for page 2.
        ++pageIndex;
        mPresenter.getPriceList(pageIndex, month);
    }

    //下拉刷新监听
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears a no-more-data footer and undoes any load-more disable left by an earlier empty
        // result, so paging works again after a refresh.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        mPresenter.getPriceList(pageIndex, month);
        llEmpty.setVisibility(View.GONE);    //隐藏空布局
    }

    //资金列表失败
    @Override
    public void priceListFailure() {
        // Set on every result so the empty layout shows whenever the adapter has no rows;
        // onRefresh hides it while loading.
        rcView.setEmptyView(llEmpty);
        if (pageIndex > 1) {
            --pageIndex;
        }
        smartRefresh.finishRefresh(false);//刷新失败
        smartRefresh.finishLoadMore(false);//加载失败
    }

    //资金列表成功
    @Override
    public void priceListSuccess(final PriceListVo data) {
        rcView.setEmptyView(llEmpty);    //设置空布局

        //刷新清除
        if (1 == pageIndex) {
            items.clear();
        }

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            smartRefresh.finishRefresh(true);//刷新成功
            smartRefresh.finishLoadMore(true);//加载成功

            //设置适配器
            items.addItems(R.layout.logis_item_fun_details, data.getList()).addOnBind(R.layout.logis_item_fun_details, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder holder, Object bean, int position, List<Object> payloads) {
                    mPresenter.setList(holder, (PriceListVo.ListBean) bean, position, payloads);
                }
            });
        } else {
            smartRefresh.finishRefresh(true);//刷新成功
            //清除数据
            if (1 == pageIndex) {
                items.clear();
            }

            //加载完成
            if (adapter.getItemCount() > 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();//显示没有更多数据
            } else {
                smartRefresh.finishLoadMore(true);//加载成功
                smartRefresh.setEnableLoadMore(false);//关闭加载
            }
        }

        adapter.notifyDataSetChanged();//刷新适配器
    }

    //资金合计回调
    @Override
    public void priceSum(PriceSumVo data) {
        if (data != null && data.getSum() != null) {
            // Rounds half up to two decimals: 12.345 becomes 12.35 and shows as 合计收入￥12.35. A null
            // sum leaves the previous text in place.
            tvAllPriceFund.setText("合计收入￥" + data.getSum().setScale(2, BigDecimal.ROUND_HALF_UP).toString());    //显示总额
        }
    }
}
