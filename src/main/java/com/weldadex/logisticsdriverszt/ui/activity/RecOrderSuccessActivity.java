/*
 * Confirmation screen shown after an order is accepted; its one action opens the order detail
 * screen for the id it was launched with, then closes itself.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.winspread.base.systembar.StatusBarUtil;

@Route(path = "/logis_app/RecOrderSuccessActivity")
public class RecOrderSuccessActivity extends MBaseActivity {

    /**
     * Holds the waybill id that RecOrderActivity sends under this key.
     */
    @Autowired(name = "orderId")
    String orderId;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This R is the imported com.m7.imkfsdk one, while the layout and click id use the app's R
        // by full name.
        setTitleColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return com.ys.logisticsdriverszt.R.layout.logis_activity_rec_order_success;
    }

    @OnClick(com.ys.logisticsdriverszt.R.id.tvCheckDetail)
    public void onCheckDetailClick(View view) {
        // Forwarded as "waybillId"; finish keeps this screen off the back stack.
        ARouter.getInstance().build("/logis_app/OrderDetailActivity").withString("waybillId", orderId).navigation();
        finish();
    }
}
