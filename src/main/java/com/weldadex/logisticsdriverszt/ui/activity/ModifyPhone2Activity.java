/*
 * Screen for entering a new phone number, reached by the ARouter path
 * "/logis_app/ModifyPhone2Activity" with the current number as the "mobile" extra. Its presenter
 * is created and attached in initPresenter. Its back button closes the screen. Its save button
 * forwards the old number, the typed new number and an isNew flag to the ModifyPhoneActivity
 * route.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.ModifyMobilePresenter;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/ModifyPhone2Activity")
public class ModifyPhone2Activity extends MBaseActivity {
    @BindView(R.id.livPhone)
    LoginInputView livPhone;
    /**
     * Filled from the intent by ARouter injection and only read when save is pressed.
     */
    @Autowired(name = "mobile")
    String mobile;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_phone2;
    }

    @Override
    public void initPresenter() {
        // The presenter is attached with this activity passed twice, once in each argument.
        mPresenter = new ModifyMobilePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both the back and save buttons route here, and the switch tells them apart by view id. The
     * back button's id comes from another library's R class.
     */
    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvSave:
                // The typed text is passed exactly as entered, empty or not, with isNew set to
                // true. This screen does not finish itself, so back returns here from the next
                // screen.
                ARouter.getInstance().build("/logis_app/ModifyPhoneActivity")
                        .withString("oldMobile",mobile)
                        .withString("newMobile",livPhone.getText().toString())
                        .withBoolean("isNew",true)
                        .navigation();
                break;
        }
    }
}
