/*
 * Shows the driver's current number masked and, on Next, opens ModifyPhoneActivity in old-number
 * mode. initView reads the number from the stored login and keeps it unmasked in mobile, so the
 * Next click can pass it as oldMobile. This screen has no presenter and makes no requests.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.network.vo.LoginVo;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ModifyPhoneTipActivity")
public class ModifyPhoneTipActivity extends MBaseActivity {

    @BindView(R.id.tvCurrentPhone)
    TextView tvCurrentPhone;

    private LoginVo loginVo;

    private String mobile;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_phone_tip;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            // Without a login or driver record, mobile stays null and the label keeps its layout
            // text.
            mobile = loginVo.getDriver().getMobile();
            tvCurrentPhone.setText("当前绑定手机号:" + HideDataUtil.hidePhoneNo(mobile));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvNext:
                // Passing isNew as false makes the next screen send and verify the code against
                // the current number. oldMobile is null if initView found no driver.
                ARouter.getInstance().build("/logis_app/ModifyPhoneActivity").withString("oldMobile", mobile).withBoolean("isNew", false).navigation();
                break;
        }
    }

}
