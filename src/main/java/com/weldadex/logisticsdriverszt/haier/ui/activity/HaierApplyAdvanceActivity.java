/*
 * Shows a freight advance-payment application, either as a new request or as the detail of an
 * existing one, chosen by applyMode: "1" asks the presenter for prefilled application data, and
 * any other value asks for the saved detail. The presenter answers through getApplySuccess or
 * getDetailSuccess, which store the entity in advanceEntity and fill the labels; the click
 * handlers rely on that stored entity. The user picks a receipt date inside a range bounded by the
 * billing period, ticks the agreement box and submits the entity as JSON; a successful submit or
 * cancel posts an EventBus message and closes the screen. Opening the agreement screen needs
 * storage permission on Android M and above.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.AdvancePresenter;
import com.weldadex.logisticsdriverszt.view.AdvanceView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.network.vo.AdvanceApplyEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请预付
 */
@Route(path = "/logis_app/HaierApplyAdvanceActivity")
public class HaierApplyAdvanceActivity extends MBaseActivity<AdvancePresenter> implements AdvanceView {

    /**
     * Read from the "status" extra and compared with "1" in initView, initData and clickTime, and
     * with "2" in clickTime, so it must be set before the layout is built.
     */
    @Autowired(name = "status")
    String applyMode;//页面状态，1：申请，2：详情

    /**
     * Sent to the presenter in both modes, as the application source for a new request or as the
     * record id for a detail.
     */
    @Autowired(name = "sid")
    String sourceId;//当前详情对应ID

