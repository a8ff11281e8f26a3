/*
 * Lets a driver add or remove a payee's bank card. The card number is typed, or read by OCR from
 * an uploaded photo; the bank comes from the number or a picker, and the branch city from a city
 * picker. The form is prefilled from addPayeeVo or payeeVo, and when both are present addPayeeVo
 * wins. Binding is a chain of PayeePresenter2 calls whose results arrive in the BankAccountView
 * callbacks: driver detail, account check, signing in AcctWebViewActivity, then an event of type
 * 8225 that calls toAddBank. bankCode, bankCity, merchantUserId, realName, identityCard and
 * uploadedPicPath carry state between these steps.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.CameraLauncher;
import com.cjt2325.cameralibrary.JCamera;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.PayeePresenter2;
import com.weldadex.logisticsdriverszt.view.BankAccountView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.CheckAcctStatusVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignPayeeVo;
import com.weldadex.network.vo.UploadVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ToastUtil;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个体银行卡添加页面
 */
@Route(path = "/logis_app/AddPayee2Activity")
public class AddPayee2Activity extends MBaseActivity<PayeePresenter2> implements BankAccountView {


    /**
     * Camera icon that opens the photo picker for card OCR. It is hidden when the shown card is
     * already bound.
     */
    @BindView(R.id.ivBank)
    ImageView ivBank;

    /**
     * Shows the card number grouped in fours. Spaces are stripped before every lookup or request.
     */
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    /**
     * Shows the bank name. It is filled by the number watcher, the bank picker or the prefill.
     */
    @BindView(R.id.tvOpenBank)
    TextView tvOpenBank;
    /**
     * Shows the branch city name. Clicking it opens the city picker.
     */
    @BindView(R.id.tvOpenBankCity)
    TextView tvOpenBankCity;

    /**
     * Filled from the "addPayeeVo" extra. When non-null it takes precedence over payeeVo in
     * binding and in the 8225 handler.
     */
    @Autowired(name = "addPayeeVo")
    AddPayeeVo addPayeeVo;

    /**
     * Filled from the "payeeVo" extra. Its isBind flag switches the page between add mode and
     * remove mode.
     */
    @Autowired(name = "payeeVo")
    PayeeVo payeeVo;

    @BindView(R.id.tvOpenBankCityTitle)
    TextView tvOpenBankCityTitle;
    @BindView(R.id.tvOpenBankTitle)
    TextView tvOpenBankTitle;
    @BindView(R.id.tvCardNumTitle)
    TextView tvCardNumTitle;
    /**
     * Has to be checked before binding only when payeeVo is present and unbound.
     */
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;
    @BindView(R.id.tvBind)
    TextView tvBind;

    /**
     * Created in initView and used only to request storage permissions before opening the
     * agreement.
     */
    private RxPermissions rxPermissions;

