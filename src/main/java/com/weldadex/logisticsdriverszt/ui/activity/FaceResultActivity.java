/*
 * Shows the outcome of the face check for electronic signing: a success or failure panel, plus an
 * optional message. All of this is driven by extras that ARouter injects. On success, unless the
 * screen was opened from home, it asks ESignVehiclePresenter for the vehicle list. The presenter
 * calls back through ReloadView: vehicleIsNull offers to add a vehicle, and reloadSuccess returns
 * RESULT_OK. Leaving by the back key or the back button first opens a main screen and posts an
 * EventBus message, unless the screen was opened from home.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.presenter.ESignVehiclePresenter;
import com.weldadex.logisticsdriverszt.view.ReloadView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子签章  人脸识别的结果
 */
@Route(path = "/logis_app/FaceResultActivity")
public class FaceResultActivity extends MBaseActivity<ESignVehiclePresenter> implements ReloadView {

    @BindView(R.id.llSuccess)
    LinearLayout llSuccess;

    @BindView(R.id.llFailure)
    LinearLayout llFailure;

    @BindView(R.id.tvResult)
    TextView tvResult;

    @Autowired(name = "success")
    boolean resultSuccess;
    @Autowired(name = "result")
    String resultMessage;
    @Autowired(name = "home")
    boolean fromHome;

    @Override
    public void initPresenter() {
        mPresenter = new ESignVehiclePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_auth);
        StatusBarUtil.setStatusBarDarkTheme(activity,true);
        if (resultSuccess){
            llSuccess.setVisibility(View.VISIBLE);
            llFailure.setVisibility(View.GONE);
            // The vehicle list is fetched when the driver's source is not "1", or when there is no
            // driver at all. Source "1" skips the fetch.
            if (!fromHome){
                LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                if (loginVo.getDriver() != null) {
                    if (!"1".equals(loginVo.getDriver().getSource())) {
                        mPresenter.getVehicleList();
                    }
                } else {
                    mPresenter.getVehicleList();
                }
            }
        }else {
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
        }
        // A null or empty message hides the text view instead of leaving it blank.
        if (!TextUtils.isEmpty(resultMessage)) {
            tvResult.setText(resultMessage);
        }else {
            tvResult.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tvAuth})
    public void onAuthClick(View view) {
        // Asks the presenter again; the outcome comes back through reloadSign or reloadSuccess.
        mPresenter.getESignResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so default handling does not run again after
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!fromHome) {
                navigateToMain();
                EventBus.getDefault().post(new Message2<>(8211, null));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume so it replaces any listener already on the shared back button. It does
        // the same as the back key.
        findViewById(com.m7.imkfsdk.R.id.imgbtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromHome) {
                    navigateToMain();
                    EventBus.getDefault().post(new Message2<>(8211, null));
                }
                finish();
            }
        });
    }

    @Override
    public void reloadSign() {
        finish();
    }


    @Override
    public void reloadSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void vehicleIsNull() {
        // The dialog is built on whichever activity is currently in the foreground, not
        // necessarily this one.
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
        builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                .setMessage(R.string.dialog_vehicle_isnull)
                .setLineShow(true)
                .setPositive(App.instance.getResources().getString(R.string.dialog_vehicle_add), (di, which) -> {
                    di.dismiss();
                    navigateToMain();
                    ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity);
                    finish();
                })
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        navigateToMain();
                        finish();
                    }
                });
        Dialog dialog = builder.create();
        // Touching outside or pressing back dismisses the dialog without running either button
        // action, so this screen stays open.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

    }

    private void navigateToMain() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // With no login or no driver, nothing is opened; callers still call finish afterwards.
        if (loginVo != null && loginVo.getDriver() != null) {
            if ("1".equals(loginVo.getDriver().getSource())) {
                ARouter.getInstance().build("/logis_app/HaierMainActivity").navigation();
            } else {
                ARouter.getInstance().build("/logis_app/MainActivity").navigation();
            }
        }
    }

}
