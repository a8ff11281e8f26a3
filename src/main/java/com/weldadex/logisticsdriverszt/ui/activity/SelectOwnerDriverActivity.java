/*
 * Lets the user search and page through drivers from DriverPresenter and pick one; the driver
 * whose id was passed in starts out checked. Tapping a row stores it as selectedBean and moves the
 * check mark by overwriting driverId. Confirming either asks the presenter to set that driver on
 * truckId, when isUpdate is true, or returns the bean to the caller as a result. Submitting or
 * clearing the search box stores keyword and triggers a refresh from page 1, and load-more pages
 * with the same keyword. After an update, updateMainDriver posts an EventBus message and closes
 * the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.presenter.DriverPresenter;
import com.weldadex.logisticsdriverszt.view.MainDriverView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.paramvo.UpdateMainDriverParamVo;
import com.weldadex.network.vo.SearchDriverVo;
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

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/logis_app/SelectOwnerDriverActivity")
public class SelectOwnerDriverActivity extends MBaseActivity<DriverPresenter> implements MainDriverView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.waybillInputText)
    CleanableEditView waybillInputText;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rcCars)
    EmptyRecyclerView rcCars;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    private ItemDataSource dataList = new ItemDataSource();
    private int pageIndex = 1;
    private ItemAdapter adapter;
    private SearchDriverVo.ListBean selectedBean;
    /**
     * Search term sent with every page request. It is null until the search box is submitted or
     * cleared, and after that it is the trimmed text or an empty string.
     */
    private String keyword;

    /**
     * Id of the driver shown as checked. It starts as the caller's value and each row tap replaces
     * it, so it also tracks the current choice.
     */
    @Autowired(name = "driverId")
    String driverId;

    @Autowired(name = "truckId")
    String truckId;

    /**
     * When true, confirming updates the truck's main driver through the presenter instead of
     * returning a result.
     */
    @Autowired(name = "isUpdate")
    boolean isUpdate;

    @Override
    public void getDriverFailure() {
        // Rolls back the load-more increment so the next attempt asks for the same page; for
        // example, a failed page 2 leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        rcCars.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getDriverSuccess(SearchDriverVo searchDriverVo) {
        rcCars.setEmptyView(llEmpty);
        // Page 1 means a fresh load or a new search, so earlier rows are dropped first.
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (searchDriverVo == null || searchDriverVo.getList() == null || searchDriverVo.getList().size() <= 0) {
            refreshLayout.finishRefresh(true);
            if (pageIndex == 1) {
                dataList.clear();
            }
            // If rows are still listed, the empty page marks the end of the data. Otherwise
            // nothing matched, and load-more stays off until onRefresh turns it back on.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);

            if (searchDriverVo != null && searchDriverVo.getList().size() > 0) {
                // Preselect the driver passed in by the caller
                for (SearchDriverVo.ListBean bean : searchDriverVo.getList()) {
                    // Only the first match on a page is taken. A match on a later page replaces an
                    // earlier selectedBean, and a page with no match leaves it as it was.
                    if (bean != null && bean.getDriverId() != null && bean.getDriverId().equals(driverId)) {
                        selectedBean = bean;
                        break;
                    }
                }

                dataList.addItems(R.layout.logiso_item_sel_vehicle, searchDriverVo.getList()).addOnBind(R.layout.logiso_item_sel_vehicle, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                        SearchDriverVo.ListBean bean = (SearchDriverVo.ListBean) data;
                        // The name and mobile number both arrive encrypted. The name fills
                        // tvPlateNum and the mobile number fills tvName.
                        holder.setText(R.id.tvPlateNum, AESOperator.decryptECB(bean.getRealName()));
                        holder.setText(R.id.tvName, AESOperator.decryptECB(bean.getMobile()));

                        ImageView iv = (ImageView) holder.getChildView(R.id.ivVehicle);
                        LinearLayout linearLayout = (LinearLayout) holder.getChildView(R.id.viewClick);

                        // The check mark follows driverId, not selectedBean, so it shows the last
                        // tapped row or the preselected id.
                        if (driverId != null && bean.getDriverId()!= null && driverId.equals(bean.getDriverId())) {
                            iv.setImageResource(R.mipmap.gender_checked);
                        } else {
                            iv.setImageResource(R.mipmap.gender_unchecked);
                        }
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(linearLayout);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedBean = bean;
                                // Overwriting driverId and notifying the whole adapter rebinds
                                // every row, which moves the check mark to this one.
                                driverId = bean.getDriverId();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        }
        // Runs for empty and non-empty pages alike, so a cleared first page is redrawn too.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_owner_driver;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new DriverPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择司机");
        setRightText(R.string.confirm);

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
        // autoRefresh fires onRefresh, which requests page 1 with the current keyword, here still
        // null.
        refreshLayout.autoRefresh();

        waybillInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box reloads the full list
                if (TextUtils.isEmpty(s.toString())) {
                    // keyword is reset before the refresh so that onRefresh requests the
                    // unfiltered list.
                    keyword = "";
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        waybillInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input trims to an empty string, so it searches the same way
                    // as a cleared box.
                    keyword = waybillInputText.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        keyword = "";
                    }
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    // Hides the soft keyboard once the search is submitted.
                    InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    systemService.hideSoftInputFromWindow(waybillInputText.getWindowToken(), 0);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick(R.id.tvRight)
    public void onConfirmClick(View view) {
        // selectedBean stays null until a row is tapped or a loaded page contains the preselected
        // driverId.
        if (selectedBean == null) {
            showToast("请选择一个司机");
            return;
        }

        if (isUpdate) {
            UpdateMainDriverParamVo paramVo = new UpdateMainDriverParamVo();
            paramVo.setDriverId(selectedBean.getDriverId());
            paramVo.setTruckId(truckId);
            // The screen stays open here; it closes in updateMainDriver.
            mPresenter.updateDriver(paramVo);
        } else {
            Intent intent = new Intent();
            // The bean is passed as an Intent extra, so SearchDriverVo.ListBean must be Parcelable
            // or Serializable.
            intent.putExtra("driverBean", selectedBean);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request and reuses the current keyword; getDriverFailure reverses
        // the increment if the request fails.
        pageIndex++;
        mPresenter.getDriverList(pageIndex, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data footer and turns back on the load-more that an empty page may
        // have disabled.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        mPresenter.getDriverList(pageIndex, keyword);
        // Hides the empty view while page 1 loads; the result callbacks set it as the list's empty
        // view again.
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void updateMainDriver() {
        // Subscribers on the default EventBus receive the change notice before this screen closes.
        EventBus.getDefault().post(new Message2<>(131092, null));
        finish();
    }
}
