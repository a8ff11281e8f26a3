/*
 * Shows one unpaged list of bill records for a status passed in through getInstance. A pull-down,
 * the autoRefresh in initView or an EventBus message of type 131096 leads to
 * presenter.getBillList, and BillListPresenter answers with getList or getListFailure. getList
 * replaces all rows on each call and binds each one through presenter.setList with the current
 * status. Load-more is switched off, so there is no page state. The fragment registers on EventBus
 * in initView and unregisters in onDestroy.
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
import com.weldadex.logisticsdriverszt.haier.ui.presenter.BillListPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.BillListView;
import com.weldadex.network.vo.BillManageVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.PresenterFragment;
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

public class HaierBillManageFragment extends PresenterFragment<BillListPresenter> implements BillListView, OnRefreshListener {
    @BindView(R.id.rcViewBill)
    EmptyRecyclerView rcViewBill;
    @BindView(R.id.smartRefreshBill)
    SmartRefreshLayout smartRefreshBill;
    @BindView(R.id.llEmptyBill)
    LinearLayout llEmptyBill;
    /**
     * Rows shown by adapter; fully replaced on each getList call.
     */
    private ItemDataSource items = new ItemDataSource();
    private ItemAdapter adapter;
    private String status;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill_manage, container, false);
    }


    /**
     * initView reads the "status" argument directly, so the fragment is expected to be built
     * through this factory.
     */
    public static HaierBillManageFragment getInstance(String status) {
        HaierBillManageFragment fragment = new HaierBillManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new BillListPresenter();
        presenter.attachView(this, activity);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        status = getArguments().getString("status");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcViewBill.setLayoutManager(manager);
        adapter = new ItemAdapter(getActivity(), items);
        rcViewBill.setAdapter(adapter);
        smartRefreshBill.setEnableRefresh(true);
        // Bills are not paged; pull-to-refresh is the only active gesture.
        smartRefreshBill.setEnableLoadMore(false);
        smartRefreshBill.setOnRefreshListener(this);
        smartRefreshBill.autoRefresh();
    }

    @Override
    protected void initData(Bundle isRedisplay) {
    }


    /**
     * Only a Message2 of type 131096 triggers refresh; all other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        if (message instanceof Message2) {
            switch (((Message2) message).getMessageType()) {
                case 131096:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The null check covers calls made before the views are bound or after they are cleared;
     * autoRefresh then leads to onRefresh.
     */
    public void refresh() {
        if (smartRefreshBill != null) {
            smartRefreshBill.autoRefresh();
        }
    }

    @Override
    public void getList(List<BillManageVo> data) {
        rcViewBill.setEmptyView(llEmptyBill);
        // Each result replaces the previous rows.
        items.clear();
        if (data != null && data.size() > 0) {
            smartRefreshBill.finishRefresh(true);
            items.addItems(R.layout.layout_item_billmanage_list, data)
                    .addOnBind(R.layout.layout_item_billmanage_list, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder viewHolder, Object data, int position, List<Object> payloads) {
                            presenter.setList(viewHolder, (BillManageVo) data, position, payloads, status);
                        }
                    });
        } else {
            // Null or empty data leaves no rows and stops the refresh indicator.
            smartRefreshBill.finishRefresh(true);
            items.clear();
            if (adapter.getItemCount() > 0) {
                smartRefreshBill.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshBill.finishLoadMore(true);
                smartRefreshBill.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends the refresh in its success state and keeps the rows from the last successful load,
     * since items is not cleared here.
     */
    @Override
    public void getListFailure() {
        rcViewBill.setEmptyView(llEmptyBill);
        smartRefreshBill.finishRefresh(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the no-more-data state, then asks the presenter for the bills of this status.
        refreshLayout.resetNoMoreData();
        presenter.getBillList(status);
    }

    public void setSelect(boolean selected) {
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
