/*
 * Shows the driver's payees in a pull-to-refresh list and keeps that list in step with the
 * presenter's callbacks. initView registers for EventBus, connects the adapter to itemList and
 * calls autoRefresh, which reaches onRefresh and mPresenter.getPayeeList; the presenter replies
 * through getPayListSuccess or getPayListFailure. The payees field and itemList are kept in
 * parallel: payee rows come first in the same order, and an add row may follow them. The delete
 * and set-default callbacks edit that data in place and notify the adapter, and messages of type
 * 0x2005 or 0x2006 reload the whole list.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PayeePresenter;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.view.PayeeView;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayeeVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/logis_app/PayeeActivity")
public class PayeeActivity extends MBaseActivity<PayeePresenter> implements PayeeView, OnRefreshListener {
    @BindView(R.id.rcPayees)
    EmptyRecyclerView rcPayees;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * Rows keyed by layout id: one logis_item_payee row per payee, then an optional add row. The
     * adapter reads this list directly, so every change here needs a notifyDataSetChanged.
     */
    private ItemDataSource itemList = new ItemDataSource();
    private ItemAdapter payeeAdapter;
    /**
     * Last list received from the presenter. It is null until the first successful load and is
     * handed to AddPayeeActivity as is.
     */
    private ArrayList<PayeeVo> payees;

    @Override
    public void initPresenter() {
        mPresenter = new PayeePresenter();
        // The presenter is attached here because onRefresh and the row binder both call into
        // mPresenter.
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The guard stops a repeated initView from registering twice, because EventBus throws when
        // a subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTitle(R.string.me_my_payee);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        rcPayees.setLayoutManager(layoutManager);
        payeeAdapter = new ItemAdapter(activity, itemList);
        rcPayees.setAdapter(payeeAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which performs the first load, so initData has nothing to
        // fetch.
        refreshLayout.autoRefresh();

        // Drivers whose source is "1" may not add payees
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // If the login data or its driver is missing, the button stays visible.
        if (loginVo != null && loginVo.getDriver() != null
                && "1".equals(loginVo.getDriver().getSource())) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_payee;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void notifyList() {
        payeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void delPayeeSuccess(String payeeId) {
        showToast(R.string.me_my_payee_del_success);
        // Walks payees while counting the index, and removes each match from both payees and
        // itemList at that index. This relies on the payee rows sitting first in itemList in the
        // same order. Example: for ids A, B, C and payeeId B, index 1 is removed from both lists.
        Iterator<PayeeVo> iter = payees.iterator();
        int position = 0;
        while (iter.hasNext()) {
            PayeeVo vo = iter.next();
            if (payeeId != null && payeeId.equals(vo.getPayeeId())) {
                iter.remove();
                itemList.remove(position);
            }
            position++;
        }
        payeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDefaultPayeeSuccess(String payeeId) {
        // Keeps exactly one default: the matching payee gets 1 and every other payee gets 0, and a
        // null payeeId clears them all. Example: ids A, B with payeeId B gives A=0 and B=1.
        if (payees != null) {
            for (int i = 0; i < payees.size(); i++) {
                PayeeVo payeeVo = payees.get(i);
                if (payeeId != null && payeeId.equals(payeeVo.getPayeeId())) {
                    payeeVo.setDefaultType(1);
                } else {
                    payeeVo.setDefaultType(0);
                }
            }
        }

        notifyList();
    }

    @Override
    public void setDefaultPayeeFailure() {

    }

    @Override
    public void getPayListSuccess(ArrayList<PayeeVo> list) {
        this.payees = list;
        rcPayees.setEmptyView(llEmpty);
        // Clearing and notifying first removes stale rows even when the new list is empty or null.
        itemList.clear();
        payeeAdapter.notifyDataSetChanged();
        if (list != null && list.size() > 0) {
            // Each payee row is bound by the presenter's setList, which also receives rlContent.
            itemList.addItems(R.layout.logis_item_payee, list).addOnBind(R.layout.logis_item_payee, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder holder, Object itemData, int position, List<Object> payloads) {
                    mPresenter.setList(holder, (PayeeVo) itemData, position, payloads, rlContent);
                }
            });
            // The add row is appended only for a non-empty list. An empty list shows llEmpty
            // together with tvAdd instead.
            addAddItem();
        }

        refreshLayout.finishRefresh(true);
    }

    @Override
    public void getPayListFailure() {
        // Only the rows are cleared; payees keeps its previous value, so delete, set-default and
        // the add navigation still see the old list.
        itemList.clear();
        payeeAdapter.notifyDataSetChanged();
        rcPayees.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(true);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload starts there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        // Other message classes and types are ignored.
        if (baseMessage instanceof Message2) {
            int messageType = ((Message2) baseMessage).getMessageType();
            if (messageType == 0x2005 || messageType == 0x2006) {
                mPresenter.getPayeeList();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and the initial autoRefresh share this reload path.
        mPresenter.getPayeeList();
    }

    /**
     * The current payees list, which can be null, goes along as the parcelable extra "payeeVos".
     */
    @OnClick(R.id.tvAdd)
    public void onAddClick(View view) {
        // setDefault is true only when there are no payees, so the first payee added becomes the
        // default.
        ARouter.getInstance().build("/logis_app/AddPayeeActivity")
                .withBoolean("setDefault", payees == null || payees.isEmpty())
                .withParcelableArrayList("payeeVos", payees)
                .navigation(activity);
    }

    // Appends the "add payee" row at the end of the list
    private void addAddItem() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // This is the inverse of the check in initView, so the add row appears for the same
        // drivers who keep tvAdd.
        if (loginVo == null || loginVo.getDriver() == null || !"1".equals(loginVo.getDriver().getSource())) {
            itemList.addItem(R.layout.logis_view_vehicle_add, "")
                    .addOnBind(R.layout.logis_view_vehicle_add, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object itemData, int position, List<Object> payloads) {
                            // The vehicle add layout is reused here and relabelled with the payee
                            // text.
                            holder.setText(R.id.tvAdd, R.string.me_my_payee_add);
                            holder.getChildView(R.id.tvAdd).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same navigation as onAddClick; payees is read when the click
                                    // happens, not when the row is bound.
                                    ARouter.getInstance().build("/logis_app/AddPayeeActivity")
                                            .withBoolean("setDefault", payees == null || payees.isEmpty())
                                            .withParcelableArrayList("payeeVos", payees)
                                            .navigation(activity);
                                }
                            });
                        }
                    });
        }
        // getPayListSuccess does not notify after adding payee rows, so this call is also what
        // displays them.
        payeeAdapter.notifyDataSetChanged();
    }
}
