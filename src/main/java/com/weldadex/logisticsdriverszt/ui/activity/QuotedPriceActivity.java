/*
 * Shows one bidding cargo item and lets the driver submit or revise a freight quote for it. The
 * Autowired fields arrive as Intent extras. setData copies them into the bound views and seeds the
 * offer id, the order id and the selected vehicle, and initView runs it before installing the
 * amount filters. Tapping the vehicle or trailer rows opens selection screens whose results come
 * back through onActivityResult, which replaces or amends selectedVehicle and handCarSelected. The
 * confirm button hands goodsBean, selectedVehicle, offerId, the two typed amounts and
 * handCarSelected to BiddingPresenter2.bidding, so whatever those fields hold at the tap is what
 * gets sent.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.BiddingPresenter2;
import com.weldadex.logisticsdriverszt.view.QuotedPriceView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.logisticsdriverszt.widget.AutoTextView;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

/**
 * desc: 货源竞价
 */

@Route(path = "/logis_app/QuotedPriceActivity")
public class QuotedPriceActivity extends MBaseActivity<BiddingPresenter2> implements QuotedPriceView {
    @BindView(R.id.tvQuotedState) TextView tvQuotedState; //货盘竞价状态
    @BindView(R.id.tvQuotedTime) TextView tvQuotedTime; //下单信息 报价日期
    @BindView(R.id.tvSendCar) TextView tvSendCar; //发货方车辆信息
    @BindView(R.id.tvSendName) TextView tvSendName; //发货方姓名
    @BindView(R.id.tvSendPhone) TextView tvSendPhone; //发货方电话
    @BindView(R.id.tvSendAddress) TextView tvSendAddress; //发货地址
    @BindView(R.id.tvRecCar) TextView tvRecCar; //收货车辆信息
    @BindView(R.id.tvRecName) TextView tvRecName; //收货方姓名
    @BindView(R.id.tvRecPhone) TextView tvRecPhone; //收货方电话
    @BindView(R.id.tvRecAddress) TextView tvRecAddress; //收货地址
    @BindView(R.id.tvGoodName) TextView tvGoodName; //货物名称
    @BindView(R.id.tvGoodsType) TextView tvGoodsType; //货物类型
    @BindView(R.id.tvSendGoodsUnit) TextView tvSendGoodsUnit; //发货数量单位
    @BindView(R.id.tvCargo) TextView tvCargo; //公路损耗
    @BindView(R.id.tvGoodsUnitPrice) TextView tvGoodsUnitPrice; //当前货物价格
    @BindView(R.id.tvCarType) TextView tvCarType; //车型要求
    @BindView(R.id.tvCarLength) TextView tvCarLength; //车长要求
    @BindView(R.id.tvLoadPreTime) AutoTextView tvLoadPreTime; //装车时间要求
    @BindView(R.id.tvQuotedMax) TextView tvQuotedMax; //运费报价范围
    @BindView(R.id.tvCar) TextView tvCar; //车牌号信息
    @BindView(R.id.tvHandCar) TextView tvHandCar;//挂车
    @BindView(R.id.etTransUnitPrice) EditText etTransUnitPrice; //及时运费
    @BindView(R.id.tvTransUnitPriceTitle) TextView tvTransUnitPriceTitle;//运费报价范围标题
    @BindView(R.id.tvConfirm) TextView tvConfirm; //报价
    @BindView(R.id.etArrivePayment) EditText etArrivePayment; //到付金额
    @BindView(R.id.rlLDPayment) RelativeLayout rlLDPayment;
    @BindView(R.id.rlHandCar) RelativeLayout rlHandCar;
    @BindView(R.id.tvTransUnit) TextView tvTransUnit;
    @BindView(R.id.llTransUnitPrice) LinearLayout llTransUnitPrice;

    /**
     * Filled from the extra "goodList"; its goodsOfferDetail, when present, carries earlier offer
     * values (driver price, arrive payment, truck and trailer) that prefill the form.
     */
    @Autowired(name = "goodList") GoodVo.ListBean goodListBean;
    @Autowired(name = "good") GoodVo.ListBean.GoodsBean goodsBean; //货源信息
    @Autowired(name = "orderStatusBean") GoodVo.ListBean.OrderStatusBean orderStatusBean;// 货源状态信息，包含订单编号


