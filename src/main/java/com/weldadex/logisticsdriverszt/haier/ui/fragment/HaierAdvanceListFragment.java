/*
 * Shows a paged, pull-to-refresh list of advance records whose query depends on a status string
 * taken from the fragment arguments. A refresh resets page to 1, clears the rows and asks
 * AdvanceListPresenter for the first page, while load-more asks for the next one. When status
 * equals "1" the presenter's getAdvanceList runs, otherwise getAdvanceList_apply. The presenter
 * answers through getOrderListSuccess or getOrderListFailure, which stop the refresh-layout
 * indicators, fill the rows and keep page in step with what was actually loaded. An EventBus
 * message of type 8196 starts the same refresh from elsewhere.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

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
import com.weldadex.logisticsdriverszt.presenter.AdvanceListPresenter;
import com.weldadex.logisticsdriverszt.view.AdvanceListView;
import com.weldadex.network.vo.AdvanceEntity;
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

public class HaierAdvanceListFragment extends PresenterFragment<AdvanceListPresenter> implements AdvanceListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.advance_item_rcView)
    EmptyRecyclerView advance_item_rcView;
    @BindView(R.id.advance_item_refreshLayout)
    RefreshLayout advance_item_refreshLayout;
    @BindView(R.id.advance_item_llEmpty)
    LinearLayout advance_item_llEmpty;

    /**
     * Rows behind adapter; emptied on refresh and on a first-page result, appended to for later
     * pages.
     */
    private ItemDataSource items = new ItemDataSource();
    private ItemAdapter adapter;
    /**
     * 1-based number of the page last requested; onRefresh, onLoadMore and both result callbacks
     * read or change it.
     */
    private int page = 1;

    /**
     * Chooses which presenter query runs and is handed to every row binding.
     */
    private String status;

    /**
     * A null bundle leaves the fragment without arguments, so initView never sets status.
     */
    public static HaierAdvanceListFragment newInstance(Bundle bundle) {
        HaierAdvanceListFragment fragment = new HaierAdvanceListFragment();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_advance_list, container, false);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        advance_item_rcView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(activity, items);
        advance_item_rcView.setAdapter(adapter);
        advance_item_refreshLayout.setEnableRefresh(true);
        advance_item_refreshLayout.setEnableLoadMore(true);
        // Keeps the footer placed under the last row once finishLoadMoreWithNoMoreData has been
        // called.
        advance_item_refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        advance_item_refreshLayout.setOnRefreshListener(this);
        advance_item_refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh shows the header and calls onRefresh, which loads page 1; initData does no
        // loading of its own.
        advance_item_refreshLayout.autoRefresh();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        presenter = new AdvanceListPresenter();
        presenter.attachView(this, activity);

    }

    /**
     * Runs on the main thread; only a Message2 with type 8196 acts, by restarting the refresh, and
     * every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        if (message instanceof Message2) {
            switch (((Message2) message).getMessageType()) {
                case 8196:
                    advance_item_refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getOrderListSuccess(AdvanceEntity vo) {
        // The empty view is attached only once a result has arrived.
        advance_item_rcView.setEmptyView(advance_item_llEmpty);
        // A first-page result replaces the rows instead of adding to them.
        if (page == 1) {
            items.clear();
        }

        // No data on this page: if rows already exist, for example page 3 coming back empty after
        // two full pages, the footer shows that there is no more data; if the list is empty,
        // load-more is switched off so pulling up does nothing.
        if (vo == null || vo.getList() == null || vo.getList().size() <= 0) {
            advance_item_refreshLayout.finishRefresh(true);
            if (page == 1) {
                items.clear();
            }
            if (adapter.getItemCount() > 0) {
                advance_item_refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                advance_item_refreshLayout.finishLoadMore(true);
                advance_item_refreshLayout.setEnableLoadMore(false);
            }
        } else {
            advance_item_refreshLayout.finishRefresh(true);
            advance_item_refreshLayout.finishLoadMore(true);
            // Rows are bound by presenter.setList, which also receives the current status.
            items.addItems(R.layout.item_advance_item, vo.getList())
                    .addOnBind(R.layout.item_advance_item, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder viewHolder, Object data, int position, List<Object> payloads) {
                            presenter.setList(viewHolder, (AdvanceEntity.ListBean) data, position, payloads,status);
                        }
                    });
        }
        // Runs after both branches, so a cleared first page also empties the screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFailure() {
        // Both indicators end in the failed state; page is never stepped below 1, so a failed
        // first page leaves page at 1.
        advance_item_refreshLayout.finishRefresh(false);
        advance_item_refreshLayout.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and is rolled back on failure, so a failed
        // page is requested again on the next load-more.
        page++;
        if (status.equals("1")) {
            presenter.getAdvanceList(page, status);
        } else {
            presenter.getAdvanceList_apply(page, status);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data footer and turns load-more back on, since the empty branch of
        // getOrderListSuccess may have disabled it.
        refreshLayout.resetNoMoreData();
        items.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        if (status.equals("1")) {
            presenter.getAdvanceList(page, status);
        } else {
            presenter.getAdvanceList_apply(page, status);
        }
        // The empty view stays hidden while the new request is pending.
        advance_item_llEmpty.setVisibility(View.GONE);
    }

}
