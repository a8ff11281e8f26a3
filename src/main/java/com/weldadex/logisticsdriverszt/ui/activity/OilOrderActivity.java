/*
 * Shows the driver's oil orders as a paged list with pull-to-refresh and load-more. Refresh resets
 * the page counter to 1 and load-more raises it by one before asking the presenter for that page.
 * The presenter answers through getOilOrderListSuccess or getOilOrderListFailure. Those two
 * methods fill the shared item source, notify the adapter and close the refresh or load-more
 * animation. initView must build the adapter before it calls autoRefresh, because the first
 * success callback uses it.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.OilOrderPresenter;
import com.weldadex.logisticsdriverszt.view.OilOrderListView;
import com.weldadex.network.vo.OilOrderListVo;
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

@Route(path = "/logis_app/OilOrderActivity")
public class OilOrderActivity extends MBaseActivity<OilOrderPresenter> implements OnRefreshListener, OnLoadMoreListener, OilOrderListView {
    /**
     * The title id comes from a different module's R class than the other views.
     */
    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Backs the adapter directly; pages are appended to it and it is emptied when page 1 arrives.
     */
    private ItemDataSource items = new ItemDataSource();
    private ItemAdapter adapter;
    /**
     * 1-based page counter shared by the refresh, load-more and callback methods.
     */
    private int page = 1;

    @Override
    public void getOilOrderListFailure() {
        // A failed load-more gives its page number back so the next load-more asks for it again.
        if (page > 1) {
            page -= 1;
        }
        // The empty layout is attached on both the failure and success paths, so an empty list
        // shows it.
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);//传入false表示刷新失败
        refreshLayout.finishLoadMore(false);//传入false表示加载失败
    }

    @Override
    public void getOilOrderListSuccess(OilOrderListVo data) {
        rcView.setEmptyView(llEmpty);

        // A first page replaces the whole list instead of appending to it.
        if (page == 1) {
            items.clear();
        }
        // A non-empty page adds its rows under one item layout, and each row is bound by the
        // presenter's setList.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            refreshLayout.finishRefresh(true);//传入false表示刷新失败
            refreshLayout.finishLoadMore(true);//传入false表示加载失败
            items.addItems(R.layout.logis_item_oil_order, data.getList())
                    .addOnBind(R.layout.logis_item_oil_order, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder viewHolder, Object data, int position, List<Object> allData) {
                            mPresenter.setList(viewHolder, (OilOrderListVo.ListBean) data, position, allData);
                        }
                    });

        } else {
            refreshLayout.finishRefresh(true);//传入false表示刷新失败

            if (page == 1) {
                items.clear();
            }
            // An empty page with rows already shown means the end was reached, e.g. page 3 returns
            // nothing after 20 rows. An empty first page instead turns load-more off so only the
            // empty view remains.
            if (adapter.getItemCount() > 0) {//当数据大于了一铺时
                // 将不会再次触发加载更多事件
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);//传入false表示加载失败

                refreshLayout.setEnableLoadMore(false);
            }
        }
        // Runs on every success path so clears and appends both reach the screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        mPresenter = new OilOrderPresenter();
        // The presenter must be attached before any request, since its results come back to this
        // view.
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_oil_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.me_my_oil_order));
        StatusBarUtil.setStatusBarDarkTheme(activity, true);//状态栏黑色 字体
        // Uses the application instance as the layout manager's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(activity, items);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载更多
        // With no more data, the footer stays just below the last row instead of at the bottom of
        // the screen.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);//刷新监听
        refreshLayout.setOnLoadMoreListener(this);//加载更多监听
        // Starts the first load by firing onRefresh, which requests page 1.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request; a failure lowers it again so the same page is
        // retried.
        page += 1;
        mPresenter.getOilOrderList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Undoes the no-more-data state and re-enables load-more, both of which an empty page may
        // have turned off.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getOilOrderList(page);
        // Hides the empty view while page 1 is loading.
        llEmpty.setVisibility(View.GONE);
    }
}
