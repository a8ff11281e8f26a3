/*
 * Screen where a driver reviews an order and accepts it with a chosen vehicle. orderDetail and
 * fromGoodsSrc come from the launch Intent through the generated injector, and the driver comes
 * from the login session in initData. initView renders orderDetail through getDetailSuccess. The
 * vehicle and trailer pickers return their choices through onActivityResult into the shared
 * selectedVehicle bean. Confirm hands orderDetail, selectedVehicle and the auto-tracking switch to
 * the presenter, whose recOrderSuccess callback may start AutoWaybillService and then moves on to
 * the success screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.weldadex.logisticsdriverszt.presenter.RecOrderPresenter;
import com.weldadex.logisticsdriverszt.view.ReceiveOrderView;
import com.weldadex.logisticsdriverszt.ui.service.AutoWaybillService;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.suke.widget.SwitchButton;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.ServiceUtils;
import com.ys.logisticsdriverszt.R;

/**
 * 接单
 */
@Route(path = "/logis_app/RecOrderActivity")
public class RecOrderActivity extends MBaseActivity<RecOrderPresenter> implements ReceiveOrderView {

    /**
     * Views are filled by the generated RecOrderActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;      //货物名称
    @BindView(R.id.tvCargo)
    TextView tvCargo;         //货损
    @BindView(R.id.tvPrice)
    TextView tvPrice;         //运费
    @BindView(R.id.tvLoadPrice)
    TextView tvLoadPrice;     //装货费
    @BindView(R.id.tvUnLoadPrice)
    TextView tvUnLoadPrice;   //卸货费
    @BindView(R.id.tvSendName)
    TextView tvSendName;      //发货人姓名
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;     //发货人手机号
    @BindView(R.id.tvSendAddress)
    TextView tvSendAddress;   //发货地址
    @BindView(R.id.tvRecName)
    TextView tvRecName;       //收货人姓名
    @BindView(R.id.tvRecPhone)
    TextView tvRecPhone;      //收货人手机号
    @BindView(R.id.tvRecAddress)
    TextView tvRecAddress;    //收货地址
    @BindView(R.id.tvVehicle)
    TextView tvVehicle;       //接单车辆
    @BindView(R.id.tvCargoTitle)
    TextView tvCargoTitle;    //货损标题

    @BindView(R.id.tvAccountPeriod)
    TextView tvAccountPeriod; //账期
    @BindView(R.id.rlAuto)
    RelativeLayout rlAuto;    //自动跟踪
    @BindView(R.id.sbAuto)
    SwitchButton sbAuto;      //是否自动跟踪运单状态
    @BindView(R.id.tvHandCarNum)
    TextView tvHandCarNum;    //挂车号
    @BindView(R.id.rlHandCar)
    RelativeLayout rlHandCar; //挂车布局

    /**
     * Its order id goes to the vehicle picker, and the whole object goes to the presenter on
     * confirm.
     */
    @Autowired(name = "orderDetailVo")
    OrderDetailVo orderDetail;

