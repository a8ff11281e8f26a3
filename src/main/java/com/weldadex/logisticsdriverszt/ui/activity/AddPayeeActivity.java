/*
 * Screen where a payee's name, mobile and ID number are entered and registered through
 * PayeePresenter2, which answers through the BankAccountView callbacks below. Typing a full
 * 18-character ID starts a lookup; a found payee fills and locks all three fields. On bind, the
 * inputs are validated and checked against the existing payees. An ID equal to the logged-in
 * driver's goes straight to an account check; any other ID first passes a code check in a dialog.
 * The account check either adds the payee or routes to a signing web view, and a bus message of
 * type 8224 resumes the add afterwards, using the merchant user id saved from that check.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.PayeePresenter2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.view.BankAccountView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.DriverVerifyDialog;
import com.weldadex.logisticsdriverszt.utils.textFilter.ChineseNameFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.CheckAcctStatusVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignPayeeVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/logis_app/AddPayeeActivity")
public class AddPayeeActivity extends MBaseActivity<PayeePresenter2> implements BankAccountView {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etIdNum)
    EditText etIdNum;
    @BindView(R.id.swDefault)
    Switch swDefault;

    /**
     * Saved in checkAcctSuccess so the add on message 8224 can reuse it; null until an account
     * check has returned.
     */
    private String merchantUserId;
    private LoginVo loginVo;
    /**
     * Kept so checkCodeSuccess can dismiss it; stays null when the typed ID matched the driver's
     * own and no dialog was shown.
     */
    private DriverVerifyDialog verifyDialog;
    /**
     * The last ID sent for lookup. Setting the same text again, for example when the lookup result
     * fills the field, does not repeat the request.
     */
    private String lastIdNum;

    /**
     * Filled from the "setDefault" extra; when true the default switch is locked in its checked
     * state.
     */
    @Autowired(name = "setDefault")
    boolean setAsDefault;

    /**
     * Existing payees, whose ID cards are stored encrypted; used to reject a duplicate ID and
     * passed on with each add. May be null when the extra is absent.
     */
    @Autowired(name = "payeeVos")
    ArrayList<PayeeVo> payeeVos;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_add_payee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTitle(R.string.payee_add_payee);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // The 18-character limit on the ID matches the exact length the watcher below waits for
        // before it looks up a payee.
        etName.setFilters(new InputFilter[]{new ChineseNameFilter(), new InputFilter.LengthFilter(50)});
        etIdNum.setFilters(new InputFilter[]{new NoSpaceFilter(), new InputFilter.LengthFilter(18)});

        etIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Uppercase the ID number without re-triggering this watcher
                etIdNum.removeTextChangedListener(this);
                etIdNum.setText(s.toString().toUpperCase());
                // setText moves the cursor, so it is put back after the typed span. For example,
                // typing one character at index 17 gives start 17 and count 1, which puts the
                // cursor at 18.
                etIdNum.setSelection(start + count);
                etIdNum.addTextChangedListener(this);

                // Look up an existing payee once a full 18-character ID number is entered
                if (s.length() == 18 && !s.toString().equals(lastIdNum)) {
                    // The answer arrives in getPayeeInfoByIdNumSuccess.
                    mPresenter.getDetailByIdNum(s.toString());
                    lastIdNum = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The switch always starts checked. When the caller asks for a default payee it is also
        // disabled, so the add sends 1 for the default flag.
        swDefault.setChecked(true);
        if (setAsDefault) {
            swDefault.setEnabled(false);
        } else {
            swDefault.setEnabled(true);
        }
    }

    /**
     * Validation and binding run only inside the callback of the permission explanation dialog.
     * The order is: ID present, ID not already bound, name present, then mobile present. The first
     * failure shows a toast and stops.
     */
    @OnClick(R.id.tvBind)
    public void onBindClick(View v) {
        PermissionUtils.showPermissionDialog(activity, getResources().getString(R.string.dialog_permission_title), getResources().getString(R.string.dialog_permission_bank), new PermissionUtils.CallBackListener() {
            @Override
            public void callBack() {

                String name = etName.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String idNum = etIdNum.getText().toString().trim();

                if (TextUtils.isEmpty(idNum)) {

                    ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_id_code_isnull));
                    return;
                }

                // Each stored ID card is AES-decrypted and compared with the typed ID; a match
                // means this payee is already bound, so binding stops here.
                if (payeeVos != null) {
                    for (PayeeVo vo : payeeVos) {
                        if (vo != null && vo.getIdCard() != null && idNum.equals(AESOperator.decryptECB(vo.getIdCard()))) {
                            ToastUtil.showShortlToast(getResources().getString(R.string.payee_binded));
                            return;
                        }
                    }
                }

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_name_isnull));
                    return;
                }

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_mobile_isnull));
                    return;
                }

                // A payee other than the logged-in driver must be verified first
                if (etIdNum.getText().toString().trim().equals(loginVo.getDriver().getIdentityCard())) {
                    // The driver's own ID skips code verification. loginVo was read in initData,
                    // and the result comes back in checkAcctSuccess.
                    mPresenter.checkAcct(idNum);
                } else {
                    // The dialog hands back a code and a mobile for the presenter to check;
                    // success arrives in checkCodeSuccess.
                    verifyDialog = new DriverVerifyDialog(AddPayeeActivity.this, new DriverVerifyDialog.CheckCodeListener() {
                        @Override
                        public void checkCode(String code, String mobile) {
                            mPresenter.getCheckCode(code, mobile);
                        }
                    });
                    verifyDialog.show();
                }
            }
        }, null);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayeePresenter2();
        // Links the presenter to this activity, so its results come back through the view
        // callbacks below.
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read once at start; onBindClick compares the typed ID with the identity card held here.
        loginVo = LoginManager.getInstance().getLoginVo();
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> uploadVos) {
    }


    /**
     * The form is read again here rather than passed along, so the values at the time of the reply
     * are what gets sent.
     */
    @Override
    public void checkAcctSuccess(CheckAcctStatusVo statusVo) {
        if (statusVo != null) {

            String name = etName.getText().toString().trim();
            String mobile = etMobile.getText().toString().trim();
            String idNum = etIdNum.getText().toString().trim();

            merchantUserId = statusVo.getMerchantUserId();

            // A non-null, non-zero status adds the payee at once. For example, status 1 with the
            // switch on calls addPayee with a default flag of 1. A null or 0 status starts signing
            // first.
            if (statusVo.getAcctStatus() != null && statusVo.getAcctStatus() != 0) {
                mPresenter.addPayee(statusVo.getMerchantUserId(), name, mobile, idNum, swDefault.isChecked() ? 1 : 0, payeeVos);
            } else {
                mPresenter.signPayees(statusVo.getMerchantUserId(), name, idNum);
            }
        }
    }

    /**
     * Reached only after the verification dialog's code check; it then joins the same account
     * check used for the driver's own ID.
     */
    @Override
    public void checkCodeSuccess() {
        if (verifyDialog != null && verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }

        String idNum = etIdNum.getText().toString().trim();
        mPresenter.checkAcct(idNum);
    }


    @Override
    public void bindBankSuccess(String msg) {

    }

    @Override
    public void ocrBankCardSuccess(OcrBankCardVo data) {

    }

    @Override
    public void detailSuccess(DriverDetailVo data) {

    }

    @Override
    public void signPayeeSuccess(SignPayeeVo signPayeeVo) {
        // Only opens the signing page. The add itself waits for message 8224 in onEventMainThread.
        if (signPayeeVo != null) {
            ARouter.getInstance().build("/logis_app/AcctWebViewActivity").withString("url", signPayeeVo.getUrl())
                    .withBoolean("isPayee", true).navigation();
        }
    }

    @Override
    public void getPayeeInfoByIdNumSuccess(PayeeInfo payeeInfo) {

        // The decrypted values fill the fields, which are then disabled so the found payee's data
        // is submitted unedited. Setting etIdNum fires the ID watcher again, but when the text
        // equals lastIdNum no second lookup is made.
        if (payeeInfo != null) {
            etIdNum.setText(AESOperator.decryptECB(payeeInfo.getIdCard()));
            etMobile.setText(AESOperator.decryptECB(payeeInfo.getMobile()));
            etName.setText(AESOperator.decryptECB(payeeInfo.getPayeeName()));

            etName.setEnabled(false);
            etMobile.setEnabled(false);
            etIdNum.setEnabled(false);
        }
    }

    @Override
    public void bindPayeeSuccess(AddPayeeVo addPayeeVo) {
        // Posts message type 8197, opens AddPayee2Activity with the result, then closes this
        // screen.
        EventBus.getDefault().post(new Message2<>(8197, null));
        ARouter.getInstance().build("/logis_app/AddPayee2Activity")
                .withParcelable("addPayeeVo", addPayeeVo).navigation(activity);
        finish();
    }

    /**
     * Runs on the main thread because it reads the form views. Messages that are not Message2, or
     * that have other types, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        if (baseMessage instanceof Message2) {
            switch (((Message2) baseMessage).getMessageType()) {

                // Signing finished: add the payee with the stored merchant user id
                case 8224: {
                    String name = etName.getText().toString().trim();
                    String mobile = etMobile.getText().toString().trim();
                    String idNum = etIdNum.getText().toString().trim();

                    mPresenter.addPayee(merchantUserId, name, mobile, idNum, swDefault.isChecked() ? 1 : 0, payeeVos);
                }
                break;
                // Message type 8198 only closes this screen.
                case 8198:
                    finish();
                    break;
            }
        }
    }
}
