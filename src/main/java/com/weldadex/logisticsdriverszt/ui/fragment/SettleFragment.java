/*
 * Shows one paged list of bills for a single status and keeps the matching parent tab's count up
 * to date. The status and tab position come from the arguments. Each pull-to-refresh or load-more
 * asks OrderListPresenter2 for a page, and the presenter answers through getOrderListSuccess or
 * getOrderListFailure. Those callbacks fill the shared ItemDataSource and close the refresh
 * layout's spinners. The page counter ties these steps together: refresh resets it to 1, load-more
 * raises it, and a failure steps it back. Three EventBus message types, and the public refresh
 * method, start the same refresh from outside.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.presenter.OrderListPresenter2;
import com.weldadex.logisticsdriverszt.view.OrderListView;
import com.weldadex.network.vo.OrderListVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.PresenterFragment;
import com.winspread.base.app.App;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单共用list的fragment
 *
 */
public class SettleFragment extends PresenterFragment<OrderListPresenter2> implements OrderListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Rows shown by adapter; cleared when page 1 arrives and appended to on later pages.
     */
    private ItemAdapter adapter;
    private ItemDataSource items = new ItemDataSource();
    /**
     * Page number of the request in flight or last received; 1 means the list is being rebuilt
     * from scratch.
     */
    private int page = 1;
    /**
     * Status code sent with every list request, taken from the "status" argument.
     */
    private String status;
    /**
     * Index of this list's tab in the parent, from the "pos" argument; used to label that tab with
     * the total.
     */
    private int position;

    public static SettleFragment newInstance(Bundle args) {
        SettleFragment fragment = new SettleFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_settle, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // Only Message2 carries a message type; other BaseMessage kinds are ignored.
        if (msg instanceof Message2) {
            // Any of these three types starts a refresh through the layout, which then calls
            // onRefresh.
            switch (((Message2) msg).getMessageType()) {
                case 8195:
                case 8196:
                case 8199:
                    refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Guarded so that running initView again does not register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            status = getArguments().getString("status");
            position = getArguments().getInt("pos");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(activity, items);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Shows the refresh header and triggers onRefresh, so the first page loads without user
        // action.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
        presenter = new OrderListPresenter2();
        presenter.attachView(this, activity);
    }

    @Override
    public void getOrderListSuccess(OrderListVo vo) {
        rcView.setEmptyView(llEmpty);
        // Page 1 replaces the list rather than appending, so a refresh drops the old rows first.
        if (page == 1) {
            items.clear();
        }
        // The total is taken from the response even when its list is empty, and this fragment's
        // parent must be a SettleTabFragment; for example, a total of 12 at position 0 labels the
        // first tab with its title followed by "(12)".
        if (vo != null) {
            ((SettleTabFragment) getParentFragment()).setTitle(position, String.valueOf(vo.getTotal()));
        }
        if (vo == null || vo.getList() == null || vo.getList().size() <= 0) {
            refreshLayout.finishRefresh(true);
            if (page == 1) {
                items.clear();
            }
            // If rows are already shown, an empty page means the end was reached and the footer
            // says so; if there are none, load-more is turned off and the empty view stands alone
            // until the next refresh turns it back on.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);

            }
        } else {
            // Every page uses the same row layout, and the presenter's setList binds each row.
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            //设置adapter的data
            items.addItems(R.layout.logis_item_settle_list, vo.getList()).
                    addOnBind(R.layout.logis_item_settle_list, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object o, int position, List<Object> payloads) {
                            presenter.setList(holder, (OrderListVo.ListBean) o, position,payloads);
                        }
                    });

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFailure() {
        // Ends both spinners as failed; items stay as they were and a failed later page is
        // stepped back so it is requested again.
        if (page > 1) {
            page--;
        }
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; getOrderListFailure lowers it again, so a failure at page 3
        // leaves page 2 and the next load-more asks for page 3 again.
        page++;
        presenter.getOrderList(page, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Undoes finishLoadMoreWithNoMoreData and the disabling done for an empty list, so paging
        // works again after a refresh.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page=1;
        presenter.getOrderList(page, status);
        // Hidden while loading; the response sets it back as the list's empty view.
        llEmpty.setVisibility(View.GONE);
    }

    public void refresh() {
        // refreshLayout is null before the views are bound and after the binding is cleared, so a
        // call outside that span does nothing.
        if (refreshLayout != null)
        refreshLayout.autoRefresh();

    }
}