    // 报价信息
    private String orderId, offerId;
    GoodVo.ListBean.GoodsOfferDetailBean goodsOfferDetail;
    /**
     * The vehicle sent with the bid. setData builds it from the offer detail, a vehicle pick
     * replaces it wholesale, and a trailer pick adds a trailer id and number to it.
     */
    private VehicleVo.ListBean selectedVehicle; // 选择的车辆
    /**
     * True only while the chosen vehicle's type name contains "牵引车", which is also exactly when
     * the trailer row is visible; it is passed to bidding as the last argument.
     */
    boolean handCarSelected = false;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_quoted_price;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    /**
     * Runs once from initView. Each block is skipped when its extra is null, which leaves the
     * layout defaults in place.
     */
    private void setData() {
        if (goodListBean != null) {
            goodsOfferDetail = goodListBean.getGoodsOfferDetail();
            if (orderStatusBean != null) {
                orderId = orderStatusBean.getOrderId();
            }
            if (goodsOfferDetail != null) {
                offerId = goodsOfferDetail.getId();
                tvCar.setText(AESOperator.decryptECB(goodsOfferDetail.getTruckNo()));
                // Only built when no vehicle is set yet, so an already chosen vehicle is not
                // overwritten; it carries just the truck id and number, plus the trailer id set
                // below.
                if (selectedVehicle == null) {
                    selectedVehicle = new VehicleVo.ListBean();
                    selectedVehicle.setTruckId(goodsOfferDetail.getTruckId());
                    selectedVehicle.setTruckNo(goodsOfferDetail.getTruckNo());
                }
                // Prefills the earlier offer amounts. This happens before initView installs the
                // input filters, so these values are not run through them.
                etArrivePayment.setText(goodsOfferDetail.getDriverOfferArrivePayment());
                etTransUnitPrice.setText(goodsOfferDetail.getDriverOfferPrice());
                // Uses the same test as the vehicle-pick result: a type name containing "牵引车"
                // shows the trailer row and sets handCarSelected; any other name hides the row and
                // clears the flag.
                if (!TextUtils.isEmpty(goodsOfferDetail.getVehicleTypeName()) && goodsOfferDetail.getVehicleTypeName().contains("牵引车")) {
                    rlHandCar.setVisibility(View.VISIBLE);
                    handCarSelected = true;
                    tvHandCar.setText(AESOperator.decryptECB(goodsOfferDetail.getTrailerNo()));
                    if (selectedVehicle != null) {
                        selectedVehicle.setTrailerId(goodsOfferDetail.getTrailerId());
                    }
                } else {
                    handCarSelected = false;
                    rlHandCar.setVisibility(View.GONE);
                }
            }
        }
        if (goodsBean != null) {
            // Business type "01" shows the unit-price input and its title and hides the
            // arrive-payment row, while "02" does the reverse. Any other value, or null, leaves
            // visibility as laid out.
            if ("01".equals(goodsBean.getBusinessType())) {
                llTransUnitPrice.setVisibility(View.VISIBLE);
                tvTransUnitPriceTitle.setVisibility(View.VISIBLE);
                rlLDPayment.setVisibility(View.GONE);
            } else {
                if ("02".equals(goodsBean.getBusinessType())) {
                    llTransUnitPrice.setVisibility(View.GONE);
                    rlLDPayment.setVisibility(View.VISIBLE);
                    tvTransUnitPriceTitle.setVisibility(View.GONE);
                }
            }
            Resources resource = getResources();
            //货盘报价时间
            tvQuotedTime.setText(TextUtils.isEmpty(goodsBean.getPublishTime()) ? resource.getString(R.string.placeholder) : goodsBean.getPublishTime());

            String placeholder = resource.getString(R.string.placeholder); //占位符
            tvSendName.setText(TextUtils.isEmpty(goodsBean.getDeliveryUser()) ? App.instance.getString(R.string.placeholder) : goodsBean.getDeliveryUser()); //发货方姓名
            tvSendPhone.setText(HideDataUtil.hidePhoneNo(goodsBean.getDeliveryMobile())); //发货方电话
            // If both address parts are empty, the placeholder fills the first format slot.
            // Otherwise a null part becomes "" so that "null" is never printed; for example, start
            // "A" with a null detail formats as ("A", "").
            String sendAddress = TextUtils.isEmpty(goodsBean.getStartAddress()) && TextUtils.isEmpty(goodsBean.getStartAddressDetail()) ?
                    String.format(resource.getString(R.string.good_src_send_address), placeholder, "") :
                    String.format(resource.getString(R.string.good_src_send_address), goodsBean.getStartAddress() == null ? "" : goodsBean.getStartAddress(),
                            goodsBean.getStartAddressDetail() == null ? "" : goodsBean.getStartAddressDetail()); //拼接发货地址
            tvSendAddress.setText(sendAddress); //发货方地址

            //收货方信息
            tvRecName.setText(TextUtils.isEmpty(goodsBean.getReceiptUser()) ? App.instance.getString(R.string.placeholder) : goodsBean.getReceiptUser());
            tvRecPhone.setText(HideDataUtil.hidePhoneNo(goodsBean.getReceiptMobile()));
            String recAddress = (TextUtils.isEmpty(goodsBean.getEndAddress()) && TextUtils.isEmpty(goodsBean.getEndAddressDetail())) ?
                    String.format(resource.getString(R.string.good_src_send_address), placeholder, "") :
                    String.format(resource.getString(R.string.good_src_send_address), goodsBean.getEndAddress() == null ? "" : goodsBean.getEndAddress(),
                            goodsBean.getEndAddressDetail() == null ? "" : goodsBean.getEndAddressDetail()); //拼接收货地址
            tvRecAddress.setText(recAddress);
            // 货物信息
            tvGoodName.setText(goodsBean.getGoodsName()); //货物名称
            String goodsUnit = goodsBean.getGoodsUnit();//货物包装单位
            if (goodsBean.getGoodsUnitPrice() != null) {
                tvGoodsUnitPrice.setText(UnitUtil.getPriceUnit(goodsBean.getGoodsUnitPrice()) + "/" + UnitUtil.getGoodsUnit(goodsUnit)); //包装单位价格
            } else {
                tvGoodsUnitPrice.setText(App.instance.getString(R.string.placeholder));
            }
            // The unit label beside the price input uses the same unit conversion as the price
            // suffix above, so the two always name the same unit.
            tvTransUnit.setText("元/" + UnitUtil.getGoodsUnit(goodsUnit));

            if (!TextUtils.isEmpty(goodsUnit)) {
                //包装单位
                tvSendGoodsUnit.setText(UnitUtil.getGoodsUnit(goodsUnit));
            } else {
                tvSendGoodsUnit.setText(App.instance.getString(R.string.placeholder));
            }
            //公路损耗
            if (goodsBean.getCargo() != null) {
                tvCargo.setText(UnitUtil.getDamageUnit(goodsBean.getCargo(), goodsUnit, goodsBean.getCargoUnit()));
            } else {
                tvCargo.setText(App.instance.getString(R.string.placeholder));
            }
            //货物类型
            if (!TextUtils.isEmpty(goodsBean.getCargoName()))
                tvGoodsType.setText(goodsBean.getCargoName());
            else tvGoodsType.setText(App.instance.getString(R.string.placeholder));

            //车型车长
            tvCarType.setText(TextUtils.isEmpty(goodsBean.getVehicleTypeName()) ? App.instance.getResources().getString(R.string.placeholder) : goodsBean.getVehicleTypeName());
            tvCarLength.setText(TextUtils.isEmpty(goodsBean.getVehicleLengthName()) ? App.instance.getResources().getString(R.string.placeholder) : goodsBean.getVehicleLengthName());
            //装车时间段
            tvLoadPreTime.setText(!TextUtils.isEmpty(goodsBean.getLoadTimeStart()) ? (goodsBean.getLoadTimeStart() + "-" + (!TextUtils.isEmpty(goodsBean.getLoadTimeEnd()) ? goodsBean.getLoadTimeEnd() : "")) : "");

            tvQuotedState.setText(UnitUtil.getBindingPriceState(goodsBean.getBiddingGoodsStatus()));
            //报价范围
            tvQuotedMax.setText(goodsBean.getPriceCap() + "元");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handler through
        // QuotedPriceActivity_ViewBinding; setData and onViewClicked write to these fields and
        // assume they are set.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        // Creates the presenter and attaches this activity as its view; the confirm case in
        // onViewClicked calls mPresenter directly, so this must have run first.
        mPresenter = new BiddingPresenter2();
        mPresenter.attachView(this, this);
    }

    @Override
    public void quotedPricePriceSuccess() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.quoted_title));
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        reSizeContent();
        // setData writes into almost every bound field, so it must come after the views are bound.
        setData();
        //设置到付和及时运费 精度为小数点后两位
        etArrivePayment.setFilters(new InputFilter[]{new InputFilterMinMax(0.01D, 99999.99D, 2)});
        etTransUnitPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.01D, 99999.99D, 2)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act only on RESULT_OK with non-null data, so a cancelled picker leaves the
        // current vehicle and trailer untouched.
        if (requestCode == AppConstants.REQUEST_SELECT_VEHICLE && resultCode == Activity.RESULT_OK) { //选车
            if (data != null) {
                // The picked vehicle replaces selectedVehicle wholesale, so a trailer id copied
                // from the earlier offer is dropped unless the new vehicle carries one.
                VehicleVo.ListBean listBean = data.getParcelableExtra("selListBean");

                if (!TextUtils.isEmpty(listBean.getVehicleTypeName()) && listBean.getVehicleTypeName().contains("牵引车")) {
                    rlHandCar.setVisibility(View.VISIBLE);
                    handCarSelected = true;
                    // An empty trailer number clears the shown trailer instead of passing an empty
                    // value to decryptECB.
                    if (TextUtils.isEmpty(listBean.getTrailerNo())) {
                        tvHandCar.setText("");
                    } else {
                        tvHandCar.setText(AESOperator.decryptECB(listBean.getTrailerNo()));
                    }
                } else {
                    handCarSelected = false;
                    rlHandCar.setVisibility(View.GONE);

                }
                selectedVehicle = listBean;
                tvCar.setText(AESOperator.decryptECB(listBean.getTruckNo()));
            }
        } else if (requestCode == AppConstants.REQUEST_SELECT_HAND_CAR && resultCode == Activity.RESULT_OK) {// 挂车查询
            if (data != null) {
                HandCarVo.ListBean selectList = data.getParcelableExtra("selectListBean");
                // This amends the current vehicle in place, so a vehicle must already be set,
                // either from the offer in setData or from a vehicle pick.
                selectedVehicle.setTrailerId(selectList.getTrailerId());
                selectedVehicle.setTrailerNo(selectList.getTrailerNo());
                tvHandCar.setText(AESOperator.decryptECB(selectedVehicle.getTrailerNo()));
            }
        }
    }

    /**
     * imgbtnBack is an id from the com.m7.imkfsdk resources, not from this app's R.
     */
    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.tvConfirm, R.id.rlHandCar, R.id.rlCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                finish();
                break;
            case R.id.rlCar://车辆档案
                Postcard builder = ARouter.getInstance().build("/logis_app/SelectVehicleActivity");
                // The text shown here was already decrypted when it was set, so it is passed on
                // as it is.
                String vehicle = tvCar.getText().toString().trim();
                // An empty vehicle text is left out of the extras rather than sent as "".
                if (!TextUtils.isEmpty(vehicle)) {
                    builder.withString("vehicle", vehicle);
                }
                // orderId may be null here when no orderStatusBean extra was passed.
                builder.withString("orderId", orderId);
                builder.navigation(activity, AppConstants.REQUEST_SELECT_VEHICLE);
                break;
            case R.id.rlHandCar:// 挂车
                Postcard builderHandCar = ARouter.getInstance().build("/logis_app/SelectHandCarByDriverActivity");
                // driverId is added only when a login with a driver record exists; otherwise the
                // picker opens without it.
                if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
                    builderHandCar.withString("driverId", LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
                }
                if (selectedVehicle != null) {
                    // selectedVehicle keeps the truck number in the form that was stored, so it is
                    // run through decryptECB here; the rlCar case instead reads the already-shown
                    // text.
                    builderHandCar.withString("truckNo", AESOperator.decryptECB(selectedVehicle.getTruckNo()));
                }
                builderHandCar.withBoolean("recOrder", false);
                builderHandCar.navigation(activity, AppConstants.REQUEST_SELECT_HAND_CAR);
                break;
            case R.id.tvConfirm://确认报价
                // The amounts are read as raw text at tap time. The two "0" arguments are fixed
                // literals, and handCarSelected is passed as last set by setData or by the vehicle
                // pick.
                mPresenter.bidding(goodsBean, selectedVehicle, offerId,
                        etTransUnitPrice.getText().toString(), "0", etArrivePayment.getText().toString(), "0", handCarSelected);
                break;
        }
    }
}
