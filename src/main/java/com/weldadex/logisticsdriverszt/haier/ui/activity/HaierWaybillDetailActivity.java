/*
 * Shows the details of one waybill. The activity keeps the id it was opened with, builds two
 * single-column photo lists, and asks OrderDetailPresenter for the detail. The presenter answers
 * through getOrderDetailSuccess, which fills in the title, parties, addresses, vehicle and driver,
 * acceptance text, remark, settlement amount and the loading and unloading photos. Tapping the
 * agreement link opens the transport-agreement route with the same id. On Android 6.0 and later it
 * first makes sure storage read and write permission is granted. Permission-request subscriptions
 * are collected in disposables and disposed of in onDestroy.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.OrderDetailPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.OrderDetailView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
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
 * Callers reach this screen by this exact path string, so the path and the callers' strings must
 * stay identical.
 */
@Route(path = "/logis_app/HaierWaybillDetailActivity")
public class HaierWaybillDetailActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetailView {

    /**
     * The name must match the Intent extra key that the injector reads. The field is used for the
     * detail request, the order-id label and the agreement route.
     */
    @Autowired(name = "waybillId")
    String waybillId;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;
    @BindView(R.id.tvSendAddress)
    TextView tvSendAddress;
    @BindView(R.id.tvRecName)
    TextView tvRecName;
    @BindView(R.id.tvRecPhone)
    TextView tvRecPhone;
    @BindView(R.id.tvRecAddress)
    TextView tvRecAddress;
    @BindView(R.id.tvLodingPriceTitle)
    TextView tvLodingPriceTitle;
    @BindView(R.id.tvLodingPrice)
    TextView tvLodingPrice;
    @BindView(R.id.tvUploadPriceTitle)
    TextView tvUploadPriceTitle;
    @BindView(R.id.tvUploadPrice)
    TextView tvUploadPrice;
    @BindView(R.id.tvPlateNum)
        TextView tvPlateNum;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvLoadingTitle)
    TextView tvLoadingTitle;
    @BindView(R.id.tvUploadTitle)
    TextView tvUploadTitle;
    @BindView(R.id.tvRationalCargoTitle)
    TextView tvRationalCargoTitle;
    @BindView(R.id.tvRealCargoTitle)
    TextView tvRealCargoTitle;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvRationalDamage)
    TextView tvRationalDamage;
    @BindView(R.id.tvRealCargo)
    TextView tvRealCargo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAcceptResult)
    TextView tvAcceptResult;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvSettleNum)
    TextView tvSettleNum;
    @BindView(R.id.rcViewLoading)
    EmptyRecyclerView rcViewLoading;
    @BindView(R.id.rcViewUnload)
    EmptyRecyclerView rcViewUnload;
    @BindView(R.id.rlYs)
    RelativeLayout rlYs;
    @BindView(R.id.rlLD)
    RelativeLayout rlLD;
    @BindView(R.id.rlDZ_oil)
    RelativeLayout rlDZ_oil;


    /**
     * The adapter wraps loadingItems. The data source stays empty until getOrderDetailSuccess
     * fills it, and the notifyDataSetChanged call there refreshes the list.
     */
    private ItemAdapter loadingAdapter;
    private ItemDataSource loadingItems = new ItemDataSource();
    /**
     * Pairs the unloading photo list with its data source, as the two fields above do for loading
     * photos.
     */
    private ItemAdapter unloadAdapter;
    private ItemDataSource unloadItems = new ItemDataSource();
    /**
     * Collects each permission subscription made in onAgreementClick, so onDestroy can dispose of
     * any that are still active.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * initView calls mPresenter.getOrderDetail, so the presenter must exist and be attached before
     * that happens.
     */
    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.logis_activity_waybill_detail;
    }

    /**
     * Nothing is prepared here; the detail request starts at the end of initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.order_list_detail_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Each list gets its own layout manager instance, because a RecyclerView layout manager
        // cannot be attached to two RecyclerViews at once.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(App.instance, 1) {
            @Override
            public boolean canScrollVertically() {// true 可以垂直滚动 false 禁止
                return false;
            }
        };
        rcViewLoading.setLayoutManager(gridLayoutManager);
        loadingAdapter = new ItemAdapter(activity, loadingItems);
        rcViewLoading.setAdapter(loadingAdapter);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(App.instance, 1) {
            @Override
            public boolean canScrollVertically() {// true 可以垂直滚动 false 禁止
                return false;
            }
        };
        rcViewUnload.setLayoutManager(gridLayoutManager2);
        unloadAdapter = new ItemAdapter(activity, unloadItems);
        rcViewUnload.setAdapter(unloadAdapter);

        // The section visibility is fixed for this screen: rlYs and rlDZ_oil are shown and rlLD is
        // hidden, whatever the response contains.
        rlYs.setVisibility(View.VISIBLE);
        rlLD.setVisibility(View.GONE);
        rlDZ_oil.setVisibility(View.VISIBLE);
        // The result arrives asynchronously in getOrderDetailSuccess. A null waybillId is passed
        // on unchanged.
        mPresenter.getOrderDetail(waybillId);
    }

    /**
     * Status codes 0 to 6 map to the title strings order_list_status_1 to order_list_status_7,
     * that is the code plus one; for example, status 3 gives order_list_status_4. Any other code
     * keeps the title set in initView.
     */
    @Override
    public void getOrderDetailSuccess(HaierOrderListDetailVo res) {
        if (res.getStatus() == 0) {
            setTitle(R.string.order_list_status_1);
        } else if (res.getStatus() == 1) {
            setTitle(R.string.order_list_status_2);
        } else if (res.getStatus() == 2) {
            setTitle(R.string.order_list_status_3);
        } else if (res.getStatus() == 3) {
            setTitle(R.string.order_list_status_4);
        } else if (res.getStatus() == 4) {
            setTitle(R.string.order_list_status_5);
        } else if (res.getStatus() == 5) {
            setTitle(R.string.order_list_status_6);
        } else if (res.getStatus() == 6) {
            setTitle(R.string.order_list_status_7);
        }

        // The order-id label shows the id this screen was opened with, not a field of the
        // response.
        tvOrderId.setText(waybillId);
        tvTime.setText(res.getCreateTime());
        // A null or empty consignor falls back to the placeholder string; the consignee below is
        // handled the same way.
        tvSendName.setText(TextUtils.isEmpty(res.getConsignor()) ? App.instance.getString(R.string.placeholder) : res.getConsignor());
        tvSendPhone.setVisibility(View.GONE);
        // Both branches format good_src_send_address with an empty second argument. Only the first
        // argument differs: it is the loading place, or the placeholder string when that place is
        // blank.
        String addressFrom = TextUtils.isEmpty(res.getPlaceOfLoading()) ?
                String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder),
                        "") : String.format(getResources().getString(R.string.good_src_send_address), res.getPlaceOfLoading(),
                "");
        tvSendAddress.setText(addressFrom);

        tvRecName.setText(TextUtils.isEmpty(res.getConsignee()) ? App.instance.getString(R.string.placeholder) : res.getConsignee());
        tvRecPhone.setVisibility(View.GONE);
        String addressTo = TextUtils.isEmpty(res.getGoodsReceiptPlace()) ? String.format(getResources().getString(R.string.good_src_send_address),
                getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address),
                res.getGoodsReceiptPlace(),
                "");
        tvRecAddress.setText(addressTo);
        // The price rows and the cargo titles below are hidden in this layout, whatever the
        // response contains.
        tvLodingPriceTitle.setVisibility(View.GONE);
        tvLodingPrice.setVisibility(View.GONE);
        tvUploadPriceTitle.setVisibility(View.GONE);
        tvUploadPrice.setVisibility(View.GONE);
        // Vehicle number and driver name go through AESOperator.decryptECB before display. When
        // either is null, its view keeps the text it already has.
        if (res.getVehicleNumber() != null) {
            tvPlateNum.setText(AESOperator.decryptECB(res.getVehicleNumber()));
        }
        if (res.getDriverName() != null) {
            tvDriver.setText(AESOperator.decryptECB(res.getDriverName()));
        }
        tvGoodsName.setText(res.getDescriptionOfGoods());
        tvRationalCargoTitle.setVisibility(View.GONE);
        tvLoadingTitle.setVisibility(View.GONE);
        tvUploadTitle.setVisibility(View.GONE);
        tvRealCargoTitle.setVisibility(View.GONE);
        tvPriceTitle.setVisibility(View.GONE);
        // Statuses up to 2, negative values included, show the order_list_status_3 text; every
        // higher status shows order_list_status_4.
        if (res.getStatus() <= 2) {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_3));
        } else {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_4));
        }
        tvRemark.setText(res.getRemark());

        // The fallback bean stands in when there are no loading photos. Its empty path gives a
        // default image and a tap on it does nothing.
        HaierOrderListDetailVo.LoadingPhotosBean loadBean = new HaierOrderListDetailVo.LoadingPhotosBean();
        // The ternary either adds every loading photo or just this one bean, both under
        // logis_item_weight_pic. The bind listener is then registered for that layout on whatever
        // object the branch returns.
        loadBean.setPath("");
        ((res.getLoadingPhotos() != null && res.getLoadingPhotos().size() != 0) ? loadingItems.addItems(R.layout
                .logis_item_weight_pic, res.getLoadingPhotos()) : loadingItems.addItem(R.layout.logis_item_weight_pic, loadBean))
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                // The cast holds only because every item added under this layout is a
                // LoadingPhotosBean.
                HaierOrderListDetailVo.LoadingPhotosBean item = (HaierOrderListDetailVo.LoadingPhotosBean) data;
                View viewById = holder.getChildView(R.id.ivLoadWeight);
                // The image height follows the window width: height = (width - 30dp) * 43 / 69.
                // For example, with a 1080 px window and 30dp = 90 px, 990 * 43 / 69 = 616.96,
                // which truncates to 616 px.
                double width = ScreenUtils.getWindowWidth(activity);
                double margin = ScreenUtils.dp2px(30);
                ViewGroup.LayoutParams lParams = viewById.getLayoutParams();
                lParams.height = (int) ((width - margin) * 43 / 69);
                viewById.setLayoutParams(lParams);
                // R.mipmap.load_default is passed as the default image for this row.
                ImageLoadUtil.load(item.getPath(), (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty path, as on the fallback bean, opens no photo popup.
                        if (!TextUtils.isEmpty(item.getPath())) {
                            new PopUtils().showPhotoPop(activity, item.getPath());
                        }
                    }
                });
            }
        });
        // The adapter must be told about the new items, or the list keeps showing its earlier
        // contents.
        loadingAdapter.notifyDataSetChanged();
        // The unloading photos follow the same flow as the loading ones: the photos themselves, or
        // one empty-path bean when the list is null or empty.
        HaierOrderListDetailVo.UnloadPhotosBean unloadPhotosBean = new HaierOrderListDetailVo.UnloadPhotosBean();
        unloadPhotosBean.setPath("");
        ((res.getUnloadPhotos() != null && res.getUnloadPhotos().size() != 0) ? unloadItems.addItems(R.layout
                .logis_item_weight_pic, res.getUnloadPhotos()) : unloadItems.addItem(R.layout.logis_item_weight_pic,unloadPhotosBean))
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                HaierOrderListDetailVo.UnloadPhotosBean item = (HaierOrderListDetailVo.UnloadPhotosBean) data;
                View viewById = holder.getChildView(R.id.ivLoadWeight);
                double width = ScreenUtils.getWindowWidth(activity);
                double margin = ScreenUtils.dp2px(30);
                ViewGroup.LayoutParams lParams = viewById.getLayoutParams();
                // Using the same 43/69 height formula as the loading list keeps the images in both
                // lists the same size.
                lParams.height = (int) ((width - margin) * 43 / 69);
                viewById.setLayoutParams(lParams);
                // R.mipmap.upload_default is passed as this list's default image, in place of
                // load_default.
                ImageLoadUtil.load(item.getPath(), (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getPath())) {
                            new PopUtils().showPhotoPop(activity, item.getPath());
                        }
                    }
                });
            }
        });
        unloadAdapter.notifyDataSetChanged();
        // A null total shows the placeholder; any other value is formatted by
        // UnitUtil.getPriceUnit.
        if (res.getTotalMonetaryAmount() != null) {
            tvSettleNum.setText(UnitUtil.getPriceUnit(res.getTotalMonetaryAmount()));
        } else {
            tvSettleNum.setText(App.instance.getString(R.string.placeholder));
        }
    }

    /**
     * Opens the transport agreement with waybillId. On Android 6.0 and later, if both storage
     * permissions are already held, it navigates at once. Otherwise it shows an explanation
     * dialog, and the dialog's callback requests both permissions. A true answer navigates; a
     * false answer opens SettingDialog.
     */
    @OnClick(R.id.tvTransAgreement)
    public void onAgreementClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("waybillId", waybillId).navigation();
            } else {
                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                        getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file),
                        new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                RxPermissions rxPermissions = new RxPermissions(HaierWaybillDetailActivity.this);
                                // RxPermissions emits true only when every requested permission is
                                // granted. The subscription is stored so it is disposed of if the
                                // activity ends before the user answers.
                                disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("waybillId", waybillId).navigation();
                                        } else {
                                            SettingDialog.createDialog(activity, HaierWaybillDetailActivity.this.getString(R.string.setting_dialog_album));
                                        }
                                    }
                                }));
                            }
                        }, null);
            }
        } else {
            // Below Android 6.0, manifest permissions are granted at install time, so no runtime
            // check is needed.
            ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("waybillId", waybillId).navigation();
        }
    }

    /**
     * Disposes of each subscription that is still active and skips null entries; ones already
     * disposed are left alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
