/*
 * Lets the user bid on an order passed in as orderDetailVo: initView fills the labels from the
 * order's goods record, chooses which price rows to show from the business type, and sets input
 * filters on the amount fields. Tapping the vehicle label or its title opens the vehicle picker by
 * route, and onActivityResult stores the picked vehicle in selectedVehicle and shows its truck
 * number. The confirm button reads the four amount fields and hands them, with the order and the
 * selected vehicle, to BiddingPresenter.bidding. orderDetailVo and selectedVehicle are the state
 * these steps share.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.BiddingPresenter;
import com.weldadex.logisticsdriverszt.view.ReminderView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/BiddingActivity")
public class BiddingActivity extends MBaseActivity<BiddingPresenter> implements ReminderView {


    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvCargo)
    TextView tvCargo;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;
    @BindView(R.id.etPrice)
    TextView etPrice;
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
    @BindView(R.id.tvVehicle)
    TextView tvVehicle;
    /**
     * Filled from the "orderDetailVo" Intent extra; if it is null the labels keep their layout
     * defaults and confirm still passes null to the presenter.
     */
    @Autowired(name = "orderDetailVo")
    OrderDetailVo orderDetailVo;

    /**
     * Vehicle returned by the picker; null until a successful pick, and kept unchanged when the
     * picker is cancelled.
     */
    private VehicleVo.ListBean selectedVehicle;
    @BindView(R.id.tvCargoTitle)
    TextView tvCargoTitle;
    @BindView(R.id.tvFirstPaymentTitle)
    TextView tvFirstPaymentTitle;
    @BindView(R.id.etFirstPayment)
    EditText etFirstPayment;
    @BindView(R.id.tvArrivePaymentTitle)
    TextView tvArrivePaymentTitle;
    @BindView(R.id.etArrivePayment)
    EditText etArrivePayment;
    @BindView(R.id.tvReceiptPaymentTitle)
    TextView tvReceiptPaymentTitle;
    @BindView(R.id.etReceiptPayment)
    EditText etReceiptPayment;
    @BindView(R.id.tvPriceUnit)
    TextView tvPriceUnit;
    @BindView(R.id.tvFirstPaymentUnit)
    TextView tvFirstPaymentUnit;
    @BindView(R.id.tvArrivePaymentUnit)
    TextView tvArrivePaymentUnit;
    @BindView(R.id.tvReceiptPaymentUnit)
    TextView tvReceiptPaymentUnit;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.llFirstPayment)
    LinearLayout llFirstPayment;
    @BindView(R.id.llArrivePayment)
    LinearLayout llArrivePayment;
    @BindView(R.id.llReceiptPayment)
    LinearLayout llReceiptPayment;

    /**
     * onConfirmClick calls mPresenter, so the presenter must be created and attached before any
     * click can reach it.
     */
    @Override
    public void initPresenter() {
        mPresenter = new BiddingPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.logis_activity_bidding;
    }

    /**
     * Nothing is loaded here; the screen's data comes only from the injected orderDetailVo.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.good_src_bidding);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The order is rendered once here; nothing in this class renders it again, so later
        // changes to orderDetailVo are not shown.
        getDetailSuccess(orderDetailVo);
    }

    /**
     * Returns without touching any view when the order or its goods record is null, leaving every
     * label and row as the layout declares it.
     */
    private void getDetailSuccess(OrderDetailVo orderDetailVo) {
        if (orderDetailVo == null || orderDetailVo.getGoods() == null) return;
        //详情货源对象
        OrderDetailVo.GoodsBean goodsBean = orderDetailVo.getGoods();

        // setFilters replaces any filters already on a field; price and receipt payment get a
        // lower bound of 0.01 while first and arrival payments start at 0, each with 99999.99 and
        // 2 as the other arguments.
        etPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.01, 99999.99, 2)});
        etFirstPayment.setFilters(new InputFilter[]{new InputFilterMinMax(0d, 99999.99, 2)});
        etArrivePayment.setFilters(new InputFilter[]{new InputFilterMinMax(0d, 99999.99, 2)});
        etReceiptPayment.setFilters(new InputFilter[]{new InputFilterMinMax(0.01, 99999.99, 2)});

        // An empty or null sender name shows the placeholder string, while the phone is set as
        // given.
        tvSendName.setText(TextUtils.isEmpty(goodsBean.getDeliveryUser()) ? App.instance.getString(R.string.placeholder) : goodsBean.getDeliveryUser());
        tvSendPhone.setText(goodsBean.getDeliveryMobile());

        String sendAddress;
        // The placeholder is used only when both address parts are empty; otherwise a null part
        // becomes an empty string, so start "A" with a null detail is formatted as template("A",
        // "").
        if (TextUtils.isEmpty(goodsBean.getStartAddress()) && TextUtils.isEmpty(goodsBean.getStartAddressDetail())) {
            sendAddress = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            sendAddress = String.format(getResources().getString(R.string.good_src_send_address), goodsBean.getStartAddress() == null ? "" : goodsBean.getStartAddress(), goodsBean.getStartAddressDetail() == null ? "" : goodsBean.getStartAddressDetail());
        }
        tvSendAddress.setText(sendAddress);

        tvRecName.setText(TextUtils.isEmpty(goodsBean.getReceiptUser()) ? App.instance.getString(R.string.placeholder) : goodsBean.getReceiptUser());
        tvRecPhone.setText(goodsBean.getReceiptMobile());

        String recAddress;
        if (TextUtils.isEmpty(goodsBean.getEndAddress()) && TextUtils.isEmpty(goodsBean.getEndAddressDetail())) {
            // The receiver address is built from the same send-address template with the same
            // empty and null rules as the sender address.
            recAddress = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            recAddress = String.format(getResources().getString(R.string.good_src_send_address), goodsBean.getEndAddress() == null ? "" : goodsBean.getEndAddress(), goodsBean.getEndAddressDetail() == null ? "" : goodsBean.getEndAddressDetail());
        }
        tvRecAddress.setText(recAddress);

        tvGoodName.setText(goodsBean.getGoodsName());

        String goodsUnit = goodsBean.getGoodsUnit();
        // Price is quoted per goods unit, so its unit label appends UnitUtil's text for goodsUnit,
        // while the three payment rows show only the currency unit.
        tvPriceUnit.setText(getResources().getString(R.string.oil_rmb_unit) + "/" +UnitUtil.getGoodsUnit(goodsUnit));
        tvFirstPaymentUnit.setText(getResources().getString(R.string.oil_rmb_unit));
        tvArrivePaymentUnit.setText(getResources().getString(R.string.oil_rmb_unit));
        tvReceiptPaymentUnit.setText(getResources().getString(R.string.oil_rmb_unit));

        //货物单位不是01时隐藏荷载
        if (!"01".equals(goodsUnit)) {
            tvCargoTitle.setVisibility(View.GONE);
            tvCargo.setVisibility(View.GONE);
        }
        // Cargo text is still set when the cargo row was hidden above; a null cargo shows the
        // placeholder.
        if (goodsBean.getCargo() != null) {
            tvCargo.setText(UnitUtil.getDamageUnit(goodsBean.getCargo(), goodsUnit, Integer.valueOf(goodsBean.getCargoUnit())));
        } else {
            tvCargo.setText(App.instance.getString(R.string.placeholder));
        }

        // Business type 01 shows only the single price row and 02 only the three payment rows; any
        // other value leaves all four rows as the layout declares them.
        if ("01".equals(goodsBean.getBusinessType())) {
            llPrice.setVisibility(View.VISIBLE);
            llFirstPayment.setVisibility(View.GONE);
            llArrivePayment.setVisibility(View.GONE);
            llReceiptPayment.setVisibility(View.GONE);
        } else if ("02".equals(goodsBean.getBusinessType())) {
            llPrice.setVisibility(View.GONE);
            llFirstPayment.setVisibility(View.VISIBLE);
            llArrivePayment.setVisibility(View.VISIBLE);
            llReceiptPayment.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvVehicle, R.id.tvVehicleTitle})
    public void onVehicleClick(View view) {
        // The picker is opened for a result, and its choice comes back in onActivityResult under
        // REQUEST_CODE_SELECT_VEHICLE.
        Postcard postcard = ARouter.getInstance().build("/logis_app/SelectVehicleActivity");
        String vehicle = tvVehicle.getText().toString().trim();
        // A blank label sends no "vehicle" extra; otherwise the label text, passed through
        // AESOperator.decryptECB, goes along.
        if (!TextUtils.isEmpty(vehicle)) {
            postcard.withString("vehicle", AESOperator.decryptECB(vehicle));
        }
        // orderId is sent as null when no order was injected.
        postcard.withString("orderId", orderDetailVo == null ? null : orderDetailVo.getOrderId()).navigation(activity, AppConstants.REQUEST_CODE_SELECT_VEHICLE);
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick(View view) {
        // All four fields are read and trimmed whatever rows are visible, and nothing is checked
        // here, so empty strings and a null selectedVehicle reach the presenter unchanged.
        String price = etPrice.getText().toString().trim();
        String firstPayment = etFirstPayment.getText().toString().trim();
        String arrivePayment = etArrivePayment.getText().toString().trim();
        String receiptPayment = etReceiptPayment.getText().toString().trim();
        mPresenter.bidding(orderDetailVo, selectedVehicle, price, firstPayment, arrivePayment, receiptPayment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries data updates the selection; a cancelled pick keeps
        // the previous vehicle and label.
        if (requestCode == AppConstants.REQUEST_CODE_SELECT_VEHICLE) {
            if (resultCode == RESULT_OK && data != null) {
                VehicleVo.ListBean mSelVehicleBean = data.getParcelableExtra("selListBean");
                selectedVehicle = mSelVehicleBean;
                // The truck number shown here is what onVehicleClick reads back from the label on
                // the next tap.
                tvVehicle.setText(selectedVehicle.getTruckNo());
            }
        }
    }
}
