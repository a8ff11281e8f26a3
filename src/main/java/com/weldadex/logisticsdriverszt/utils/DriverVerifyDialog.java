/*
 * A modal dialog that asks the logged-in driver for an SMS code. It shows the driver's mobile
 * number from LoginManager, requests a code through PayeeApi with the number AES-encrypted, and
 * passes the phone and the entered code to a CheckCodeListener. A shared CountDownUtil timer
 * disables the send button after each successful request and is re-attached when the dialog opens
 * mid-countdown. Request subscriptions are collected and disposed, and the timer is unregistered,
 * when the dialog is dismissed. The dialog itself never calls dismiss.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DriverVerifyDialog extends Dialog {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tSendCode)
    TextView tvSendCode;
    @BindView(R.id.etCode)
    EditText etCode;
    /**
     * Receives the phone and code on confirm; if it is null, confirm only checks that a code was
     * entered.
     */
    private CheckCodeListener checkCodeListener;
    private Activity context;
    /**
     * Read once in the constructor; onCreate shows its driver mobile number when one is present.
     */
    private LoginVo loginVo;
    /**
     * Every code request adds its Disposable here, so dismissal can stop pending callbacks.
     */
    private List<Disposable> disposables = new ArrayList<>();

    public interface CheckCodeListener {
        void checkCode(String phone, String code);
    }

    public DriverVerifyDialog(Activity context, CheckCodeListener listener) {
        super(context, com.m7.imkfsdk.R.style.Dialog);
        this.context = context;
        this.loginVo = LoginManager.getInstance().getLoginVo();
        this.checkCodeListener = listener;
    }

    /**
     * Sets only the theme; context, loginVo and checkCodeListener stay null.
     */
    public DriverVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Disables the button until CountDownUtil reports it has finished. Each tick replaces the
     * label with the string it supplies, and finishing restores the resend text.
     */
    private static void bindCountDown(TextView tvSend) {
        tvSend.setEnabled(false);
        CountDownUtil.bindCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onTick(String s) {
                tvSend.setText(s);
            }

            @Override
            public void onFinish() {
                tvSend.setEnabled(true);
                tvSend.setText(App.instance.getResources().getString(R.string.check_code_resend));
            }
        });
    }

    /**
     * 设置Dialog布局
     */
    private void setDialog() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // 90% of the screen width: a 1080 px display gives 972 px.
        params.width = (int) (width * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        onWindowAttributesChanged(params);
        // Back and outside touches are ignored, so only an explicit dismiss closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Stops the timer callbacks, then disposes any request still running, so nothing
                // writes to the closed dialog's views.
                CountDownUtil.unRegist();
                for (Disposable d : disposables) {
                    if (!d.isDisposed()) {
                        d.dispose();
                    }
                }
                disposables.clear();
            }
        });
    }

    /**
     * Sends the number as shown in tvPhone. The countdown starts only in onNext, so a failed
     * request leaves the button enabled.
     */
    public void getCode(String mobile) {
        RetrofitClient.createService(PayeeApi.class)
                .addPaySendSmsCode(AESOperator.encryptECB(mobile))
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String aVoid) {
                        bindCountDown(tvSendCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A LogisApiException that carries a message shows that message; any other
                        // error, or one without a message, shows the generic failure text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                ToastUtil.showShortlToast(logisStatusVo.getMsg());
                            } else {
                                ToastUtil.showShortlToast(context.getResources().getString(R.string.regist_verify_check_code_failure));
                            }
                        } else {
                            ToastUtil.showShortlToast(context.getResources().getString(R.string.regist_verify_check_code_failure));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_driver_verify);
        // Views must be bound before setDialog and the label code below use them.
        ButterKnife.bind(this);
        setDialog();
        // When the shared countdown has finished, the label resets to the send text; otherwise the
        // button is re-attached to the running countdown and stays disabled.
        if (CountDownUtil.isBindFinish) {
            tvSendCode.setText(context.getResources().getString(R.string.regist_send_check_code));
        } else {
            bindCountDown(tvSendCode);
        }

        if (loginVo != null && loginVo.getDriver() != null) {
            tvPhone.setText(loginVo.getDriver().getMobile());
        }
    }

    @OnClick({R.id.tSendCode, R.id.tvPositive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tSendCode:
                getCode(tvPhone.getText().toString());
                break;
            case R.id.tvPositive:
                // An empty code is rejected before the listener sees it; the phone passed on is
                // read from the label, not from loginVo.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showShortlToast(context.getResources().getString(R.string.login_code_isnull));
                    return;
                }
                if (checkCodeListener != null) {
                    checkCodeListener.checkCode(tvPhone.getText().toString(), etCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