    /**
     * Only picks the title in initView: true shows rec_waybill, and false, which is also the
     * result when the extra is missing, shows scan_qr_code.
     */
    @Autowired(name = "fromGoodsSrc")
    boolean fromGoodsSrc;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no login in the session, driver stays null and the trailer picker opens without a
        // driverId.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null) {
            driver = loginVo.getDriver();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        if (fromGoodsSrc) {
            setTitle(R.string.rec_waybill);
        } else {
            setTitle(R.string.scan_qr_code);
        }
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Fills the screen from the injected order; a null order or one without goods leaves every
        // view at its layout default.
        getDetailSuccess(orderDetail);

    }

    @Override
    public void initPresenter() {
        mPresenter = new RecOrderPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_rec_order;
    }

    @OnClick({R.id.tvVehicleTitle, R.id.tvVehicle})
    public void onVehicleClick(View view) {
        // A non-empty current vehicle text is passed as "vehicle"; the choice comes back in
        // onActivityResult under REQUEST_SELECT_VEHICLE.
        Postcard routeBuilder = ARouter.getInstance().build("/logis_app/SelectVehicleActivity");
        String vehicle = tvVehicle.getText().toString().trim();
        if (!TextUtils.isEmpty(vehicle)) {
            routeBuilder.withString("vehicle", vehicle);
        }
        routeBuilder.withString("orderId", orderDetail.getOrderId()).navigation(activity, AppConstants.REQUEST_SELECT_VEHICLE);
    }

    @OnClick({R.id.tvConfirm, R.id.rlHandCar})
    public void onConfirmClick(View view) {
        // One handler serves both the trailer row and the confirm button, so the view id picks the
        // branch.
        int id = view.getId();
        if (id == R.id.rlHandCar) {
            //选择挂车
            Postcard routeBuilder = ARouter.getInstance().build("/logis_app/SelectHandCarByDriverActivity");
            if (driver != null) {
                routeBuilder.withString("driverId", driver.getDriverId());
            }
            if (selectedVehicle != null) {
                // Truck numbers are kept encrypted in the vehicle bean and are decrypted before
                // being sent as "truckNo"; with no vehicle chosen, no truck number is sent.
                routeBuilder.withString("truckNo", AESOperator.decryptECB(selectedVehicle.getTruckNo()));
            }
            routeBuilder.withBoolean("recOrder", true);
            routeBuilder.navigation(activity, AppConstants.REQUEST_SELECT_HAND_CAR);
        } else if (id == R.id.tvConfirm) {
            // selectedVehicle is still null if no vehicle was picked; the switch state decides
            // whether auto-tracking is requested.
            mPresenter.recOrder(orderDetail, selectedVehicle, sbAuto.isChecked());
        }
    }

    @Override
    public void recOrderSuccess(OrderListDetailVo orderListDetailVo, boolean isReadCode) {
        // When isReadCode is set, AutoWaybillService is restarted with the new waybill: a running
        // instance is stopped first, so the fresh Intent starts it anew.
        if (isReadCode) {
            Intent intent = new Intent(activity, AutoWaybillService.class);
            intent.putExtra("orderListDetailVo", orderListDetailVo);
            if (ServiceUtils.isServiceRunning(activity, AutoWaybillService.class.getName())) {
                stopService(intent);
            }
            // From API 26 the service is started as a foreground service, which must then call
            // startForeground itself; older versions use a plain start.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }

        }

        // The waybill id, not the order id, is sent under "orderId", and RecOrderSuccessActivity
        // forwards it as "waybillId"; finish drops this screen from the back stack.
        ARouter.getInstance().build("/logis_app/RecOrderSuccessActivity")
                .withString("orderId", orderListDetailVo.getWaybillId())
                .navigation(activity);
        finish();
    }


    @Override
    public void getDetailSuccess(OrderDetailVo bean) {
        if (bean == null || bean.getGoods() == null) {
            return;
        }
        OrderDetailVo.GoodsBean goods = bean.getGoods();
        // Business type "03" hides the whole auto-tracking row. Every type leaves the switch off,
        // so tracking is opt-in.
        if ("03".equals(goods.getBusinessType())) {
            //该业务类型隐藏自动跟踪
            rlAuto.setVisibility(View.GONE);
            sbAuto.setChecked(false);
        } else {
            //其它业务都赋默认状态
            sbAuto.setVisibility(View.VISIBLE);
            sbAuto.setChecked(false);
        }

        //赋值发货地信息
        tvSendName.setText(TextUtils.isEmpty(goods.getDeliveryUser()) ? App.instance.getString(R.string.placeholder) : goods.getDeliveryUser());
        tvSendPhone.setText(HideDataUtil.hidePhoneNo(goods.getDeliveryMobile()));
        // If both address parts are empty, the placeholder is shown with an empty detail.
        // Otherwise each null part becomes "" so "null" is never printed. Example: address "A"
        // with a null detail gives format(template, "A", "").
        String sendAddress = TextUtils.isEmpty(goods.getStartAddress()) && TextUtils.isEmpty(goods.getStartAddressDetail()) ?
                String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "")
                : String.format(getResources().getString(R.string.good_src_send_address), goods.getStartAddress() == null ? "" : goods.getStartAddress(), goods.getStartAddressDetail() == null ? "" : goods.getStartAddressDetail());
        tvSendAddress.setText(sendAddress);

        //赋值收货人
        tvRecName.setText(TextUtils.isEmpty(goods.getReceiptUser()) ? App.instance.getString(R.string.placeholder) : goods.getReceiptUser());
        tvRecPhone.setText(HideDataUtil.hidePhoneNo(goods.getReceiptMobile()));
        // Same rule as the sending address, applied to the receiving side.
        String endAddress = TextUtils.isEmpty(goods.getEndAddress()) && TextUtils.isEmpty(goods.getEndAddressDetail()) ?
                String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "")
                : String.format(getResources().getString(R.string.good_src_send_address), goods.getEndAddress() == null ? "" : goods.getEndAddress(), goods.getEndAddressDetail() == null ? "" : goods.getEndAddressDetail());
        tvRecAddress.setText(endAddress);

        //货物名称
        tvGoodName.setText(goods.getGoodsName());

        String goodsUnit = goods.getGoodsUnit();
        // Damage is shown only for unit "01"; any other unit hides the title and the value,
        // although the value is still set below.
        if (!"01".equals(goodsUnit)) {
            //非01单位隐藏货损
            tvCargoTitle.setVisibility(View.GONE);
            tvCargo.setVisibility(View.GONE);
        }
        //货损
        if (goods.getCargo() != null) {
            // cargoUnit must be a numeric string here, because Integer.valueOf throws otherwise.
            tvCargo.setText(UnitUtil.getDamageUnit(goods.getCargo(), goodsUnit, Integer.valueOf(goods.getCargoUnit())));
        } else {
            tvCargo.setText(App.instance.getString(R.string.placeholder));
        }
        //单价
        tvPrice.setText(UnitUtil.getPriceUnit(goods.getPrice()) + "/" + UnitUtil.getGoodsUnit(goods.getGoodsUnit()));
        //装货费
        tvLoadPrice.setText(UnitUtil.getPriceUnit(goods.getLoadingPrice()));
        //卸货费
        tvUnLoadPrice.setText(UnitUtil.getPriceUnit(goods.getUnloadingPrice()));

        if (bean.getPublishCompany() != null && bean.getPublishCompany().getFreightCycle() != null) {
            // A freight cycle under 30 shows 30; otherwise the cycle plus 30 is shown. Examples:
            // 10 gives "30" and 45 gives "75". intValue drops any fraction. With no publishing
            // company or no cycle, the text keeps its layout default.
            tvAccountPeriod.setText(bean.getPublishCompany().getFreightCycle().intValue() < 30 ? String.format(App.instance.getResources().getString(R.string.goods_account_period_less_than), "30") : String.format(App.instance.getResources().getString(R.string.goods_account_period_less_than), String.valueOf(bean.getPublishCompany().getFreightCycle().intValue() + 30)));
        }

    }

    /**
     * Set only by the vehicle picker result; the trailer picker result writes its trailer id and
     * number into this same bean.
     */
    private VehicleVo.ListBean selectedVehicle;  //选择的车辆实体
    private DriverBean driver;        //司机实体

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_SELECT_VEHICLE && resultCode == RESULT_OK) {
            if (data != null) {
                VehicleVo.ListBean listBean = data.getParcelableExtra("selListBean");
                // Vehicle types whose name contains "牵引车" (tractor) show the trailer row, with any
                // trailer number already on the vehicle; other types hide the row.
                if (!TextUtils.isEmpty(listBean.getVehicleTypeName()) && listBean.getVehicleTypeName().contains("牵引车")) {
                    rlHandCar.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(listBean.getTrailerNo())) {
                        tvHandCarNum.setText("");
                    } else {
                        tvHandCarNum.setText(AESOperator.decryptECB(listBean.getTrailerNo()));
                    }
                } else {
                    rlHandCar.setVisibility(View.GONE);
                }
                // Replaces any earlier choice, along with any trailer set on it.
                selectedVehicle = listBean;
                tvVehicle.setText(AESOperator.decryptECB(listBean.getTruckNo()));
            }
        } else if (requestCode == AppConstants.REQUEST_SELECT_HAND_CAR && resultCode == RESULT_OK) {
            if (data != null) {
                HandCarVo.ListBean listBean = data.getParcelableExtra("selectListBean");
                // Precondition: selectedVehicle was set by an earlier vehicle result, because the
                // trailer is stored on that bean.
                selectedVehicle.setTrailerId(listBean.getTrailerId());
                selectedVehicle.setTrailerNo(listBean.getTrailerNo());
                tvHandCarNum.setText(AESOperator.decryptECB(selectedVehicle.getTrailerNo()));
            }
        }
    }

}
