/*
 * Drives a home screen list whose row 0 is a banner header and whose later rows are paged news
 * items, all held in one ItemDataSource shown through one ItemAdapter. initView installs an empty
 * header, asks the presenter for banners and starts an auto refresh. onRefresh and onLoadMore set
 * the page and call the presenter, which answers through the MiniProgramView callbacks getBannersSuccess
 * and getNewsSuccess; those callbacks rewrite the shared item list. A floating button leads
 * through confirmation dialogs to a phone call that needs the CALL_PHONE permission, and the
 * toWXMinProgram callbacks show dialogs or route to a mini-program screen. RxPermissions
 * subscriptions are collected so onDestroy can dispose them.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.presenter.HomePresenter;
import com.weldadex.logisticsdriverszt.view.MiniProgramView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.DeviceUtils;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.NewsVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.BaseFragment;
import com.winspread.base.app.App;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The code keeps the banner header at index 0 of items. getBannersSuccess replaces index 0, and
 * getNewsSuccess clears only the indexes above 0, so news rows start at position 1.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements MiniProgramView,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ItemAdapter adapter;
    /**
     * Backing list shared by the adapter and passed to presenter.setList. Every change to it is
     * followed by an adapter notify call rather than a new adapter.
     */
    private ItemDataSource items = new ItemDataSource();
    @BindView(R.id.flbtn)
    FloatingActionButton flbtn;
    /**
     * Page number sent to presenter.getNews. A value of 1 means a fresh list: getNewsSuccess
     * checks page == 1 to decide whether to drop the old news rows before adding.
     */
    private int page = 1;
    /**
     * Gets one entry per callPhone2 call. Entries are never removed here; they are only disposed
     * in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();

    public static HomeFragment newInstance(Bundle extras) {
        HomeFragment fragment = new HomeFragment();

        // Arguments are set only for non-null extras, so otherwise getArguments() stays null.
        if (extras != null)
            fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.logis_fragment_home, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(linearLayoutManager);
        // The adapter is created here, so setBanners below and every later callback that calls
        // adapter.notify depend on initView having run first.
        adapter = new ItemAdapter(activity, items);
        rcView.setAdapter(adapter);

        // Inserts a header row with null banners at once, so index 0 exists before
        // getBannersSuccess removes index 0 and re-adds it.
        setBanners(null);

        presenter.getBanners();
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more stays off until the first onRefresh turns it on, so no page 2 request can come
        // before page 1.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Called after the listener is set, so the triggered refresh reaches onRefresh, which
        // reloads banners and requests page 1.
        refreshLayout.autoRefresh();//自动刷新
        setupFloatingButton();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        // initView and every refresh callback dereference presenter, so it must exist before they
        // run. attachView gives it this view for its callbacks.
        this.presenter = new HomePresenter();
        this.presenter.attachView(this, activity);
    }

    private void loadNews() {
        presenter.getNews(page);
    }

    /**
     * banners is captured by the bind listener, so the header binds with the list passed at that
     * call, which is null the first time. The row is added at index 0, so getBannersSuccess
     * removes the old header first.
     */
    private void setBanners(final List<BannerVo> banners) {
        items.addItem(0, R.layout.logis_view_home_top, "")
                .addOnBind(R.layout.logis_view_home_top, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object o, int position, List<Object> argsList) {
                        presenter.setHeader(holder, o, position, argsList, banners);
                    }
                });
        // Only position 0 is refreshed, since only the header changed.
        adapter.notifyItemChanged(0);
    }

    private void setupFloatingButton() {
        flbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 there are no runtime permission checks, so only the call
                // confirmation dialog is shown.
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
                    // Without the permission, an explanation dialog from PermissionUtils comes
                    // first. Its callback opens the same call confirmation, and callPhone2 then
                    // makes the actual runtime request.
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        String content = HomeFragment.this.getResources().getString(R.string.dialog_permission_phone);
                        String title = HomeFragment.this.getResources().getString(R.string.dialog_permission_title);
                        PermissionUtils.showPermissionDialog(activity, title, content, new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                                builder.setMessage("是否拨打0000-00000000")
                                        .setTitle(R.string.dialog_title_ticket)
                                        .setNegative(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Runs after the dismiss. callPhone2 requests
                                                // CALL_PHONE and dials only if it is granted.
                                                callPhone2();
                                            }
                                        })
                                        .create()
                                        .show();
                            }
                        }, null);
                    } else {
                        // Permission is already granted, so this goes straight to the
                        // confirmation. callPhone2 still goes through RxPermissions, which reports
                        // an already granted permission as granted at once.
                        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                        builder.setMessage("是否拨打0000-00000000")
                                .setTitle(R.string.dialog_title_ticket)
                                .setNegative(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        callPhone2();
                                    }
                                })
                                .create()
                                .show();
                    }
                } else {
                    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                    builder.setMessage("是否拨打0000-00000000")
                            .setTitle(R.string.dialog_title_ticket)
                            .setNegative(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    callPhone2();
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the no-more-data state and re-enabling load-more undoes what getNewsSuccess set
        // when a page came back empty.
        refreshLayout.resetNoMoreData();//恢复上拉状态
        refreshLayout.setEnableLoadMore(true); //是否启用上拉加载功能
        // Back to page 1, so getNewsSuccess clears the old news rows. Banners are reloaded as
        // well.
        page = 1;
        presenter.getBanners();
        loadNews();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request. Example: after a refresh sets 1, the first
        // load-more asks for 2 and the second for 3.
        page++;
        loadNews();
    }

    @Override
    public void getBannersSuccess(List<BannerVo> banners) {
        // Drops the current header at index 0 before setBanners inserts the new one there, which
        // keeps one header row.
        items.remove(0);
        setBanners(banners);
    }

    @Override
    public void getNewsSuccess(NewsVo newsVos) {
        // On page 1, everything after the header is gathered and removed. Example: items [header,
        // a, b, c] gives objects [a, b, c], leaving [header]. A count of 1 means only the header
        // exists, and nothing is removed.
        if (page == 1 && items.getItemCount() > 1) {
            List<Object> items1 = items.getItems();
            List<Object> objects = new ArrayList<>();
            for (int i = 0; i < items1.size(); i++) {
                if (i > 0) {
                    objects.add(items1.get(i));
                }
            }
            items.removeAll(objects);
        }
        // A non-empty page closes both the refresh and load-more indicators as successful. Its
        // rows are appended after what remains: after the header on page 1, or after earlier pages
        // otherwise.
        if (newsVos != null && newsVos.getList() != null && newsVos.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            items.addItems(R.layout.logis_item_news, newsVos.getList())
                    .addOnBind(R.layout.logis_item_news, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object o, int position, List<Object> argsList) {
                            // presenter.setList also receives items, so its binding can read the
                            // whole list, not just this row.
                            presenter.setList(holder, (NewsVo.ListBean) o, position, argsList, items);
                        }
                    });
        } else {
            // An empty or missing page closes only the refresh indicator here. How load-more is
            // closed depends on the adapter count below.
            refreshLayout.finishRefresh(true);
            if (page == 1 && items.getItemCount() > 1) {
                List<Object> items1 = items.getItems();
                List<Object> objects = new ArrayList<>();
                for (int i = 0; i < items1.size(); i++) {
                    if (i > 0) {
                        objects.add(items1.get(i));
                    }
                }
                items.removeAll(objects);
            }
            // With rows present, load-more ends in the no-more-data state, so further pull-ups do
            // not call onLoadMore until onRefresh resets it. With no rows, load-more is switched
            // off entirely.
            if (adapter.getItemCount() > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // Rows may have been removed or appended, so the whole list is notified.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toWXMinProgram(WxUrlVo wxUrlVo) {
        // Navigation happens only when DeviceUtils.isWeixinAvilible reports true; otherwise a
        // toast is shown.
        if (DeviceUtils.isWeixinAvilible(getActivity())) {
            String url = wxUrlVo.getOpenLink();
            if (null != wxUrlVo) {
                // The open link is passed to the ARouter route as the url string extra.
                ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity")
                        .withString("url", url)
                        .navigation();
            }
        } else {
            showToast("请先安装微信");
        }
    }

    @Override
    public void toWXMinProgramClick(WxUrlVo wxUrlVo) {
        // Same availability check, but navigation waits for the positive button. The dialog's
        // call-phone link reuses callPhone2, so it goes through the same permission request.
        if (DeviceUtils.isWeixinAvilible(getActivity())) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setTitle(R.string.dialog_title_ticket)
                    .setMessage(R.string.dialog_tip_toqyb)
                    .setSubMessage(R.string.dialog_tip_toqyb_sub)
                    .setCallPhoneListener(new CustomDialog.CallPhoneListener() {
                        @Override
                        public void callPhone() {
                            callPhone2();
                        }
                    })
                    .setPositive(R.string.to_register_wx, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String url = wxUrlVo.getOpenLink();
                            if (null != wxUrlVo) {
                                ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity")
                                        .withString("url", url)
                                        .navigation();
                            }
                        }
                    })
                    .setNegative(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else {
            showToast("请先安装微信");
        }
    }

    @Override
    public void toWXMinProgramFail() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        // Both buttons only dismiss; this dialog just informs.
        builder.setTitle(R.string.dialog_title_ticket)
                .setMessage(R.string.dialog_tip_not_business_register)
                .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void toWXMinProgramCheckFail() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(R.string.dialog_title_ticket)
                .setMessage(R.string.dialog_tip_tosignqyb)
                .setPositive(R.string.dialog_tip_tofinish, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Retries through presenter.toMinProgram with the logged-in driver's id.
                        // If there is no LoginVo, or it has no driver, the click only dismisses.
                        LoginVo vo = LoginManager.getInstance().getLoginVo();
                        if (null != vo) {
                            if (null != vo.getDriver()) {
                                presenter.toMinProgram(vo.getDriver().getDriverId());
                            }
                        }
                    }
                })
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void callPhone2() {
        // Each call subscribes anew and stores its Disposable, so repeated taps keep growing
        // disposables until onDestroy.
        RxPermissions rxPermission = new RxPermissions(activity);
        disposables.add(rxPermission
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // aBoolean is true only when CALL_PHONE is granted, and then
                        // ScreenUtils.callPhone dials.
                        if (aBoolean) {
                            ScreenUtils.callPhone("0000-00000000", activity);
                        } else {
                            // On denial, the dialog is built on
                            // ActivityManager.getForegroundActivity(). Its confirm button opens
                            // this app's system details screen, where the permission can be
                            // granted by hand; the "package:" URI selects which app's screen
                            // opens.
                            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                    .setMessage(R.string.dialog_open_tel)
                                    .setLineShow(true)
                                    .setPositive("确认", (dialog, which) -> {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                        startActivity(intent);
                                    });

                            Dialog d = builder.create();
                            // Tapping outside or pressing back dismisses it without opening
                            // settings.
                            d.setCanceledOnTouchOutside(true);
                            d.setCancelable(true);
                            d.show();
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every stored subscription that is still active, so a late permission result no
        // longer reaches this destroyed fragment's callback.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
