/*
 * Shows one waybill to a driver and offers actions on it. initView sets up two non-scrolling photo
 * lists, hides the fee blocks and asks the presenter for the detail using the routed waybillId and
 * biddingFlag. getOrderDetailSuccess keeps the result in orderDetail and fills each section,
 * choosing which blocks appear from business type, bidding flag, status and goods unit. The click
 * handlers read orderDetail and signPdfUrl to open the track map, agreement, insurance or
 * weight-paper screens, often after a runtime permission prompt. Navigation fills shared
 * coordinate fields from the detail or from asynchronous AMap searches, and launches once all four
 * coordinates are positive.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.weldadex.locationrecord.EmptyNaviInfoCallback;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.presenter.DriverSignPresenter2;
import com.weldadex.logisticsdriverszt.view.SignView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialogNew;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.paramvo.ZJXLLocationParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListDetailVo.LoadingPhoto;
import com.weldadex.network.vo.OrderListDetailVo.UnloadPhoto;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.Logger;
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

@Route(path = "/logis_app/OrderDetailActivity")
public class WaybillDetailActivity extends MBaseActivity<DriverSignPresenter2> implements SignView {

    /**
     * Null until getOrderDetailSuccess runs. The location and single-sign handlers check it for
     * null before use, while the navigation handler is reachable only after tvNavi is made visible
     * in that same callback.
     */
    private OrderListDetailVo orderDetail;
    @BindView(R.id.tvAcceptResult)
    TextView tvAcceptResult;
    @BindView(R.id.tvAccountPeriod)
    TextView tvAccountPeriod;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvArrivePayment)
    TextView tvArrivePayment;
    @BindView(R.id.tvArrivePaymentStatus)
    TextView tvArrivePaymentStatus;
    @BindView(R.id.tvDetentionCharge)
    TextView tvDetentionCharge;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvFirstPayment)
    TextView tvFirstPayment;
    @BindView(R.id.tvFirstPaymentStatus)
    TextView tvFirstPaymentStatus;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvInsurance)
    TextView tvInsurance;
    @BindView(R.id.tvInsurancePrice)
    TextView tvInsurancePrice;
    @BindView(R.id.tvInsurancePrice2)
    TextView tvInsurancePrice2;
    @BindView(R.id.tvInsuranceTitle)
    TextView tvInsuranceTitle;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvLodingPrice)
    TextView tvLodingPrice;
    @BindView(R.id.tvLodingPriceTitle)
    TextView tvLodingPriceTitle;
    @BindView(R.id.tvNavi)
    TextView tvNavi;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvRationalCargoTitle)
    TextView tvRationalCargoTitle;
    @BindView(R.id.tvRationalDamage)
    TextView tvRationalDamage;
    @BindView(R.id.tvRealCargo)
    TextView tvRealCargo;
    @BindView(R.id.tvRealGasPay)
    TextView tvRealGasPay;
    @BindView(R.id.tvRealGasPay2)
    TextView tvRealGasPay2;
    @BindView(R.id.tvRealGasPay2Status)
    TextView tvRealGasPay2Status;
    @BindView(R.id.tvRealOilPay)
    TextView tvRealOilPay;
    @BindView(R.id.tvRealOilPay2)
    TextView tvRealOilPay2;
    @BindView(R.id.tvRealOilPay2Status)
    TextView tvRealOilPay2Status;
    @BindView(R.id.tvRealPayDriver)
    TextView tvRealPayDriver;
    @BindView(R.id.tvRecAddress)
    TextView tvRecAddress;
    @BindView(R.id.tvRecName)
    TextView tvRecName;
    @BindView(R.id.tvRecPhone)
    TextView tvRecPhone;
    @BindView(R.id.tvReceiptPayment)
    TextView tvReceiptPayment;
    @BindView(R.id.tvReceiptPaymentStatus)
    TextView tvReceiptPaymentStatus;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvSendAddress)
    TextView tvSendAddress;
    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;
    @BindView(R.id.tvSettleNum)
    TextView tvSettleNum;
    @BindView(R.id.tvSingleSign)
    TextView tvSingleSign;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvUploadPrice)
    TextView tvUploadPrice;
    @BindView(R.id.tvUploadPriceTitle)
    TextView tvUploadPriceTitle;
    @BindView(R.id.rlAllPrice)
    RelativeLayout rlAllPrice;
    @BindView(R.id.rlLD)
    RelativeLayout rlLD;
    @BindView(R.id.rlDZ_oil)
    RelativeLayout rlDZ_oil;
    @BindView(R.id.rlYs)
    RelativeLayout rlYs;
    @BindView(R.id.rlTransAgreement)
    RelativeLayout rlTransAgreement;
    @BindView(R.id.rlSingleSign)
    RelativeLayout rlSingleSign;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.inLoad)
    RelativeLayout inLoad;
    @BindView(R.id.inUpload)
    RelativeLayout inUpload;
    @BindView(R.id.llWeightPaperDetail)
    LinearLayout llWeightPaperDetail;
    /**
     * The routed id is used for the detail request and is also the text shown in tvOrderId, rather
     * than any id carried by the detail itself.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    @Autowired(name = "biddingFlag")
    String biddingFlag;
    @BindView(R.id.rcViewLoading)
    EmptyRecyclerView rcViewLoading;
    @BindView(R.id.rcViewUnload)
    EmptyRecyclerView rcViewUnload;

    /**
     * Each adapter renders the ItemDataSource passed to it below, so after items are added to a
     * source, the matching adapter must be notified to redraw.
     */
    private ItemAdapter loadingAdapter;
    private ItemAdapter unloadingAdapter;

    /**
     * Place names handed to the navigation apps along with the coordinates; startNavi resets both
     * to empty before it fills them again.
     */
    String startPoiName, endPoiName;
    /**
     * Set only by showSign, and only with a non-empty URL. While it is empty, the agreement row
     * shows a toast instead of opening the document.
     */
    private String signPdfUrl;
    //装货图片
    private ItemDataSource loadingPhotoItems = new ItemDataSource();
    //卸货图片
    private ItemDataSource unloadingPhotoItems = new ItemDataSource();
    /**
     * Each RxPermissions subscription made by a click handler is collected here so onDestroy can
     * dispose it, which stops a late permission result from starting navigation or opening a
     * screen.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter = new DriverSignPresenter2();
        // initView calls mPresenter.getOrderDetail, so the presenter must be created and attached
        // before the view is initialised.
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleColor(com.m7.imkfsdk.R.color.color_f2f3f4);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Vertical scrolling is turned off so the loading photo list never scrolls by itself and
        // is laid out at full height as part of the page.
        LinearLayoutManager rcLayoutManager = new LinearLayoutManager(App.instance) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(rcLayoutManager);
        loadingAdapter = new ItemAdapter(activity, loadingPhotoItems);
        rcViewLoading.setAdapter(loadingAdapter);

        // A grid with a span count of 1 lays items out in a single column, like the list above,
        // and it also refuses to scroll vertically.
        GridLayoutManager unloadingManager = new GridLayoutManager(App.instance, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewUnload.setLayoutManager(unloadingManager);
        unloadingAdapter = new ItemAdapter(activity, unloadingPhotoItems);
        rcViewUnload.setAdapter(unloadingAdapter);
        // All three fee blocks start hidden; getOrderDetailSuccess shows the right ones once the
        // business type is known.
        rlYs.setVisibility(View.GONE);
        rlLD.setVisibility(View.GONE);
        rlDZ_oil.setVisibility(View.GONE);
        // The result arrives in getOrderDetailSuccess, which resets the visibility of the photo
        // and weight-paper sections hidden just below.
        mPresenter.getOrderDetail(waybillId, biddingFlag);
        inLoad.setVisibility(View.GONE);
        inUpload.setVisibility(View.GONE);
        llWeightPaperDetail.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_waybill_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers of this class to the inflated
        // layout; any view field read before this call is still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.rlLocation)
    public void onLocationClick(View view) {
        // Before the detail has loaded, tapping the location row does nothing.
        if (null != orderDetail) {
            ZJXLLocationParamVo vo = new ZJXLLocationParamVo();
            // The truck number goes through AESOperator.decryptECB before it is sent, the same way
            // the plate number is prepared for display.
            vo.setTruckNo(AESOperator.decryptECB(orderDetail.getTruckNo()));
            vo.setOrderId(orderDetail.getWaybillId());
            vo.setStartTime(orderDetail.getLoadingTime());
            // The track ends at the unloading time when one is recorded. Otherwise it ends at the
            // current date string from DateUtils, so a waybill that has not been unloaded shows
            // its track up to now.
            if (!TextUtils.isEmpty(orderDetail.getUnloadTime())) {
                vo.setEndTime(orderDetail.getUnloadTime());
            } else {
                vo.setEndTime(DateUtils.getDateStr());
            }
            // The whole parameter object is passed to the map screen as a Parcelable under the key
            // zjxlLocationParamVo.
            ARouter.getInstance().build("/logis_location/MapActivity").withParcelable("zjxlLocationParamVo", vo).navigation();
        }
    }

    @OnClick(R.id.tvNavi)
    public void onNaviClick(View view) {
        // Created up front so that the nested permission callback below can use it to request
        // READ_PHONE_STATE.
        RxPermissions rxPermissions = new RxPermissions(activity);

        // Before Android M, permissions are granted at install time, so navigation starts straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three permissions must already be granted to skip the prompt; if any one is
            // missing, the explanation dialog is shown instead.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                startNavi();
            } else {
                // After the user confirms the explanation dialog, location permission is requested
                // first through LocationPermission and then phone state through RxPermissions.
                // Each refusal opens a SettingDialog with its own message, so navigation starts
                // only when both are granted.
                PermissionUtils.showPermissionDialog(
                        activity,
                        getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                        getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_location_navi), new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                new LocationPermission().requestLocationPermission(WaybillDetailActivity.this.activity, true, new LocationPermission.OnLocationPermissionResultListener() {
                                    @Override
                                    public void onResult(Boolean accept) {
                                        if (accept) {
                                            // The subscription is stored in disposables so that
                                            // onDestroy can cancel it if the result arrives after
                                            // the screen has closed.
                                            disposables.add(rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                                    .subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean aBoolean) throws Exception {
                                                            if (aBoolean) {
                                                                startNavi();
                                                            } else {
                                                                SettingDialog.createDialog(activity, getString(R.string.setting_dialog_device));
                                                            }
                                                        }
                                                    }));
                                        } else {
                                            SettingDialog.createDialog(activity, getResources().getString(R.string.setting_dialog_location));
                                        }
                                    }
                                });
                            }
                        }, null);
            }
        } else {
            startNavi();
        }
    }

    @OnClick(R.id.tvSingleSign)
    public void onViewClicked() {
        // The isSign value picks one of three outcomes. Null or 0 shows a toast, 2 shows the
        // msgSign text in a dialog, and any other value, for example 1, opens the agreement screen
        // with the detail's own pdfUrl and isSingle set to true.
        if (orderDetail != null) {
            if (orderDetail.getIsSign() == null || orderDetail.getIsSign() == 0) {
                showToast(R.string.no_single_sign_tip);
            } else if (orderDetail.getIsSign() != null && 2 == orderDetail.getIsSign()) {
                // The dialog is built on the foreground activity returned by ActivityManager, not
                // on this instance.
                CustomDialogNew.Builder builder = new CustomDialogNew.Builder(ActivityManager.getForegroundActivity());
                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                        .setMessage(orderDetail.getMsgSign())
                        .setLineShow(true)
                        .setNegativeShow(false)
                        .setTvNegativeShow(false)
                        .setNegative(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositive(getResources().getString(R.string.know_title), (dialog, which) -> dialog.dismiss());
                Dialog create = builder.create();
                // The dialog can be closed with the back key or by tapping outside it, in addition
                // to its positive button.
                create.setCanceledOnTouchOutside(true);
                create.setCancelable(true);
                create.show();
            } else {
                ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("pdfUrl", orderDetail.getPdfUrl()).withBoolean("isBranchOffice", false).withBoolean("isSingle", true).navigation();
            }
        }
    }

    @OnClick(R.id.rlTransAgreement)
    public void onAgreementClick(View view) {
        // Empty when showSign has not run yet or has only ever received empty URLs.
        if (TextUtils.isEmpty(signPdfUrl)) {
            showToast(R.string.no_single_sign_tip);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both storage permissions must already be granted to open the agreement directly;
                // otherwise the explanation dialog asks for them first.
                if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    // A payCompanyType of 2 opens the agreement with isBranchOffice set to true.
                    // This is the same value that makes getOrderDetailSuccess call
                    // getDriverSignDetailSub, and the same branch appears again in the permission
                    // callback and in the pre-M path below.
                    if (orderDetail != null && 2 == orderDetail.getPayCompanyType()) {
                        ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                                .withString("pdfUrl", signPdfUrl).withBoolean("isBranchOffice", true).navigation();
                    } else {
                        ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                                .withString("pdfUrl", signPdfUrl).withBoolean("isBranchOffice", false).navigation();
                    }
                } else {
                    PermissionUtils.showPermissionDialog(
                            activity,
                            getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file),
                            new PermissionUtils.CallBackListener() {
                                @Override
                                public void callBack() {
                                    RxPermissions rxPermissions = new RxPermissions(WaybillDetailActivity.this);
                                    // Both storage permissions are requested together, and the
                                    // consumer receives true only if both are granted; a refusal
                                    // opens the settings dialog with the album message.
                                    disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        if (orderDetail != null && 2 == orderDetail.getPayCompanyType()) {
                                                            ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                                                                    .withString("pdfUrl", signPdfUrl).withBoolean("isBranchOffice", true).navigation();
                                                        } else {
                                                            ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                                                                    .withString("pdfUrl", signPdfUrl).withBoolean("isBranchOffice", false).navigation();
                                                        }
                                                    } else {
                                                        SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                                    }
                                                }
                                            }));
                                }
                            }, null);
                }
            } else {
                if (orderDetail != null && 2 == orderDetail.getPayCompanyType()) {
                    ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                            .withString("pdfUrl", signPdfUrl).withBoolean("isBranchOffice", true).navigation();
                } else {
                    ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                            .withString("pdfUrl", signPdfUrl).withBoolean("isBranchOffice", false).navigation();
                }
            }
        }
    }

    @Override
    public void showSign(String url) {
        // An empty URL is ignored, so a URL that was already stored is not replaced by an empty
        // one.
        if (!TextUtils.isEmpty(url)) {
            signPdfUrl = url;
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderListDetailVo vo) {
        // The navigation button becomes visible only here, after orderDetail is set, because
        // startNavi reads orderDetail without a null check.
        tvNavi.setVisibility(View.VISIBLE);
        orderDetail = vo;

        // Sign details are requested only when the app module's enabled flag is set. When it is
        // not set, signPdfUrl stays null and the agreement row only shows a toast.
        if (com.weldadex.logisticsdriverszt.app.App.enabled) {
            if (vo != null && 2 == vo.getPayCompanyType()) {
                mPresenter.getDriverSignDetailSub();
            } else {
                mPresenter.getDriverSignDetail();
            }
        }

        // Business type "03" hides both photo sections and shows the weight-paper entry instead;
        // any other type shows the photos.
        if ("03".equals(vo.getBusinessType())) {
            inLoad.setVisibility(View.GONE);
            inUpload.setVisibility(View.GONE);
            llWeightPaperDetail.setVisibility(View.VISIBLE);
        } else {
            inLoad.setVisibility(View.VISIBLE);
            inUpload.setVisibility(View.VISIBLE);
            llWeightPaperDetail.setVisibility(View.GONE);
        }
        // The null check prevents the comparison from failing on a missing cycle. A cycle of 45
        // gives the text "75", and a cycle of 10 gives "30".
        if (vo.getFreightCycle() != null) {
            // 账期小于30天显示30，否则显示账期加30
            tvAccountPeriod.setText(vo.getFreightCycle() < 30 ?
                    String.format(App.instance.getResources().getString(
                            R.string.goods_account_period_less_than), "30") :
                    String.format(App.instance.getResources().getString(
                            R.string.goods_account_period_less_than), String.valueOf(vo.getFreightCycle() + 30)));
        }
        // A bidding flag of 1 hides both the loading and unloading price rows. The same flag later
        // chooses between bindingPrice and price, and between the total-price block and the
        // itemised fee blocks.
        if (vo.getBiddingFlag() != null && vo.getBiddingFlag() == 1) {
            tvLodingPriceTitle.setVisibility(View.GONE);
            tvLodingPrice.setVisibility(View.GONE);
            tvUploadPriceTitle.setVisibility(View.GONE);
            tvUploadPrice.setVisibility(View.GONE);
        } else {
            tvLodingPriceTitle.setVisibility(View.VISIBLE);
            tvLodingPrice.setVisibility(View.VISIBLE);
            tvUploadPriceTitle.setVisibility(View.VISIBLE);
            tvUploadPrice.setVisibility(View.VISIBLE);
        }
        // The location row is shown by default and hidden again for statuses 0, 6 and 8. Each
        // status n from 0 to 6, and 8, sets the title resource order_list_status_(n+1), while any
        // other status leaves the title unchanged.
        rlLocation.setVisibility(View.VISIBLE);
        if (vo.getStatus() == 0) {
            setTitle(R.string.order_list_status_1);
            rlLocation.setVisibility(View.GONE);
        } else if (vo.getStatus() == 1) {
            setTitle(R.string.order_list_status_2);
        } else if (vo.getStatus() == 2) {
            setTitle(R.string.order_list_status_3);
        } else if (vo.getStatus() == 3) {
            setTitle(R.string.order_list_status_4);
        } else if (vo.getStatus() == 4) {
            setTitle(R.string.order_list_status_5);
        } else if (vo.getStatus() == 5) {
            setTitle(R.string.order_list_status_6);
        } else if (vo.getStatus() == 6) {
            setTitle(R.string.order_list_status_7);
            rlLocation.setVisibility(View.GONE);
        } else if (vo.getStatus() == 8) {
            setTitle(R.string.order_list_status_9);
            rlLocation.setVisibility(View.GONE);
        }
        // With insurance bought, the policy number becomes clickable. The listener captures this
        // vo, so every tap opens the voucher URL of this particular detail.
        if (vo.getInsuranceBuy() == 1) {
            tvInsuranceTitle.setVisibility(View.VISIBLE);
            tvInsurance.setVisibility(View.VISIBLE);
            tvInsurance.setText(vo.getPolicyNo());
            tvInsurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same storage-permission gate as the agreement row, but opens the
                    // insurance screen with the policy voucher URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                            ARouter.getInstance().build("/logis_app/ShowInsuranceActivity")
                                    .withString("pdfUrl", vo.getPolicyVoucherUrl()).navigation();
                        } else {
                            PermissionUtils.showPermissionDialog(
                                    activity,
                                    getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                                    getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file),
                                    new PermissionUtils.CallBackListener() {
                                        @Override
                                        public void callBack() {
                                            RxPermissions rxPermissions = new RxPermissions(WaybillDetailActivity.this);
                                            disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                                    .subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean aBoolean) throws Exception {
                                                            if (aBoolean) {
                                                                ARouter.getInstance().build("/logis_app/ShowInsuranceActivity")
                                                                        .withString("pdfUrl", vo.getPolicyVoucherUrl()).navigation();
                                                            } else {
                                                                SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                                            }
                                                        }
                                                    }));
                                        }
                                    }, null);
                        }
                    } else {
                        ARouter.getInstance().build("/logis_app/ShowInsuranceActivity")
                                .withString("pdfUrl", vo.getPolicyVoucherUrl()).navigation();
                    }
                }
            });
        } else {
            tvInsuranceTitle.setVisibility(View.GONE);
            tvInsurance.setVisibility(View.GONE);
        }
        // The order number comes from the routed waybillId field, not from the detail.
        tvOrderId.setText(waybillId);
        tvTime.setText(vo.getCreateTime());
        tvSendName.setText(TextUtils.isEmpty(vo.getDeliveryUser()) ? App.instance.getString(R.string.placeholder) : vo.getDeliveryUser());
        tvSendPhone.setText(vo.getDeliveryMobile());
        // When both address parts are empty, the placeholder fills the first slot of the format.
        // Otherwise a null part becomes an empty string; for example, an address "A" with a null
        // detail is formatted as ("A", "").
        String src = "";
        if (TextUtils.isEmpty(vo.getStartAddress()) && TextUtils.isEmpty(vo.getStartAddressDetail())) {
            src = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            src = String.format(getResources().getString(R.string.good_src_send_address), vo.getStartAddress() == null ? "" : vo.getStartAddress(), vo.getStartAddressDetail() == null ? "" : vo.getStartAddressDetail());
        }
        tvSendAddress.setText(src);
        tvRecName.setText(TextUtils.isEmpty(vo.getReceiptUser()) ? App.instance.getString(R.string.placeholder) : vo.getReceiptUser());
        tvRecPhone.setText(vo.getReceiptMobile());
        String dec = "";
        if (TextUtils.isEmpty(vo.getEndAddress()) && TextUtils.isEmpty(vo.getEndAddressDetail())) {
            dec = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            dec = String.format(getResources().getString(R.string.good_src_send_address), vo.getEndAddress() == null ? "" : vo.getEndAddress(), vo.getEndAddressDetail() == null ? "" : vo.getEndAddressDetail());
        }
        tvRecAddress.setText(dec);
        // UnitUtil.getPriceUnit turns each raw price string into the displayed price text.
        tvLodingPrice.setText(UnitUtil.getPriceUnit(vo.getLoadingPrice()));
        tvUploadPrice.setText(UnitUtil.getPriceUnit(vo.getUnloadingPrice()));

        // The plate number is filled only when a truck object is present, and its text comes from
        // getTruckNo passed through decryptECB.
        if (vo.getTruck() != null) {
            tvPlateNum.setText(AESOperator.decryptECB(vo.getTruckNo()));
        }

        if (vo.getDriver() != null) {
            // The driver's real name is passed through decryptECB and then masked by
            // HideDataUtil.hideName before it is displayed.
            tvDriver.setText(HideDataUtil.hideName(AESOperator.decryptECB(vo.getDriver().getRealName())));
        }
        tvGoodsName.setText(vo.getGoodsName());

        String unit = vo.getGoodsUnit();
        // Any goods unit other than "01" hides the allowed-damage row. The unit is also handed to
        // every UnitUtil call below so that amounts carry it.
        if (!"01".equals(unit)) {
            tvRationalCargoTitle.setVisibility(View.GONE);
            tvRationalDamage.setVisibility(View.GONE);
        }

        // Here and below, a missing amount shows the shared placeholder string instead of
        // formatted text.
        if (vo.getLoadingAmount() != null) {
            tvLoading.setText(UnitUtil.getGoodsWithUnit(vo.getLoadingAmount(), unit));
        } else {
            tvLoading.setText(App.instance.getString(R.string.placeholder));
        }

        if (vo.getUnloadAmount() != null) {
            tvUpload.setText(UnitUtil.getGoodsWithUnit(vo.getUnloadAmount(), unit));
        } else {
            tvUpload.setText(App.instance.getString(R.string.placeholder));
        }
        if (vo.getCargo() != null) {
            // Allowed damage is formatted with the cargo unit converted by Integer.valueOf, while
            // actual damage on the next branch passes null for that argument.
            tvRationalDamage.setText(UnitUtil.getDamageUnit(vo.getCargo(), unit, Integer.valueOf(vo.getCargoUnit())));
        } else {
            tvRationalDamage.setText(App.instance.getString(R.string.placeholder));
        }
        if (vo.getRealCargo() != null) {
            tvRealCargo.setText(UnitUtil.getDamageUnit(vo.getRealCargo(), unit, null));
        } else {
            tvRealCargo.setText(App.instance.getString(R.string.placeholder));
        }
        // The unit price is shown as "price/unit", taken from bindingPrice for bidding waybills
        // and from price otherwise, or as the placeholder when the chosen value is empty.
        if (vo.getBiddingFlag() != null && vo.getBiddingFlag() == 1){
            tvPrice.setText(TextUtils.isEmpty(vo.getBindingPrice()) ? App.instance.getResources().getString(R.string.placeholder)
                    : UnitUtil.getPriceUnit(vo.getBindingPrice()) + "/" + UnitUtil.getGoodsUnit(unit));
        }else{
            tvPrice.setText(TextUtils.isEmpty(vo.getPrice()) ? App.instance.getResources().getString(R.string.placeholder)
                    : UnitUtil.getPriceUnit(vo.getPrice()) + "/" + UnitUtil.getGoodsUnit(unit));
        }

        // Status 6 shows the placeholder. Statuses up to 2 show the order_list_status_3 text and
        // every higher status shows the order_list_status_4 text, so status 1 gives status_3 and
        // both 5 and 8 give status_4.
        if (vo.getStatus() == 6) {
            tvAcceptResult.setText(App.instance.getString(R.string.placeholder));
        } else {
            if (vo.getStatus() <= 2) {
                tvAcceptResult.setText(getResources().getString(R.string.order_list_status_3));
            } else {
                tvAcceptResult.setText(getResources().getString(R.string.order_list_status_4));
            }
        }
        tvRemark.setText(vo.getDeliveryRemark());

        // With no loading photos, a single item with an empty path is added so the list still
        // shows one image slot with the default picture.
        LoadingPhoto loadingPhoto = new LoadingPhoto();
        loadingPhoto.setPath("");
        if (vo.getLoadingPhotos() == null || vo.getLoadingPhotos().size() == 0) {
            loadingPhotoItems.addItem(R.layout.logis_item_weight_pic, loadingPhoto);
        } else {
            loadingPhotoItems.addItems(R.layout.logis_item_weight_pic, vo.getLoadingPhotos());
        }
        // The bind listener runs for each photo row. It sizes the image, loads the path with the
        // load_default drawable passed as its default, and opens a full-size popup on tap only
        // when the path is non-empty, so the placeholder item does nothing when tapped.
        loadingPhotoItems.addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder viewHolder, Object data, int position, List<Object> payloads) {
                final LoadingPhoto loadingPhoto = (LoadingPhoto) data;
                // The height is 43/69 of the window width minus 30dp. With a 1080px window and a
                // dp2px result of 90, it gives (1080 - 90) * 43 / 69 ≈ 616.96, which the cast
                // truncates to 616.
                double margin = ((double) ScreenUtils.getWindowWidth(activity) - (double) ScreenUtils.dp2px(30.0F)) * 43 / 69;
                ViewGroup.LayoutParams layoutParams = viewHolder.getChildView(R.id.ivLoadWeight).getLayoutParams();
                layoutParams.height = (int) margin;
                viewHolder.getChildView(R.id.ivLoadWeight).setLayoutParams(layoutParams);

                ImageLoadUtil.load(loadingPhoto.getPath(), (ImageView) viewHolder.getChildView(R.id.ivLoadWeight),
                        R.mipmap.load_default);

                viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loadingPhoto.getPath())) {
                            new PopUtils().showPhotoPop(activity, loadingPhoto.getPath());
                        }
                    }
                });
            }
        });
        // The adapter is told to redraw after the items and bind listener are in place; until then
        // it shows an empty list.
        loadingAdapter.notifyDataSetChanged();

        // Mirrors the loading-photo setup above, using the unload photos, the upload_default
        // drawable and the unloading adapter.
        UnloadPhoto unloadPhoto = new UnloadPhoto();
        unloadPhoto.setPath("");
        if (vo.getUnloadPhotos() == null || vo.getUnloadPhotos().size() == 0) {
            unloadingPhotoItems.addItem(R.layout.logis_item_weight_pic, unloadPhoto);
        } else {
            unloadingPhotoItems.addItems(R.layout.logis_item_weight_pic, vo.getUnloadPhotos());
        }
        unloadingPhotoItems.addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder viewHolder, Object data, int position, List<Object> payloads) {
                final UnloadPhoto unloadPhoto = (UnloadPhoto) data;
                double margin = ((double) ScreenUtils.getWindowWidth(activity) - (double) ScreenUtils.dp2px(30.0F)) * 43 / 69;
                ViewGroup.LayoutParams layoutParams = viewHolder.getChildView(R.id.ivLoadWeight).getLayoutParams();
                layoutParams.height = (int) margin;
                viewHolder.getChildView(R.id.ivLoadWeight).setLayoutParams(layoutParams);

                ImageLoadUtil.load(unloadPhoto.getPath(), (ImageView) viewHolder.getChildView(R.id.ivLoadWeight),
                        R.mipmap.upload_default);

                viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(unloadPhoto.getPath())) {
                            new PopUtils().showPhotoPop(activity, unloadPhoto.getPath());
                        }
                    }
                });
            }
        });
        unloadingAdapter.notifyDataSetChanged();
        // Business types "01" and "03" share one fee layout. Bidding waybills show only the driver
        // total price, and the others show the freight and oil blocks; the rows from the insurance
        // price down to the gas amount are filled in both cases.
        if ("01".equals(vo.getBusinessType()) || "03".equals(vo.getBusinessType())) {
            if (vo.getBiddingFlag() != null && vo.getBiddingFlag() == 1) {
                rlAllPrice.setVisibility(View.VISIBLE);
                rlYs.setVisibility(View.GONE);
                rlDZ_oil.setVisibility(View.GONE);
                rlLD.setVisibility(View.GONE);
                tvAllPrice.setText(TextUtils.isEmpty(vo.getDriverTotalPrice()) ? App.instance.getString(R.string.placeholder) :
                        UnitUtil.getPriceUnit(vo.getDriverTotalPrice()));
            } else {
                rlYs.setVisibility(View.VISIBLE);
                rlDZ_oil.setVisibility(View.VISIBLE);
                rlLD.setVisibility(View.GONE);
            }

            // The insurance price is a non-string value, so it is converted with String.valueOf
            // before formatting.
            if (vo.getInsurancePrice() != null) {
                tvInsurancePrice.setText(UnitUtil.getPriceUnit(String.valueOf(vo.getInsurancePrice())));
            } else {
                tvInsurancePrice.setText(App.instance.getString(R.string.placeholder));
            }
            if (vo.getRealTotalPrice() != null) {
                tvSettleNum.setText(UnitUtil.getPriceUnit(vo.getRealTotalPrice()));
            } else {
                tvSettleNum.setText(App.instance.getString(R.string.placeholder));
            }
            if (vo.getRealDriverCashPrice() != null) {
                tvRealPayDriver.setText(UnitUtil.getPriceUnit(vo.getRealDriverCashPrice()));
            } else {
                tvRealPayDriver.setText(App.instance.getString(R.string.placeholder));
            }
            if (vo.getRealDriverOilPrice() != null) {
                tvRealOilPay.setText(UnitUtil.getPriceUnit(vo.getRealDriverOilPrice()));
            } else {
                tvRealOilPay.setText(App.instance.getString(R.string.placeholder));
            }
            if (vo.getRealDriverLNGPrice() != null) {
                tvRealGasPay.setText(UnitUtil.getPriceUnit(vo.getRealDriverLNGPrice()));
            } else {
                tvRealGasPay.setText(App.instance.getString(R.string.placeholder));
            }
        } else if ("02".equals(vo.getBusinessType())) {
            // Business type "02" shows only the staged-payment block, with its own insurance price
            // row and per-stage amounts and statuses.
            rlYs.setVisibility(View.GONE);
            rlDZ_oil.setVisibility(View.GONE);
            rlLD.setVisibility(View.VISIBLE);
            if (vo.getInsurancePrice() != null) {
                tvInsurancePrice2.setText(UnitUtil.getPriceUnit(String.valueOf(vo.getInsurancePrice())));
            } else {
                tvInsurancePrice2.setText(App.instance.getString(R.string.placeholder));
            }

            // Unlike the other rows, a null oil or LNG payment leaves the text untouched rather
            // than showing the placeholder.
            if (vo.getOilPayment() != null) {
                tvRealOilPay2.setText(UnitUtil.getPriceUnit(String.valueOf(vo.getOilPayment())));
            }
            if (vo.getLngPayment() != null) {
                tvRealGasPay2.setText(UnitUtil.getPriceUnit(String.valueOf(vo.getLngPayment())));
            }
            // Each payment status equal to 2 shows the order_list_status_6 text; any other value
            // shows the order_list_status_8 text.
            if (vo.getOilPaymentStatus() == 2) {
                tvRealOilPay2Status.setText(App.instance.getString(R.string.order_list_status_6));
            } else {
                tvRealOilPay2Status.setText(App.instance.getString(R.string.order_list_status_8));
            }
            if (vo.getLngPaymentStatus() == 2) {
                tvRealGasPay2Status.setText(App.instance.getString(R.string.order_list_status_6));
            } else {
                tvRealGasPay2Status.setText(App.instance.getString(R.string.order_list_status_8));
            }

            if (vo.getFirstPayment() != null) {
                tvFirstPayment.setText(UnitUtil.getPriceUnit(vo.getFirstPayment()));
            } else {
                tvFirstPayment.setText(App.instance.getString(R.string.placeholder));
            }

            if (vo.getArrivePayment() != null) {
                tvArrivePayment.setText(UnitUtil.getPriceUnit(vo.getArrivePayment()));
            } else {
                tvArrivePayment.setText(App.instance.getString(R.string.placeholder));
            }

            if (vo.getReceiptPayment() != null) {
                tvReceiptPayment.setText(UnitUtil.getPriceUnit(vo.getReceiptPayment()));
            } else {
                tvReceiptPayment.setText(App.instance.getString(R.string.placeholder));
            }

            if (vo.getFirstPaymentStatus() == 2) {
                tvFirstPaymentStatus.setText(App.instance.getString(R.string.order_list_status_6));
            } else {
                tvFirstPaymentStatus.setText(App.instance.getString(R.string.order_list_status_8));
            }
            if (vo.getArrivePaymentStatus() == 2) {
                tvArrivePaymentStatus.setText(App.instance.getString(R.string.order_list_status_6));
            } else {
                tvArrivePaymentStatus.setText(App.instance.getString(R.string.order_list_status_8));
            }
            if (vo.getReceiptPaymentStatus() == 2) {
                tvReceiptPaymentStatus.setText(App.instance.getString(R.string.order_list_status_6));
            } else {
                tvReceiptPaymentStatus.setText(App.instance.getString(R.string.order_list_status_8));
            }
        }
        // System source "6" shows the summed detention price, converted with String.valueOf. Every
        // other source shows the vehiclePressingFee string, with the placeholder used when the
        // chosen value is null.
        if ("6".equals(vo.getSysSource())) {
            if (vo.getVehiclePressingSumPrice() != null) {
                tvDetentionCharge.setText(UnitUtil.getPriceUnit(String.valueOf(vo.getVehiclePressingSumPrice())));
            } else {
                tvDetentionCharge.setText(App.instance.getString(R.string.placeholder));
            }
        } else {
            if (vo.getVehiclePressingFee() != null) {
                tvDetentionCharge.setText(UnitUtil.getPriceUnit(vo.getVehiclePressingFee()));
            } else {
                tvDetentionCharge.setText(App.instance.getString(R.string.placeholder));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every collected permission subscription that is still active, so their
        // consumers cannot run against a destroyed activity.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 启动高德导航
     */
    private void startAmapNavi() {
        // Does nothing unless all four coordinates are above 0, because -1 marks a value that has
        // not been resolved yet. When they are, it opens the AMap route page for driving with no
        // waypoint and with built-in voice enabled.
        if (startLatitude > 0 && startLongitude > 0 && endLatitude > 0 && endLongitude > 0) {
            LatLng start = new LatLng(startLatitude, startLongitude);
            LatLng end = new LatLng(endLatitude, endLongitude);
            AmapNaviParams params = new AmapNaviParams(new Poi(startPoiName, start, ""), null, new Poi(endPoiName, end, ""), AmapNaviType.DRIVER);
            params.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, new EmptyNaviInfoCallback());
        }
    }

    /**
     * Shared between startNavi and the asynchronous geocode and POI callbacks. Each callback fills
     * one side, and the navigation check runs again after it does.
     */
    double startLatitude, endLatitude, startLongitude, endLongitude;

    /**
     * 启动三方导航
     */
    private void startNavi() {
        // Resetting to -1 on every tap ensures that coordinates or names from an earlier tap are
        // never reused.
        startLatitude = -1;
        endLatitude = -1;
        startLongitude = -1;
        endLongitude = -1;
        startPoiName = "";
        endPoiName = "";

        //起点经纬度 -1：初始状态  >0 正常值
        if (orderDetail.getStartAddressLatitude() > 0 && orderDetail.getStartAddressLongitude() > 0) {
            startLatitude = orderDetail.getStartAddressLatitude();
            startLongitude = orderDetail.getStartAddressLongitude();
            startPoiName = orderDetail.getMapStartAddress();
        } else {
            // Without a detailed address, the county-level address is geocoded with its county
            // code; with one, a POI search on the detail is used. The place name is set straight
            // away, while the coordinates arrive later.
            if (TextUtils.isEmpty(orderDetail.getStartAddressDetail())) {
                //根据区县地址获取经纬度
                geocodeAddress(orderDetail.getStartAddress(), orderDetail.getStartCountyCode(), 0);
                startPoiName = orderDetail.getStartAddress();
            } else {
                //根据详细地址搜索POI经纬度
                searchPoiAddress(orderDetail.getStartAddressDetail(), 0);
                startPoiName = orderDetail.getStartAddressDetail();
            }
        }

        //终点经纬度 -1：初始状态  >0 正常值
        if (orderDetail.getEndAddressLatitude() > 0 && orderDetail.getEndAddressLongitude() > 0) {
            endLatitude = orderDetail.getEndAddressLatitude();
            endLongitude = orderDetail.getEndAddressLongitude();
            endPoiName = orderDetail.getMapEndAddress();
        } else {
            if (TextUtils.isEmpty(orderDetail.getEndAddressDetail())) {
                //根据区县地址获取经纬度
                geocodeAddress(orderDetail.getEndAddress(), orderDetail.getEndCountyCode(), 1);
                endPoiName = orderDetail.getEndAddress();
            } else {
                //根据详细地址搜索POI经纬度
                searchPoiAddress(orderDetail.getEndAddressDetail(), 1);
                endPoiName = orderDetail.getEndAddressDetail();
            }
        }
        // Above API 23, startAmapNavi is tried at once and returns without effect while any search
        // is pending; the search callback then launches it. At API 23 or lower, the chooser opens
        // here only when both sides were already resolved from the detail.
        if (Build.VERSION.SDK_INT > 23) {
            startAmapNavi();
        } else if (startLatitude > 0 && startLongitude > 0 && endLatitude > 0 && endLongitude > 0) {
            showNaviChooser();
        }
    }

    /**
     * 展示地图导航选择器
     */
    private void showNaviChooser() {
        // Lists only the navigation apps that MapNavigator reports as installed. When none is
        // found, a single "no app" entry is shown that matches no branch below, so choosing it
        // does nothing.
        List<String> items = new ArrayList<>();
        if (MapNavigator.isBaiduMapInstalled()) {
            items.add(getResources().getString(R.string.oil_navi_baidu));
        }
        if (MapNavigator.isGdMapInstalled()) {
            items.add(getResources().getString(R.string.oil_navi_amap));
        }
        if (MapNavigator.isTencentMapInstalled()) {
            items.add(getResources().getString(R.string.oil_navi_tencent));
        }
        if (items.size() == 0) {
            items.add(getResources().getString(R.string.oil_navi_null));
        }
        PopUtils popUtils = new PopUtils();
        popUtils.showBottomPops(activity, items, null, activity.findViewById(android.R.id.content),
                (ViewGroup) activity.findViewById(android.R.id.content), null, new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String s) {
                        // The chosen entry is matched by comparing its text with each resource
                        // string. Any exception thrown while opening the chosen app is printed and
                        // otherwise ignored.
                        try {
                            if (s != null && s.equals(getResources().getString(R.string.oil_navi_baidu))) {
                                MapNavigator.openBaiDuNavi(activity, startLatitude, startLongitude, startPoiName, endLatitude, endLongitude, endPoiName);
                            } else if (s != null && s.equals(getResources().getString(R.string.oil_navi_amap))) {
                                MapNavigator.openGaoDeNavi(activity, startLatitude, startLongitude, startPoiName, endLatitude, endLongitude, endPoiName);
                            } else if (s != null && s.equals(getResources().getString(R.string.oil_navi_tencent))) {
                                MapNavigator.openTencentMap(activity, startLatitude, startLongitude, startPoiName, endLatitude, endLongitude, endPoiName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 地址编码地址搜索经纬度
     * pointType：0 起点  1 终点
     */
    private void geocodeAddress(String address, final String city, final int pointType) {
        // A pointType of 0 fills the start coordinates and any other value fills the end
        // coordinates. An AMapException raised while building or starting the search is printed,
        // and the coordinates then stay at -1.
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // Only the first geocode result is used. A null or empty result leaves that
                    // side at -1, so the check below never launches navigation.
                    if (geocodeResult != null) {
                        List<GeocodeAddress> addresses = geocodeResult.getGeocodeAddressList();
                        if (addresses != null && addresses.size() > 0) {
                            GeocodeAddress geocodeAddress = addresses.get(0);
                            if (pointType == 0) {
                                startLatitude = geocodeAddress.getLatLonPoint().getLatitude();
                                startLongitude = geocodeAddress.getLatLonPoint().getLongitude();
                            } else {
                                endLatitude = geocodeAddress.getLatLonPoint().getLatitude();
                                endLongitude = geocodeAddress.getLatLonPoint().getLongitude();
                            }
                        }
                    }
                    // Each finished search repeats the all-four-positive check. When both sides
                    // need a search, the first callback to finish still sees the other side at -1
                    // and does nothing, and the second one launches.
                    if (startLatitude > 0 && startLongitude > 0 && endLatitude > 0 && endLongitude > 0) {
                        if (Build.VERSION.SDK_INT > 23) {
                            startAmapNavi();
                        } else {
                            showNaviChooser();
                        }
                    }
                }
            });
            // The county code is passed as the query's city argument, which narrows the search
            // area.
            GeocodeQuery query = new GeocodeQuery(address, city);
            geocoderSearch.getFromLocationNameAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据详细地址搜索POI经纬度
     * pointType：0 起点  1 终点
     */
    private void searchPoiAddress(String address, final int pointType) {
        // The search is restricted to the county code of the matching side. When that code is
        // null, the area is left as an empty string.
        String code = "";
        if (pointType == 0 && orderDetail.getStartCountyCode() != null) {
            code = orderDetail.getStartCountyCode();
        } else if (pointType == 1 && orderDetail.getEndCountyCode() != null) {
            code = orderDetail.getEndCountyCode();
        }
        PoiSearch.Query query;
        if (TextUtils.isEmpty(address)) {
            query = new PoiSearch.Query("", "", "");
        } else {
            query = new PoiSearch.Query(address, "", code);
        }
        // A page size of 1 on page 1 limits the search to a single hit, the first POI, which the
        // callback uses.
        query.setPageSize(1);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // A null result or an empty POI list leaves that side at -1, so navigation
                    // does not start from this search.
                    if (poiResult != null && poiResult.getPois().size() > 0) {
                        Logger.d("poiResult:"+ poiResult.getPois());
                        if (pointType == 0) {
                            startLatitude = poiResult.getPois().get(0).getLatLonPoint().getLatitude();
                            startLongitude = poiResult.getPois().get(0).getLatLonPoint().getLongitude();
                        } else {
                            endLatitude = poiResult.getPois().get(0).getLatLonPoint().getLatitude();
                            endLongitude = poiResult.getPois().get(0).getLatLonPoint().getLongitude();
                        }
                    }
                    if (startLatitude > 0 && startLongitude > 0 && endLatitude > 0 && endLongitude > 0) {
                        if (Build.VERSION.SDK_INT > 23) {
                            startAmapNavi();
                        } else {
                            showNaviChooser();
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llWeightPaperDetail)
    public void onWeightPaperDetailClick(View view) {
        // This row is visible only for business type "03" after the detail has loaded. With no
        // short-transport records, a toast is shown instead of opening the screen.
        if (orderDetail.getWlWaybillShortTransportVos() == null || orderDetail.getWlWaybillShortTransportVos().size() == 0) {
            showToast(R.string.waybill_weight_paper_detail_isnull);
        } else {
            // Passes the status, both photo lists, the goods unit and the short-transport records,
            // with a null shortTransportPhotoType sent as 0.
            ARouter.getInstance().build("/logis_app/WeightPaperDetailActivity")
                    .withInt("status", orderDetail.getStatus())
                    .withParcelableArrayList("loadingPhotos", orderDetail.getLoadingPhotos())
                    .withParcelableArrayList("unloadPhotos", orderDetail.getUnloadPhotos())
                    .withInt("shortTransportPhotoType", (orderDetail.getShortTransportPhotoType() == null ? 0 : orderDetail.getShortTransportPhotoType()))
                    .withString("goodsUnit", orderDetail.getGoodsUnit())
                    .withParcelableArrayList("waybillShortTransportVos", orderDetail.getWlWaybillShortTransportVos())
                    .navigation();
        }
    }
}
