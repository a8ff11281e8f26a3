/*
 * Shows the detail of one goods source for a driver, in grab-order mode (biddingFlag 0) or bidding
 * mode (biddingFlag 1). initView picks the title and the visible fee rows by mode, then asks the
 * presenter for the goods detail by goodsId, and getGoodsSuccess fills the sender, receiver, goods
 * and fee fields from that reply. Tapping confirm asks the presenter for the order detail by the
 * orderId held in goodList, and getDetailSuccess opens RecOrderActivity or QuotedPriceActivity by
 * the same flag. A Message2 of type 8193 on the EventBus closes the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.GoodSrcDetailPresenter;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.view.GoodsDetailView;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.winspread.base.app.App;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：货源抢单详情
 */
@Route(path = "/logis_app/GoodSrcDetailActivity")
public class GoodSrcDetailActivity extends MBaseActivity<GoodSrcDetailPresenter> implements GoodsDetailView {
    /**
     * Injected from the "goodList" extra; its goods supply the goodsId for the detail request and
     * its order status supplies the orderId used on confirm.
     */
    @Autowired(name = "goodList")
    GoodVo.ListBean goodList;
    /**
     * 0 selects grab-order and 1 bidding; any other nonzero value still gets the bidding title but
     * changes no rows and routes nowhere after confirm.
     */
    @Autowired(name = "biddingFlag")
    int biddingFlag;

    /**
     * Taken first from goodList in initView, then replaced by the fetched goods in
     * getGoodsSuccess; forwarded as "good" in bidding mode.
     */
    GoodVo.ListBean.GoodsBean goods;
    /**
     * Set only by getGoodsSuccess, so it stays null if that reply never arrives and is then
     * forwarded as null under "orderStatusBean".
     */
    GoodVo.ListBean.OrderStatusBean orderStatus;