    /**
     * Issuing bank code, set by the number watcher, the bank picker (request 307) or the prefill.
     * onBindClick requires it to be non-empty.
     */
    private String bankCode = null;
    /**
     * Branch city: a full picker result, or a bare object holding only the division code when
     * prefilled. It has to be non-null before binding.
     */
    private MsCityInfoBeanVo bankCity = null;
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Stays null until checkAcctSuccess stores it, so the first getDriverDetail call from
     * onBindClick sends null.
     */
    private String merchantUserId;//开户状态查询返回的merchantUserId

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.logis_activity_add_payee2;
    }

    @Override
    public void initPresenter() {
        // The activity attaches itself as the view, so presenter results come back through the
        // BankAccountView methods below.
        mPresenter = new PayeePresenter2();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle bundle) {
        setTitle(R.string.payee_add_payee_bank_card);

        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // EventBus throws if the same subscriber registers twice, hence the guard. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rxPermissions = new RxPermissions(activity);

        // On each edit the digits are looked up with BankParseHelper. A match fills the bank name
        // and bankCode; no match clears both. Changing the number can therefore discard a bank
        // chosen in the picker.
        etCardNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces from the four-digit grouping are removed so the lookup sees only the
                // digits.
                String bankNum = s.toString().replaceAll(" ", "");
                BankCodeVo bankCodeVo = BankParseHelper.getBankCodesBean(bankNum);
                if (bankCodeVo != null) {
                    tvOpenBank.setText(bankCodeVo.getBankName());
                    bankCode = bankCodeVo.getBankCode();
                } else {
                    tvOpenBank.setText("");
                    bankCode = null;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // payeeVo prefill. A bound card locks every input, drops the title icons, hides the
        // agreement and relabels the button to remove. An unbound card enables the inputs and
        // keeps the add label.
        if (payeeVo != null) {
            if (!payeeVo.isBind()) {
                etCardNum.setEnabled(true);
                ivBank.setVisibility(View.VISIBLE);
                tvOpenBank.setEnabled(true);
                tvOpenBankCity.setEnabled(true);
                tvBind.setText(getResources().getString(R.string.payee_add_payee_bank_card));
            } else {
                etCardNum.setEnabled(false);
                ivBank.setVisibility(View.GONE);
                tvOpenBank.setEnabled(false);
                tvOpenBankCity.setEnabled(false);
                tvCardNumTitle.setCompoundDrawables(null, null, null, null);
                tvOpenBankTitle.setCompoundDrawables(null, null, null, null);
                tvOpenBankCityTitle.setCompoundDrawables(null, null, null, null);
                llAgreement.setVisibility(View.GONE);
                tvBind.setText(getResources().getString(R.string.payee_remove_payee_bank_card));
            }
            if (!TextUtils.isEmpty(payeeVo.getBankCard())) {
                StringBuilder sb = new StringBuilder();
                // The stored card is decrypted, then masked by HideDataUtil when bound, so only
                // part of a bound number is shown.
                String bankCard = AESOperator.decryptECB(payeeVo.getBankCard());
                if (payeeVo.isBind()) {
                    bankCard = HideDataUtil.hideCardNo(bankCard);
                }
                // Appends a space after every fourth character. For example, 1111222233334444
                // becomes "1111 2222 3333 4444 " with a trailing space, while a 17th digit would
                // end as a lone group with no trailing space.
                int temp = 0;
                for (int i = 0; i < bankCard.length(); i++) {
                    temp++;
                    sb.append(bankCard.charAt(i));
                    if (temp == 4) {
                        sb.append(" ");
                        temp = 0;
                    }
                }
                // setText fires the watcher, which rewrites tvOpenBank and bankCode from the
                // lookup. The VO values below are applied afterwards so they win.
                etCardNum.setText(sb.toString());
            }
            if (!TextUtils.isEmpty(payeeVo.getOpenBankName())) {
                tvOpenBank.setText(payeeVo.getOpenBankName());
            }
            if (!TextUtils.isEmpty(payeeVo.getBankCityName())) {
                tvOpenBankCity.setText(payeeVo.getBankCityName());
            }
            if (!TextUtils.isEmpty(payeeVo.getOpenBank())) {
                bankCode = payeeVo.getOpenBank();
            }
            if (!TextUtils.isEmpty(payeeVo.getBankCity())) {
                // Only the division code is known here; a picker result replaces this object.
                bankCity = new MsCityInfoBeanVo();
                bankCity.setDivisionCode(payeeVo.getBankCity());
            }
        }

        // Second prefill, like the one above but with no masking, no relabelling and no hiding of
        // the agreement. Because it runs after the payeeVo block, its values overwrite when both
        // VOs are present.
        if (addPayeeVo != null) {
            if (!addPayeeVo.isBind()) {
                etCardNum.setEnabled(true);
                ivBank.setVisibility(View.VISIBLE);
                tvOpenBank.setEnabled(true);
                tvOpenBankCity.setEnabled(true);
            } else {
                etCardNum.setEnabled(false);
                ivBank.setVisibility(View.GONE);
                tvOpenBank.setEnabled(false);
                tvOpenBankCity.setEnabled(false);
            }
            if (!TextUtils.isEmpty(addPayeeVo.getBankCard())) {
                StringBuilder sb = new StringBuilder();
                // The decrypted card is shown in full here, even when bound.
                String bankCard = AESOperator.decryptECB(addPayeeVo.getBankCard());
                int temp = 0;
                for (int i = 0; i < bankCard.length(); i++) {
                    temp++;
                    sb.append(bankCard.charAt(i));
                    if (temp == 4) {
                        sb.append(" ");
                        temp = 0;
                    }
                }
                etCardNum.setText(sb.toString());
            }
            if (!TextUtils.isEmpty(addPayeeVo.getOpenBankName())) {
                tvOpenBank.setText(addPayeeVo.getOpenBankName());
            }
            if (!TextUtils.isEmpty(addPayeeVo.getBankCityName())) {
                tvOpenBankCity.setText(addPayeeVo.getBankCityName());
            }
            if (!TextUtils.isEmpty(addPayeeVo.getOpenBank())) {
                bankCode = addPayeeVo.getOpenBank();
            }
            if (!TextUtils.isEmpty(addPayeeVo.getBankCity())) {
                bankCity = new MsCityInfoBeanVo();
                bankCity.setDivisionCode(addPayeeVo.getBankCity());
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> vos) {
        // A null or empty list does nothing. Otherwise only the first entry's server path is kept,
        // for getDriverDetail and toAddBank, and sent to OCR.
        if (vos != null) {
            if (vos.size() > 0) {
                uploadedPicPath=vos.get(0).getPath();
                mPresenter.ocrBankCard(uploadedPicPath);
            }
        }
    }

    @Override
    public void ocrBankCardSuccess(OcrBankCardVo ocrBankCardVo) {
        if (ocrBankCardVo != null) {
            // A null result is ignored; an empty card number shows the recognition-failure toast.
            if (TextUtils.isEmpty(ocrBankCardVo.getCardNo())) {
                showToast(getResources().getString(R.string.me_my_payee_recognize_failure));
            } else {
                // Sets the decrypted number without grouping. The watcher then fills the bank name
                // and bankCode from it.
                etCardNum.setText(AESOperator.decryptECB(ocrBankCardVo.getCardNo()));
            }

        }
    }

    @Override
    public void checkAcctSuccess(CheckAcctStatusVo checkAcctStatusVo) {
        // Stores merchantUserId, then requests signing with the payee's decrypted name and ID
        // card. addPayeeVo is used first and payeeVo otherwise; with neither, nothing is signed.
        if (checkAcctStatusVo != null) {
            merchantUserId = checkAcctStatusVo.getMerchantUserId();
            if (addPayeeVo != null) {
                mPresenter.signPayees(checkAcctStatusVo.getMerchantUserId(), AESOperator.decryptECB(addPayeeVo.getPayeeName()), AESOperator.decryptECB(addPayeeVo.getIdCard()));
            } else if (payeeVo != null) {
                mPresenter.signPayees(checkAcctStatusVo.getMerchantUserId(), AESOperator.decryptECB(payeeVo.getPayeeName()), AESOperator.decryptECB(payeeVo.getIdCard()));
            }
        }

    }

    private String realName;
    private String identityCard;
    private String uploadedPicPath;//OCR上传到服务器路径

    @Override
    public void detailSuccess(DriverDetailVo driverDetailVo) {
        // Without a cached logged-in driver the detail is ignored entirely.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            // Audit status 2 copies the decrypted name, mobile and ID card into the cached login
            // driver, posts message 8200 and keeps the name and ID for toAddBank. It then checks
            // the account with the payee's ID card. Any other status asks the user for a name and
            // ID first.
            if (driverDetailVo.getAuditStatus() == 2) {
                loginVo.getDriver().setAuditStatus(driverDetailVo.getAuditStatus());
                loginVo.getDriver().setRealName(AESOperator.decryptECB(driverDetailVo.getRealName()));
                loginVo.getDriver().setMobile(AESOperator.decryptECB(driverDetailVo.getMobile()));
                loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(driverDetailVo.getIdentityCard()));
                loginVo.getDriver().setMobile(AESOperator.decryptECB(driverDetailVo.getMobile()));
                EventBus.getDefault().post(new Message2<>(8200, null));
                identityCard = AESOperator.decryptECB(driverDetailVo.getIdentityCard());
                realName = AESOperator.decryptECB(driverDetailVo.getRealName());
                if (addPayeeVo != null) {
                    mPresenter.checkAcct(AESOperator.decryptECB(addPayeeVo.getIdCard()));
                } else if (payeeVo != null) {
                    // A bound payeeVo triggers no account check.
                    if(!payeeVo.isBind()){
                        mPresenter.checkAcct(AESOperator.decryptECB(payeeVo.getIdCard()));
                    }
                }

            } else {
                // Declining the prompt finishes the activity. Accepting opens a dialog prefilled
                // with the driver's decrypted name and ID card.
                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_bank), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        CustomDialog.Builder builder = new CustomDialog.Builder(AddPayee2Activity.this);
                        @SuppressLint("InflateParams")
                        View view = activity.getLayoutInflater().inflate(R.layout.logis_dialog_input_sign_msg, null);
                        EditText etName = view.findViewById(R.id.etName);
                        EditText etIdCode = view.findViewById(R.id.etIdCode);
                        etName.setText(AESOperator.decryptECB(driverDetailVo.getRealName()));
                        etIdCode.setText(AESOperator.decryptECB(driverDetailVo.getIdentityCard()));
                        builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setContentView(view).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                            // The typed values are stored before validation. An early return
                            // leaves the dialog open for correction.
                            realName = etName.getText().toString();
                            identityCard = etIdCode.getText().toString();
                            if (TextUtils.isEmpty(realName)) {
                                ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_name_isnull));
                                return;
                            }
                            // The name must be non-empty with at least 2 characters, and the ID
                            // non-empty with at least 18. A 17-character ID gets the wrong-format
                            // toast.
                            if (realName.length() < 2) {
                                ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_name_too_short));
                                return;
                            }
                            if (TextUtils.isEmpty(identityCard)) {
                                ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_id_code_isnull));
                                return;
                            }
                            if (identityCard.length() < 18) {
                                ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_id_code_wrong_format));
                                return;
                            }

                            // The account check takes the ID card from the payee VO, not from the
                            // dialog; the dialog values feed realName and identityCard for
                            // toAddBank.
                            if (addPayeeVo != null) {
                                mPresenter.checkAcct(AESOperator.decryptECB(addPayeeVo.getIdCard()));
                            } else if (payeeVo != null) {
                                if(!payeeVo.isBind()){
                                    mPresenter.checkAcct(AESOperator.decryptECB(payeeVo.getIdCard()));
                                }
                            }
                            // The dialog closes only after every check passed and the account
                            // check was requested.
                            dialog1.dismiss();
                        });
                        Dialog dlg = builder.create();
                        // Outside taps don't close the dialog, but back does.
                        dlg.setCanceledOnTouchOutside(false);
                        dlg.setCancelable(true);
                        dlg.show();
                    }
                }, new PermissionUtils.CancelListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Shows a bottom sheet with two choices. Taking a photo starts JCamera saving to imgPath, and
     * its select listener opens the album instead. The other choice opens an EasyPhotos album. On
     * API 23 and above a missing permission first shows an explanation dialog, then launches.
     * Results return to onActivityResult under the two request codes.
     */
    private void showPhotoPicker(int albumRequestCode, int cameraRequestCode, String imgPath) {
        List<String> strings = new ArrayList<>();
        strings.add(getResources().getString(R.string.driver_auth_photo_take));
        strings.add(getResources().getString(R.string.driver_auth_photo_sel));

        // The first child of the content view serves as the popup's anchor and parent.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);//获取根视图
        rootView = (ViewGroup) rootView.getChildAt(0);
        PopUtils popUtils = new PopUtils();

        popUtils.showBottomPops(activity, strings, "", rootView, rootView, null, item -> {
            // Items are matched by their displayed text, so the two labels must stay different.
            if (getResources().getString(R.string.driver_auth_photo_take).equals(item)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera), new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                JCamera.createCamera(AddPayee2Activity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                    @Override
                                    public void onSelect() {
                                        EasyPhotos.createAlbum(AddPayee2Activity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                                    }
                                }).start(cameraRequestCode, imgPath);
                            }
                        }, null);
                    } else {
                        JCamera.createCamera(AddPayee2Activity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                            @Override
                            public void onSelect() {
                                EasyPhotos.createAlbum(AddPayee2Activity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                            }
                        }).start(cameraRequestCode, imgPath);
                    }
                } else {
                    JCamera.createCamera(AddPayee2Activity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                        @Override
                        public void onSelect() {
                            EasyPhotos.createAlbum(AddPayee2Activity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                        }
                    }).start(cameraRequestCode, imgPath);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int checkPermission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                    // If either storage permission is missing, the explanation is shown before the
                    // album opens.
                    if (checkPermission != PackageManager.PERMISSION_GRANTED || checkPermission2 != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album), new PermissionUtils.CallBackListener() {
                            @Override
                            public void callBack() {
                                EasyPhotos.createAlbum(AddPayee2Activity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                            }
                        }, null);
                    } else {
                        EasyPhotos.createAlbum(AddPayee2Activity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                    }
                } else {
                    EasyPhotos.createAlbum(AddPayee2Activity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 51 and 307 are the request codes sent by onOpenBankCityClick and onOpenBankClick. The
        // album and camera codes come from AppConstants through onBankClick. Cancelled or
        // data-less results are ignored.
        if (requestCode == 51 && resultCode == RESULT_OK) {
            if (data != null) {
                MsCityInfoBeanVo cityInfo = data.getParcelableExtra("cityinfo");
                tvOpenBankCity.setText(cityInfo.getDivisionName());
                bankCity = cityInfo;
            }
        }else if (requestCode == 307 && resultCode == RESULT_OK) {
            if (data != null) {
                BankCodeVo bankCodeVo = data.getParcelableExtra("bankCodeBean");
                tvOpenBank.setText(bankCodeVo.getBankName());
                bankCode = bankCodeVo.getBankCode();
            }
        } else if (requestCode == AppConstants.ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                // Only the first selected photo is uploaded.
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo=resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path);
                }
            }
        } else if (requestCode == AppConstants.CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera result carries the saved file path in savePath.
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path);
            }
        }
    }

    @OnClick(R.id.tvOpenBankCity)
    public void onOpenBankCityClick(View view) {
        // Request code 51 links the picker result back to the city branch of onActivityResult.
        ARouter.getInstance().build("/logis_citypicker_cmbc/CityListSelectActivity").navigation(activity, 51);
    }

    @OnClick(R.id.tvOpenBank)
    public void onOpenBankClick(View view) {
        // Request code 307 links the picked bank back to onActivityResult.
        ARouter.getInstance().build("/logis_bank/OpenBankActivity").navigation(activity, 307);
    }

    @OnClick(R.id.ivBank)
    public void onBankClick(View view) {
        // The camera writes to the bank-card file given by FileUtils.
        showPhotoPicker(AppConstants.ALBUM_REQUEST_CODE, AppConstants.CAMERA_REQUEST_CODE, FileUtils.getBankCardFile(App.instance).getAbsolutePath());
    }

    @OnClick(R.id.tvBind)
    public void onBindClick(View view) {
        // trim drops the trailing space left by the grouping; inner spaces are removed before each
        // use.
        String bankCard = etCardNum.getText().toString().trim();
        // Checks run in order: card number, bank, city, then the agreement. The first failure
        // shows its toast and stops.
        if (TextUtils.isEmpty(bankCard.replaceAll(" ", ""))) {
            ToastUtil.showShortlToast(getResources().getString(R.string.wallet_bind_bank_code_isnull));
            return;
        }
        if (TextUtils.isEmpty(bankCode)) {
            ToastUtil.showShortlToast(getResources().getString(R.string.wallet_bind_card_open_bank_sel_hint));
            return;
        }
        if (bankCity == null) {
            ToastUtil.showShortlToast(getResources().getString(R.string.wallet_bind_card_open_bank_city_sel_hint));
            return;
        }

        if(payeeVo!=null&&!payeeVo.isBind()){
            if(!cbAgreement.isChecked()){
                ToastUtil.showShortlToast(getResources().getString(R.string.payee_agreement_not_checked));
                return;
            }
        }

        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // addPayeeVo takes precedence. Each add path requests the driver detail with the decrypted
        // payee data, card digits, bank, city and uploaded photo path. Without a logged-in driver
        // nothing happens.
        if (addPayeeVo != null) {
            if (loginVo != null && loginVo.getDriver() != null) {
                mPresenter.getDriverDetail(merchantUserId, loginVo.getDriver().getDriverId(), addPayeeVo.getPayeeId(), AESOperator.decryptECB(addPayeeVo.getIdCard()), AESOperator.decryptECB(addPayeeVo.getPayeeName()), AESOperator.decryptECB(bankCard.replaceAll(" ", "")), bankCode, bankCity,uploadedPicPath);
            }
        } else if (payeeVo != null) {
            if(!payeeVo.isBind()){
                if (loginVo != null && loginVo.getDriver() != null) {
                    mPresenter.getDriverDetail(merchantUserId, loginVo.getDriver().getDriverId(),payeeVo.getPayeeId() , AESOperator.decryptECB(payeeVo.getIdCard()), AESOperator.decryptECB(payeeVo.getPayeeName()), AESOperator.decryptECB(bankCard.replaceAll(" ", "")), bankCode, bankCity,uploadedPicPath);
                }
            }else{
                // A bound payeeVo leads to removal: after confirmation the card is removed by the
                // payee's decrypted ID card. The field checks above still apply, and the prefill
                // satisfies them when the VO carries a card, bank and city.
                CustomDialog.Builder dialog = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                dialog.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_del_bank_card).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                    dialog1.dismiss();
                    mPresenter.removeBankCard(AESOperator.decryptECB(payeeVo.getIdCard()));
                });
                Dialog dlg = dialog.create();
                dlg.setCanceledOnTouchOutside(true);
                dlg.setCancelable(true);
                dlg.show();
            }
        }
    }

    @Override
    public void signPayeeSuccess(SignPayeeVo signPayeeVo) {
        // On signing success an explanation dialog appears. Accepting opens AcctWebViewActivity
        // with the signing URL and isPayee false; a null result opens nothing.
        PermissionUtils.showPermissionDialog(this, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_bank), new PermissionUtils.CallBackListener() {
            @Override
            public void callBack() {
                if (signPayeeVo != null) {
                    ARouter.getInstance().build("/logis_app/AcctWebViewActivity").withString("url", signPayeeVo.getUrl()).withBoolean("isPayee", false).navigation();
                }
            }
        }, null);
    }

    @Override
    public void getPayeeInfoByIdNumSuccess(PayeeInfo payeeInfoVo) {

    }

    @Override
    public void checkCodeSuccess() {
    }


    @Override
    public void bindPayeeSuccess(AddPayeeVo vo) {

    }

    @Override
    public void bindBankSuccess(String message) {
        // Posts message 8198 before closing the page.
        showToast(R.string.wallet_add_payee_bank_success);
        EventBus.getDefault().post(new Message2<>(8198, null));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes every still-active subscription in the list, then unregisters from EventBus.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvAgreement)
    public void onAgreementClick(View view) {
        // Below API 23, or with both storage permissions granted, the agreement opens directly.
        // Otherwise an explanation is shown, followed by a runtime request, and a refusal shows
        // the settings dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkPermission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED || checkPermission2 != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                    @Override
                    public void callBack() {
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (b) {
                                    ARouter.getInstance().build("/logis_app/PayeeAgreementActivity").navigation();
                                } else {
                                    SettingDialog.createDialog(activity, getString(R.string.setting_dialog_album));
                                }
                            }
                        });
                    }
                }, null);
            } else {
                ARouter.getInstance().build("/logis_app/PayeeAgreementActivity").navigation();
            }
        } else {
            ARouter.getInstance().build("/logis_app/PayeeAgreementActivity").navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        if (msg instanceof Message2) {
            @SuppressWarnings("unchecked")
            Message2<Object> message2 = (Message2<Object>) msg;
            // Message 8225 resumes binding through toAddBank with the current card digits. It adds
            // merchantUserId, realName, identityCard and uploadedPicPath from earlier steps, each
            // null if its step never ran.
            if (message2.getMessageType() == 8225) {
                String bankCard = etCardNum.getText().toString().trim();

                if(addPayeeVo!=null){
                    mPresenter.toAddBank(merchantUserId, addPayeeVo.getPayeeId(), AESOperator.decryptECB(addPayeeVo.getIdCard()), AESOperator.decryptECB(addPayeeVo.getPayeeName()), AESOperator.decryptECB(bankCard.replaceAll(" ", "")), bankCode, bankCity,realName, identityCard,uploadedPicPath);
                }else if(payeeVo!=null&&!payeeVo.isBind()){
                    mPresenter.toAddBank(merchantUserId, payeeVo.getPayeeId(), AESOperator.decryptECB(payeeVo.getIdCard()), AESOperator.decryptECB(payeeVo.getPayeeName()), AESOperator.decryptECB(bankCard.replaceAll(" ", "")), bankCode, bankCity,realName, identityCard,uploadedPicPath);

                }
            }
        }
    }
}