    /**
     * Only forwarded to the agreement screen along with the chosen receipt date.
     */
    @Autowired(name = "settlementId")
    String settlementId;//结算编号

    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.apply_status_layout)
    RelativeLayout apply_status_layout;//状态的Layout
    @BindView(R.id.apply_treat_layout)
    RelativeLayout apply_treat_layout;//协议的Layout

    @BindView(R.id.apply_orderid)
    TextView apply_orderid;
    @BindView(R.id.apply_driver)
    TextView apply_driver;
    @BindView(R.id.apply_carnum)
    TextView apply_carnum;
    @BindView(R.id.apply_money)
    TextView apply_money;
    @BindView(R.id.apply_rate)
    TextView apply_rate;
    @BindView(R.id.apply_servicemoney)
    TextView apply_servicemoney;
    @BindView(R.id.apply_realmoney)
    TextView apply_realmoney;
    @BindView(R.id.apply_payee_name)
    TextView apply_payee_name;
    @BindView(R.id.apply_payee_idcard)
    TextView apply_payee_idcard;
    @BindView(R.id.apply_payee_banknum)
    TextView apply_payee_banknum;
    @BindView(R.id.apply_payee_phonenum)
    TextView apply_payee_phonenum;
    @BindView(R.id.apply_time)
    TextView apply_time;
    @BindView(R.id.apply_advancetime)
    TextView apply_advancetime;

    @BindView(R.id.apply_text2)
    TextView apply_text2;
    @BindView(R.id.apply_text3)
    TextView apply_text3;
    @BindView(R.id.apply_status)
    TextView apply_status;
    @BindView(R.id.apply_reason)
    TextView apply_reason;
    @BindView(R.id.apply_check)
    AppCompatCheckBox apply_check;
    @BindView(R.id.apply_treat)
    TextView apply_treat;

    @BindView(R.id.apply_cancle)
    TextView apply_cancle;
    @BindView(R.id.apply_apply)
    TextView apply_apply;

    /**
     * Null until a presenter success callback arrives; clickApply_apply and clickTime return early
     * while it is null, so nothing can be submitted before the data has loaded.
     */
    private AdvanceApplyEntity advanceEntity;//运费预付信息实体

    /**
     * Collects the permission-request subscriptions made in clickTreat.
     */
    private List<Disposable> subscriptions = new ArrayList<>();


    /**
     * Attaching this activity as the view is what routes the presenter's success and failure
     * callbacks below back to this screen.
     */
    @Override
    public void initPresenter() {
        mPresenter = new AdvancePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_apply;
    }

    /**
     * Sets up the layout for the mode before any data arrives. In detail mode the apply button
     * starts hidden and only getDetailSuccess shows it again, for states 2 and 4.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        apply_treat.setText(Html.fromHtml("我已仔细阅读，<br>并确认<font color='#006AFF'> &lt;费用确认函&gt; </font>"));
        if (applyMode.equals("1")) {
            tvTitle.setText("申请预付");
            apply_status_layout.setVisibility(View.GONE);
            apply_treat_layout.setVisibility(View.VISIBLE);
            apply_cancle.setVisibility(View.GONE);
        } else {
            tvTitle.setText("申请详情");
            apply_apply.setText("重新申请");
            apply_apply.setVisibility(View.GONE);
            apply_status_layout.setVisibility(View.VISIBLE);
            apply_treat_layout.setVisibility(View.GONE);
        }


    }

    /**
     * Both requests finish in a view callback: getAdvance_apply ends in getApplySuccess, and
     * getAdvance_detail ends in getDetailSuccess.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (applyMode.equals("1")) {
            mPresenter.getAdvance_apply(sourceId);//申请详情
        } else {
            mPresenter.getAdvance_detail(sourceId);//查看详情
        }
    }

    /**
     * Checks run in order: the entity must be loaded, a real date must be chosen, and the
     * agreement must be ticked. Only then is the entity marked with state "1" and the chosen date,
     * and the whole object is sent as one JSON string under the key "json".
     */
    @OnClick({R.id.apply_apply})
    public void clickApply_apply() {
        if (advanceEntity == null) return;
        String applyTime = apply_time.getText().toString().trim();
        // Hint text containing "请选择" counts as no date, so the placeholder label cannot be
        // submitted as a receipt date.
        if (applyTime == null || TextUtils.isEmpty(applyTime) || applyTime.contains("请选择")) {
            ToastUtil.showLonglToast("请先选择到账时间");
            return;
        }
        if (!apply_check.isChecked()) {
            ToastUtil.showLonglToast("请先阅读预付协议");
            return;
        }
        advanceEntity.setState("1");//表示申请
        advanceEntity.setReceiptDate(applyTime);

        Map<String, String> params = new HashMap<>();
        params.put("json", new Gson().toJson(advanceEntity));
        mPresenter.getAdvance_toapply(params);
    }

    /**
     * Asks for confirmation first. The positive button sends the loaded entity's id as a string to
     * the presenter and then closes the dialog; touching outside or pressing back only dismisses
     * it.
     */
    @OnClick({R.id.apply_cancle})
    public void clickCancel() {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
        builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                .setMessage(App.instance.getResources().getString(R.string.dialog_advance))
                .setLineShow(true)
                .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                    mPresenter.getAdvance_tocancle(advanceEntity.getId() + "");
                    dialog.dismiss();
                });
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The picker opens in apply mode, or in detail mode when stateCode is 2 or 4, which are the
     * same states that allow a new application. Every other detail state makes the click do
     * nothing.
     */
    @OnClick({R.id.apply_time})
    public void clickTime() {
        if (advanceEntity == null) return;
        int stateCode = advanceEntity.getStateCode();
        if ((!applyMode.equals("2") || stateCode == 2 || stateCode == 4)) {
            // Start and end both begin at today 00:00:00.000. If the billing period is missing or
            // malformed, the end stays equal to the start, and the check below rejects the empty
            // range.
            Calendar rightTimeStart = Calendar.getInstance();
            rightTimeStart.set(Calendar.HOUR_OF_DAY, 0);
            rightTimeStart.set(Calendar.MINUTE, 0);
            rightTimeStart.set(Calendar.SECOND, 0);
            rightTimeStart.set(Calendar.MILLISECOND, 0);
            Calendar rightTimeEnd = Calendar.getInstance();
            rightTimeEnd.set(Calendar.HOUR_OF_DAY, 0);
            rightTimeEnd.set(Calendar.MINUTE, 0);
            rightTimeEnd.set(Calendar.SECOND, 0);
            rightTimeEnd.set(Calendar.MILLISECOND, 0);
            String billingPeriod = advanceEntity.getBillingPeriod();
            try {
                if (billingPeriod != null && !TextUtils.isEmpty(billingPeriod)) {
                    // The period is split on "-" and the first two parts are used. The month part
                    // is raised by one, and because Calendar counts months from 0, a month part of
                    // 5 becomes index 6, which Calendar reads as July. The end is then day 19 of
                    // that month at midnight. A part that is not a number, or a missing month
                    // part, throws and leaves the default end.
                    String[] expectYear = billingPeriod.split("-");
                    // 注意，Calendar中月是0-11
                    rightTimeEnd.set(Integer.valueOf(expectYear[0]), Integer.valueOf(expectYear[1]) + 1, 19);
                }
            } catch (Exception e) {
                //账期格式不对时保持默认结束日期
            }
            // A range that starts on or after its end (today is past the end, or no period was
            // parsed) shows a message instead of the picker.
            if (rightTimeStart.getTime().getTime() >= rightTimeEnd.getTime().getTime()) {
                ToastUtil.showLonglToast(getResources().getString(R.string.advance_time_msg));
                return;
            }
            // The picker shows only year, month and day, starts on today, limits choices to the
            // start–end range, and writes the chosen day into apply_time as yyyy-MM-dd. Back can
            // close it; touching outside cannot.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String dateString = format.format(date);
                    apply_time.setText(dateString);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(-0x333334)
                    .setLineSpacingMultiplier(2.5f)
                    .setContentTextSize(18)
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setDate(rightTimeStart)
                    .setCancelColor(0xffea335c)
                    .setSubmitColor(0xffea335c)
                    .setTextColorCenter(0xffea335c)
                    .setRangDate(rightTimeStart, rightTimeEnd)
                    .setOutSideColor(0x9c333333)
                    .setOutSideCancelable(false)
                    .build();
            pvTime.setKeyBackCancelable(true);
            pvTime.show();
        }
    }

    /**
     * Only emptiness is checked here, so any non-blank label text, including a hint, is passed to
     * the agreement screen as receiptDate together with settlementId.
     */
    @OnClick(R.id.apply_treat)
    public void clickTreat() {
        String receiptDate = apply_time.getText().toString().trim();
        if (TextUtils.isEmpty(receiptDate)) {
            showToast(R.string.advance_time_is_null);
            return;
        } else {
            // Below Android M, storage permissions are granted at install time, so the agreement
            // screen opens straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    ARouter.getInstance().build("/logis_app/HaierAdvanceAgreementActivity")
                            .withString("settlementId", settlementId)
                            .withString("receiptDate", receiptDate)
                            .navigation();
                } else {
                    // If either permission is missing, an explanation dialog appears first. Its
                    // callback requests both permissions through RxPermissions, which emits true
                    // only when all are granted. That result either opens the agreement screen or
                    // shows a dialog pointing to the settings.
                    PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), activity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                        @Override
                        public void callBack() {
                            RxPermissions rxPermissions = new RxPermissions(activity);
                            subscriptions.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                    ARouter.getInstance().build("/logis_app/HaierAdvanceAgreementActivity")
                                                            .withString("settlementId", settlementId)
                                                            .withString("receiptDate", receiptDate)
                                                            .navigation();
                                            } else {
                                                SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                            }
                                        }
                                    }));
                        }
                    }, null);
                }
            } else {
                ARouter.getInstance().build("/logis_app/HaierAdvanceAgreementActivity")
                        .withString("settlementId", settlementId)
                        .withString("receiptDate", receiptDate)
                        .navigation();
            }

        }
    }

    /**
     * Stores the entity for the later submit and fills the order, driver, amount and payee fields.
     * Empty strings show as "--", amounts are formatted by UnitUtil, and the service rate gets a
     * "%" suffix. The status widgets are left as initView set them.
     */
    @Override
    public void getApplySuccess(AdvanceApplyEntity advance) {
        if (advance != null) {
            advanceEntity = advance;
            apply_orderid.setText(TextUtils.isEmpty(advance.getSettlementId()) ? "--" : advance.getSettlementId() + "");
            apply_driver.setText(TextUtils.isEmpty(advance.getDriverName()) ? "--" : advance.getDriverName());
            apply_carnum.setText(TextUtils.isEmpty(advance.getTruckNo()) ? "--" : advance.getTruckNo());
            apply_money.setText(UnitUtil.getPriceUnit(String.valueOf(advance.getApplicationAmount())));
            apply_rate.setText(advance.getServiceRate() + "%");
            apply_servicemoney.setText(UnitUtil.getPriceUnit(String.valueOf(advance.getServiceAmount())));
            apply_realmoney.setText(UnitUtil.getPriceUnit(String.valueOf(advance.getPayAmount())));

            apply_payee_name.setText(TextUtils.isEmpty(advance.getPayeeName()) ? "--" : advance.getPayeeName());
            apply_payee_idcard.setText(TextUtils.isEmpty(advance.getIdCard()) ? "--" : advance.getIdCard());
            apply_payee_banknum.setText(TextUtils.isEmpty(advance.getBankCard()) ? "--" : advance.getBankCard());
            apply_payee_phonenum.setText(TextUtils.isEmpty(advance.getPayeeMobile()) ? "--" : advance.getPayeeMobile());
        }
    }

    /**
     * On failure the labels keep their current text and advanceEntity keeps its previous value.
     */
    @Override
    public void getApplytFailure() {
    }

    /**
     * Fills the same fields as getApplySuccess, and also uses stateCode to decide which controls
     * are shown. States 2 and 4 bring back the agreement and the "重新申请" button along with the
     * rejection reason. Other states show the stored receipt date read-only. States 5 and 6 also
     * show the estimated loan date, and state 1 shows the cancel button.
     */
    @Override
    public void getDetailSuccess(AdvanceApplyEntity advance) {
        if (advance != null) {
            advanceEntity = advance;
            // The state value itself is shown as the status text; stateCode, not this text, drives
            // the layout.
            String state = advance.getState().toString();
            apply_status.setText(state);
            int stateCode = advance.getStateCode();
            //状态为2、4时可重新申请
            if (stateCode == 2 || stateCode == 4) {
                apply_status.setTextColor(getResources().getColor(com.m7.imkfsdk.R.color.color_EA335C));
                apply_treat_layout.setVisibility(View.VISIBLE);
                apply_cancle.setVisibility(View.GONE);
                apply_apply.setVisibility(View.VISIBLE);
                apply_apply.setText("重新申请");
                apply_text2.setVisibility(View.VISIBLE);
                apply_reason.setVisibility(View.VISIBLE);
            } else {
                apply_status.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                apply_apply.setVisibility(View.GONE);
                apply_treat_layout.setVisibility(View.GONE);
                apply_time.setText(advance.getReceiptDate() == null ? "--" : advance.getReceiptDate());
            }
            if (stateCode == 5 || stateCode == 6) {
                apply_text3.setVisibility(View.VISIBLE);
                apply_advancetime.setVisibility(View.VISIBLE);
            }
            if (stateCode == 1) {
                apply_cancle.setVisibility(View.VISIBLE);
            }
            // Both texts are always set, even when their labels stay hidden, with "--" shown when
            // the value is null.
            apply_reason.setText(advance.getReasonsRejection() == null ? "--" : advance.getReasonsRejection() + "");
            apply_advancetime.setText(advance.getEstimateLoanDate() == null ? "--" : advance.getEstimateLoanDate() + "");

            apply_orderid.setText(TextUtils.isEmpty(advance.getSettlementId()) ? "--" : advance.getSettlementId() + "");
            apply_driver.setText(TextUtils.isEmpty(advance.getDriverName()) ? "--" : advance.getDriverName());
            apply_carnum.setText(TextUtils.isEmpty(advance.getTruckNo()) ? "--" : advance.getTruckNo());
            apply_money.setText(UnitUtil.getPriceUnit(String.valueOf(advance.getApplicationAmount())));
            apply_rate.setText(advance.getServiceRate() + "%");
            apply_servicemoney.setText(UnitUtil.getPriceUnit(String.valueOf(advance.getServiceAmount())));
            apply_realmoney.setText(UnitUtil.getPriceUnit(String.valueOf(advance.getPayAmount())));

            apply_payee_name.setText(TextUtils.isEmpty(advance.getPayeeName()) ? "--" : advance.getPayeeName());
            apply_payee_idcard.setText(TextUtils.isEmpty(advance.getIdCard()) ? "--" : advance.getIdCard());
            apply_payee_banknum.setText(TextUtils.isEmpty(advance.getBankCard()) ? "--" : advance.getBankCard());
            apply_payee_phonenum.setText(TextUtils.isEmpty(advance.getPayeeMobile()) ? "--" : advance.getPayeeMobile());
        }
    }

    @Override
    public void getDetailFailure() {
    }

    /**
     * A Calendar returned under CALENDAR_REQUEST_CODE with RESULT_OK is written into apply_time in
     * the same yyyy-MM-dd form that the picker uses. A missing intent or extra leaves the label
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.CALENDAR_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    apply_time.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd"));
                }
            }
        }
    }

    /**
     * Posts a Message2 with code 8196 and a null payload before closing, so any listener for that
     * code is notified of the change.
     */
    @Override
    public void toApplySuccess() {
        ToastUtil.showLonglToast("申请成功");
        EventBus.getDefault().post(new Message2<>(8196, null));
        finish();
    }

    @Override
    public void toApplyFailure() {
    }

    /**
     * Posts the same 8196 message as a successful submit, then closes the screen.
     */
    @Override
    public void toCancelSuccess() {
        ToastUtil.showLonglToast("撤销成功");
        EventBus.getDefault().post(new Message2<>(8196, null));
        finish();
    }

    @Override
    public void toCancelFailure() {
    }

    @Override
    protected void onDestroy() {
        for (Disposable subscription : subscriptions) {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        subscriptions.clear();
        super.onDestroy();
    }

}