    @BindView(R.id.tvGoodName)
    TextView tvGoodName;                //货品名
    @BindView(R.id.rlConversionRate)
    RelativeLayout rlConversionRate;
    @BindView(R.id.tvConversionRate)
    TextView tvConversionRate;          //货品换算率
    @BindView(R.id.rlGoodsPrice)
    RelativeLayout rlGoodsPrice;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;              //货品预估单价
    @BindView(R.id.tvCargo)
    TextView tvCargo;                   //货损
    @BindView(R.id.tvPrice)
    TextView tvPrice;                   //运杂费
    @BindView(R.id.tvLoadPrice)
    TextView tvLoadPrice;               //装车费用
    @BindView(R.id.tvUnLoadPrice)
    TextView tvUnLoadPrice;             //卸车费用
    @BindView(R.id.tvSendName)
    TextView tvSendName;                //发货人
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;               //发货人电话
    @BindView(R.id.tvSendAddress)
    TextView tvSendAddress;             //发货地址
    @BindView(R.id.tvRecName)
    TextView tvRecName;                 //收货人
    @BindView(R.id.tvRecPhone)
    TextView tvRecPhone;                //收货人电话
    @BindView(R.id.tvRecAddress)
    TextView tvRecAddress;              //收货地址
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;                 //确认接单
    @BindView(R.id.rlRationalCargo)
    RelativeLayout rlRationalCargo;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.llLoadPrice)
    LinearLayout llLoadPrice;
    @BindView(R.id.llUnLoadPrice)
    LinearLayout llUnLoadPrice;
    /**
     * Its text switches between estimated tonnage and conversion rate depending on the goods unit.
     */
    @BindView(R.id.tvConversionRateTitle)
    TextView tvConversionRateTitle;     //货品换算率/预估吨数

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_good_src_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GoodSrcDetailPresenter();
        mPresenter.attachView(this,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Only 0 gets the plain detail title; every other value gets the bidding title.
        if(biddingFlag == 0){
            setTitle(R.string.good_src_detail);
        }else {
            setTitle(R.string.main_bidding_good_src_title);
        }
        if(goodList != null){
            goods = goodList.getGoods();
            goodList.getGoodsOfferDetail();
        }
        // With no goodList or no goods, no request is made and the fields keep their layout
        // defaults.
        if(goods != null) {
            mPresenter.getGoodsDetail(goods.getGoodsId());
        }

        //0表示抢单，隐藏竞价相关信息，1：表示竞价，隐藏抢单相关信息
        if(biddingFlag == 0){
            // Grab-order mode shows the freight, loading and unloading fee rows.
            tvConfirm.setText(getResources().getString(R.string.good_src_rec_order));
            llPrice.setVisibility(View.VISIBLE);
            llLoadPrice.setVisibility(View.VISIBLE);
            llUnLoadPrice.setVisibility(View.VISIBLE);
        }else if(biddingFlag == 1){
            //竞价
            tvConfirm.setText(getResources().getString(R.string.good_src_bidding));
            // Bidding mode hides the same three fee rows.
            llPrice.setVisibility(View.GONE);
            llLoadPrice.setVisibility(View.GONE);
            llUnLoadPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so finish() runs safely here. Only Message2 type 8193
     * closes this screen and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
        if (event instanceof Message2) {
            if (((Message2) event).getMessageType() == 8193) {
                finish();
            }
        }
    }

    @Override
    public void getGoodsSuccess(GoodVo.ListBean goodList) {
        // A null reply or a reply without goods leaves the screen as it was.
        if(goodList != null && goodList.getGoods() != null) {
            this.goods = goodList.getGoods();
            orderStatus = goodList.getOrderStatus();
            // A null or empty name shows the placeholder string.
            tvSendName.setText(TextUtils.isEmpty(goods.getDeliveryUser()) ? App.instance.getString(R.string.placeholder) : goods.getDeliveryUser());       //发货人
            // Both phone numbers are shown only after passing through HideDataUtil.hidePhoneNo.
            tvSendPhone.setText(HideDataUtil.hidePhoneNo(goods.getDeliveryMobile()));      //发货人电话
            String sendAddressInfo;
            // The placeholder is used only when both parts are empty; otherwise a null part
            // becomes "" so the format never prints "null", e.g. address "A" with null detail
            // formats as (pattern, "A", "").
            if(TextUtils.isEmpty(goods.getStartAddress()) && TextUtils.isEmpty(goods.getStartAddressDetail())){
                sendAddressInfo = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder),"");
            }else {
                sendAddressInfo = String.format(getResources().getString(R.string.good_src_send_address), goods.getStartAddress() == null ? "" : goods.getStartAddress(), goods.getStartAddressDetail() == null ? "" : goods.getStartAddressDetail());
            }
            tvSendAddress.setText(sendAddressInfo);    //发货人地址

            tvRecName.setText(TextUtils.isEmpty(goods.getReceiptUser())?App.instance.getString(R.string.placeholder):goods.getReceiptUser());         //收货人
            tvRecPhone.setText(HideDataUtil.hidePhoneNo(goods.getReceiptMobile()));         //收货人电话
            String recAddressInfo;
            if(TextUtils.isEmpty(goods.getEndAddress()) && TextUtils.isEmpty(goods.getEndAddressDetail())){
                // The receiving address reuses the good_src_send_address pattern with the same
                // empty and null handling.
                recAddressInfo = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder),"");
            }else {
                recAddressInfo = String.format(getResources().getString(R.string.good_src_send_address), goods.getEndAddress() == null ? "" : goods.getEndAddress(), goods.getEndAddressDetail() == null ? "" : goods.getEndAddressDetail());
            }
            tvRecAddress.setText(recAddressInfo);      //收货人地址

            tvGoodName.setText(goods.getGoodsName());            //货品名
            String goodsUnit = goods.getGoodsUnit();


            // Unit "01" shows the rational cargo row, and any other unit shows the conversion rate
            // row; the goods price row is set to GONE in both branches.
            if ("01".equals(goodsUnit)) {
                rlRationalCargo.setVisibility(View.VISIBLE);
                rlConversionRate.setVisibility(View.GONE);
                rlGoodsPrice.setVisibility(View.GONE);
            }else{
                rlRationalCargo.setVisibility(View.GONE);
                rlConversionRate.setVisibility(View.VISIBLE);
                rlGoodsPrice.setVisibility(View.GONE);
            }

            //单位为"02"时显示预估吨数，否则显示货品换算率
            if ("02".equals(goodsUnit)) {
                tvConversionRateTitle.setText(getResources().getString(R.string.goods_src_goods_conversion_rate1));        //预估吨数
                // Tonnage and conversion rate both go through toString into getWeightFormat, with
                // the placeholder when the value is null.
                if(goods.getEstimateLoadTonnage() != null) {
                    tvConversionRate.setText(UnitUtil.getWeightFormat(goods.getEstimateLoadTonnage().toString()));
                }else{
                    tvConversionRate.setText(App.instance.getString(R.string.placeholder));
                }
            }else{
                tvConversionRateTitle.setText(getResources().getString(R.string.goods_src_goods_conversion_rate));          //货品换算率
                if(goods.getConversionRate() != null) {
                    tvConversionRate.setText(UnitUtil.getWeightFormat(goods.getConversionRate().toString()));           //转换率
                }else{
                    tvConversionRate.setText(App.instance.getString(R.string.placeholder));
                }
            }

            if(goods.getGoodsUnitPrice() != null) {
                // Built as the formatted price, "/", and the unit label for goodsUnit.
                tvGoodsPrice.setText(UnitUtil.getPriceUnit(goods.getGoodsUnitPrice()) + "/" + UnitUtil.getGoodsUnit(goodsUnit));   //货品预估单价
            }else{
                tvGoodsPrice.setText(App.instance.getString(R.string.placeholder));
            }
            if(goods.getCargo() != null) {
                // The damage text depends on the cargo value, the goods unit and the cargo's own
                // unit together.
                tvCargo.setText(UnitUtil.getDamageUnit(goods.getCargo(), goodsUnit, goods.getCargoUnit()));  //货损
            }else{
                tvCargo.setText(App.instance.getString(R.string.placeholder));
            }
            // Freight follows the same price/unit form as the goods price, with the placeholder
            // when the price is null or empty.
            tvPrice.setText(TextUtils.isEmpty(goods.getPrice()) ? App.instance.getResources().getString(R.string.placeholder) : UnitUtil.getPriceUnit(goods.getPrice()) + "/" + UnitUtil.getGoodsUnit(goodsUnit));               //运杂费
            // Loading and unloading prices have no placeholder fallback, so empty values are
            // formatted by getPriceUnit as they come.
            tvLoadPrice.setText(UnitUtil.getPriceUnit(goods.getLoadingPrice()));//装车费用
            tvUnLoadPrice.setText(UnitUtil.getPriceUnit(goods.getUnloadingPrice()));//卸车费用
        }
    }

    @Override
    public void getDetailSuccess(OrderDetailVo orderDetailVo) {
        // The grab-order path forwards the whole order detail plus fromGoodsSrc true; the bidding
        // path ignores orderDetailVo and forwards goods, goodList and orderStatus instead.
        if(biddingFlag == 0) {
            //抢单
            ARouter.getInstance().build("/logis_app/RecOrderActivity").withParcelable("orderDetailVo", orderDetailVo).withBoolean("fromGoodsSrc", true).navigation();
        }else if(biddingFlag == 1) {
            //竞价
            ARouter.getInstance().build("/logis_app/QuotedPriceActivity").withParcelable("good", goods).withParcelable("goodList", goodList).withParcelable("orderStatusBean", orderStatus).navigation();
        }
    }


    @OnClick(R.id.tvConfirm)
    public void onRecOrderClick(View view) {
        // The tap does nothing unless goodList carries an order status with a non-null orderId.
        if(goodList != null && goodList.getOrderStatus() != null) {
            //抢单
            GoodVo.ListBean.OrderStatusBean orderStatus = goodList.getOrderStatus();
            if(orderStatus.getOrderId() != null){
                mPresenter.getDetail(orderStatus.getOrderId());
            }
        }
    }
}
