/*
 * Shows the face-authentication agreement screen. The user must tick a checkbox before starting
 * authentication, or may decline. fromType comes from the "typeFrom" extra and decides where each
 * path leads: declining either navigates or just closes, depending on the caller, and accepting
 * asks DriverAuthPresenter2 for the e-sign result. initView turns part of the agreement text into
 * a link that opens the agreement page. onActivityResult repeats the presenter request when the
 * face-auth screen returns success.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.DriverAuthPresenter2;
import com.weldadex.logisticsdriverszt.view.HintView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/FaceAuthAgreementActivity")
public class FaceAuthAgreementActivity extends MBaseActivity<DriverAuthPresenter2> implements HintView{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement ;
    /**
     * The switches below handle "login", "home", "driver_auth", "me" and "account". Any other
     * value makes the decline button do nothing.
     */
    @Autowired(name = "typeFrom")
    String fromType;

    @OnClick({R.id.imgbtnBack, R.id.tvToAuth, R.id.tvNoAuth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvNoAuth:
                // On decline, "login" opens a main screen without finishing this one. Every other
                // handled value finishes, and "driver_auth" also opens MainActivity first.
                switch (fromType) {
                    case "login"://登录后跳转
                        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                        // With no driver on the login, nothing is opened and this screen stays
                        // open.
                        if (loginVo.getDriver() != null) {
                            // A source of "1" selects the alternate main route. Any other source,
                            // including null, selects MainActivity.
                            if ("1".equals(loginVo.getDriver().getSource())) {
                                ARouter.getInstance().build("/logis_app/HaierMainActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                            }
                        }
                        break;
                    case "home":
                        finish();
                        break;
                    case "driver_auth":
                        ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                        finish();
                        break;
                    case "me":
                        finish();
                        break;
                    case "account":
                        finish();
                        break;
                }
                break;
            case R.id.tvToAuth:
                // Authentication can start only when the agreement box is ticked; otherwise only a
                // toast is shown.
                if (!cbAgreement.isChecked()){
                    ToastUtil.showShortlToast(getString(R.string.check_face_auth));
                }  else {
                    LoginVo tmpLoginVo = LoginManager.getInstance().getLoginVo();
                    // The request needs a logged-in driver. The fallback toast says that driver
                    // information could not be obtained.
                    if ((tmpLoginVo != null) && (tmpLoginVo.getDriver() != null)) {
                        mPresenter.getESignResult(fromType);
                    } else {
                        ToastUtil.showShortlToast("未获取到司机信息");
                    }
                }
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new DriverAuthPresenter2();
        ((DriverAuthPresenter2) mPresenter).attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_auth_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.title_face_auth));

        // The link runs from the last "认" to the last "议", inclusive, which is why the span end is
        // end + 1. For example, if they sit at indexes 7 and 12, characters 7 through 12 become
        // clickable.
        int start = tvAgreement.getText().toString().lastIndexOf("认");
        int end = tvAgreement.getText().toString().lastIndexOf("议");
        SpannableStringBuilder builder = new SpannableStringBuilder(tvAgreement.getText().toString());
        //设置文字的点击事件
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement web page, titled the same as this screen.
                ARouter.getInstance().build("/logis_app/UserAgreementActivity")
                        .withString("title", getString(R.string.title_face_auth))
                        .withString("url", "https://agreements.example/face_detect.html").navigation();
            }
        };
        builder.setSpan(clickableSpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_3d8dff));
        // The same character range is recolored so the link stands out from the surrounding text.
        builder.setSpan(foregroundColorSpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(builder);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored. Among fromType values, "account" and
        // unknown values trigger nothing here.
        if (requestCode == AppConstants.FACE_AUTH_REQUEST_CODE && resultCode == RESULT_OK) {
            switch (fromType) {
                case "login"://登录后跳转
                    mPresenter.getESignResult(fromType);
                    break;
                case "me":
                    mPresenter.getESignResult(fromType);
                    break;
                case "home":
                    mPresenter.getESignResult(fromType);
                    break;
                case "driver_auth":
                    mPresenter.getESignResult(fromType);
                    break;
            }
        }
    }

}
