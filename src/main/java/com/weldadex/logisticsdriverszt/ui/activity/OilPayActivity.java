/*
 * Order confirmation screen for a fuel payment. It shows the chosen fuel, gun and amounts, which
 * are taken from intent extras, and then asks the presenter for the driver's balance. The pay
 * button sends the order id to the presenter. getInfo shows the gas or oil balance that matches
 * the fuel type, and PaySuccess closes the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.OilPresenter;
import com.weldadex.logisticsdriverszt.view.PaymentView;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.BalanceVo;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/OilPayActivity")
public class OilPayActivity extends MBaseActivity<OilPresenter> implements PaymentView {
    @BindView(R.id.oilpay_num)
    TextView oilpay_num;
    @BindView(R.id.oilpay_money)
    TextView oilpay_money;//总金额
    @BindView(R.id.oilpay_cuntmoney)
    TextView oilpay_cuntmoney;//优惠
    @BindView(R.id.oilpay_rellmoney)
    TextView oilpay_rellmoney;//实际支付
    @BindView(R.id.pay_way)
    TextView pay_way;//支付方式
    @BindView(R.id.oilpay_summoney)
    TextView oilpay_summoney;//合计金额


    /**
     * Filled from the intent extra of the same name; when it is null, initView shows only a toast.
     */
    @Autowired(name = "oilOrderParamVo")
    OilOrderParamVo oilOrderParam;//选中油枪的信息
    @Autowired(name = "amount")
    String amount;//实付款
    @Autowired(name = "gun")
    String gunNo;
    @Autowired(name = "zb")
    String deduction;//优惠
    @Autowired(name = "orderid")
    String orderId;//订单号


    @Override
    public void initPresenter() {
        mPresenter = new OilPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_oilpay_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("确认订单");
        if (oilOrderParam != null) {
            String oilName = oilOrderParam.getOilName();
            // Gas fuels are labelled by name, other fuels by number with '#'. For example, oil
            // number 92 and gun 3 give "92#,3号枪".
            if (oilName.equals("CNG") || oilName.equals("LNG")) {
                oilpay_num.setText(oilOrderParam.getOilName() + "," + oilOrderParam.getGunNo() + "号枪");
            } else {
                oilpay_num.setText(oilOrderParam.getOilNo() + "#," + oilOrderParam.getGunNo() + "号枪");
            }
            oilpay_money.setText(gunNo + "元");
            oilpay_cuntmoney.setText("-" + deduction + "元");
            oilpay_rellmoney.setText(amount + "元");//实际支付等于合计金额
            oilpay_summoney.setText(amount + "元");
            // Only requested when order data is present; the result arrives in getInfo.
            mPresenter.getOilBalance();
        } else {
            ToastUtil.showShortlToast("数据为空，请重试");
        }

    }

    @OnClick({2131362876})
    public void clicks(View view) {
        // A null or empty order id blocks payment and shows a toast instead.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            ToastUtil.showShortlToast("数据为空，请重试");
        } else {
            mPresenter.pay_topay(orderId);
        }
    }


    @Override
    public void getInfo(BalanceVo data) {
        if (oilOrderParam != null) {
            String oilName = oilOrderParam.getOilName();
            // The same CNG/LNG test chooses whether the gas balance or the oil balance is shown.
            if (oilName.equals("CNG") || oilName.equals("LNG")) {
                pay_way.setText("气费" + data.getBalanceLNG() + "元可用");
            } else {
                pay_way.setText("油费" + data.getBalanceOil() + "元可用");
            }
        }
    }


    @Override
    public void PaySuccess() {
        // Closes the screen after a successful payment.
        ToastUtil.showShortlToast("支付成功");
        finish();
    }

    @Override
    public void getPriceAomunt(String amuPrice) {
    }
}
