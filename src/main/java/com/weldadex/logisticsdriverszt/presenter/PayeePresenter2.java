/*
 * Presenter for the payee and bank-card screens, reporting each result to a BankAccountView. Every
 * public method follows the same path. It builds a request, encrypting sensitive text with
 * AESOperator.encryptECB and usually wrapping a Gson-serialized parameter object under the single
 * map key "json". It then calls a Retrofit service from RetrofitClient on the io scheduler and
 * handles the result on the Android main thread through a ProgressSubscriber. Each subscription's
 * Disposable goes into the shared disposables collection, and uploadPic also adds its upload body
 * to releasables. Two flows chain requests in a required order: addPayee checks the ID card before
 * adding the payee, and toAddBank verifies the bank card, then checks an ID card, then adds the
 * card. Failures usually show the server message carried by a LogisApiException, or otherwise a
 * fixed string resource.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.view.BankAccountView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddBankParamVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.BankVerifyParamVo;
import com.weldadex.network.paramvo.CheckIdParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.OcrParamvo;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankVerifyVo;
import com.weldadex.network.vo.CheckAcctStatusVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignPayeeVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.Releasable;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.Logger;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * view, activity, disposables and releasables are all inherited from BasePresenter. Every network
 * call in this class subscribes with callbacks that read view and activity when the response
 * arrives.
 */
public class PayeePresenter2 extends BasePresenter<BankAccountView, BaseActivity> {

    /**
     * 添加之前先验证身份证号
     */
    public void addPayee(final String merchantUserId, final String name, final String mobile,
                         final String idCard, final int defaultType,
                         final ArrayList<PayeeVo> bindPayeeList) {
        // Sends checkIdCard first and builds the addPayee request only inside flatMap. So addPayee
        // is sent only after the ID check emits a value; a failed check goes straight to onError
        // and no payee is created. The bindPayeeList argument is not read here.
        Map<String, String> params = new HashMap<>();
        CheckIdParamVo checkIdParamVo = new CheckIdParamVo();
        // Only the encrypted ID card goes into this first request; the same plain idCard is
        // encrypted again for the addPayee body below.
        checkIdParamVo.setIdCard(AESOperator.encryptECB(idCard));
        params.put("json", new Gson().toJson(checkIdParamVo));
        // Mapping with LogisStatusFunc changes the stream type to the String that the flatMap
        // function takes. Its value s is ignored: only reaching the function matters.
        RetrofitClient.createService(PayeeApi.class).checkIdCard(params).map(new LogisStatusFunc<>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<AddPayeeVo>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<AddPayeeVo>> apply(String s) throws Exception {
                        Map<String, String> params = new HashMap<>();
                        AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
                        addPayeeParamVo.setPayeeName(AESOperator.encryptECB(name));
                        addPayeeParamVo.setMobile(AESOperator.encryptECB(mobile));
                        addPayeeParamVo.setIdCard(AESOperator.encryptECB(idCard));
                        addPayeeParamVo.setMerchantUserId(merchantUserId);
                        // With no login data or no driver on it, driverId becomes the empty string
                        // instead of failing, and the request is still sent.
                        addPayeeParamVo.setDriverId((LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null)
                                ? LoginManager.getInstance().getLoginVo().getDriver().getDriverId() : "");
                        // defaultType travels as its decimal text, for example 1 becomes "1".
                        addPayeeParamVo.setDefaultType(String.valueOf(defaultType));
                        params.put("json", new Gson().toJson(addPayeeParamVo));
                        return RetrofitClient.createService(PayeeApi.class).addPayee(params);
                    }
                }).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<>(new SubscriberListener<AddPayeeVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Same registration step as every other request in this class: the
                        // subscription joins the shared disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AddPayeeVo addPayeeVo) {
                        // Receives the payload that LogisStatusFunc unwraps from the addPayee
                        // response, not the checkIdCard result.
                        view.bindPayeeSuccess(addPayeeVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error pattern shared by most handlers here. A LogisApiException whose
                        // status object has a non-null msg shows that server text. Anything else,
                        // including a null status or null msg, shows the fixed failure string,
                        // here wallet_add_payee_failure.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.wallet_add_payee_failure);
                            }
                        } else {
                            view.showToast(R.string.wallet_add_payee_failure);
                        }

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * 查询账户开通状态
     */
    public void checkAcct(final String mobile) {
        // Single request with no parameter object: the encrypted mobile is passed directly as a
        // service argument.
        RetrofitClient.createService(PayeeApi.class).checkAcctStatus(AESOperator.encryptECB(mobile))
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<>(new SubscriberListener<CheckAcctStatusVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CheckAcctStatusVo checkAcctStatusVo) {
                        // Hands the unwrapped account-status payload to the view unchanged.
                        view.checkAcctSuccess(checkAcctStatusVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same server-message-else-resource choice as addPayee, falling back to
                        // check_acctstatus_fail.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.check_acctstatus_fail);
                            }
                        } else {
                            view.showToast(R.string.check_acctstatus_fail);
                        }
                    }
                }, activity));
    }

    /**
     * Validates locally before any network call. The checks run in a fixed order and the first
     * failure shows its toast and returns. For example, userName "" shows regist_username_isnull
     * even when ruleCode is also empty, and a non-empty userName rejected by ScreenUtils.isMobile
     * shows login_username_not_mobile before ruleCode is looked at.
     */
    public void getCheckCode(String userName, String ruleCode) {
        if (TextUtils.isEmpty(userName)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!ScreenUtils.isMobile(userName)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        if (TextUtils.isEmpty(ruleCode)) {
            view.showToast(R.string.regist_check_code_isnull);
            return;
        }
        // Both values are encrypted and passed as service arguments. The String payload is not
        // forwarded; onNext only signals checkCodeSuccess.
        RetrofitClient.createService(PayeeApi.class).checkSendMsg(AESOperator.encryptECB(userName), AESOperator.encryptECB(ruleCode))
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.checkCodeSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback resource here is send_sms_code_failure.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.send_sms_code_failure);
                            }
                        } else {
                            view.showToast(R.string.send_sms_code_failure);
                        }
                    }
                }, activity));
    }

    /**
     * Only driverId goes into the request; none of the other parameters are read by this method.
     */
    public void getDriverDetail(String merchantUserId, String driverId, String bankName, String bankCardNo,
                                String bankCardPic, String mobile, String identityCard,
                                MsCityInfoBeanVo bankCity, String openBank) {
        Map<String, String> params = new HashMap<>();
        GetDriverDetailParamVo driverDetailParamVo = new GetDriverDetailParamVo();
        driverDetailParamVo.setDriverId(driverId);
        params.put("json", new Gson().toJson(driverDetailParamVo));
        // Uses AccountApi rather than PayeeApi. The subscriber disables cancel-on-touch-outside,
        // so the progress dialog is not dismissed by tapping beside it.
        RetrofitClient.createService(AccountApi.class).getDriverDetail(params).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<>(new SubscriberListener<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        // Passes the driver detail payload to the view unchanged.
                        view.detailSuccess(driverDetailVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.driver_auth_driver_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.driver_auth_driver_detail_get_failure);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Looks up payee data by ID number, reusing AddBankParamVo with only its idCard set. The
     * subscriber has showProgress(false).
     */
    public void getDetailByIdNum(String idNum) {
        Map<String, String> params = new HashMap<>();
        AddBankParamVo addBankParamVo = new AddBankParamVo();
        addBankParamVo.setIdCard(AESOperator.encryptECB(idNum));
        params.put("json", new Gson().toJson(addBankParamVo));
        RetrofitClient.createService(PayeeApi.class).getPayeeInfoByID(params).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<>(new SubscriberListener<PayeeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PayeeInfo payeeInfo) {
                        // Success is the only outcome reported to the view by this method.
                        view.getPayeeInfoByIdNumSuccess(payeeInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the null check nothing else happens, so a failed lookup shows no
                        // message.
                        if (view == null) return;
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * Three stages in strict order. First, bankVerify checks the encrypted ID card, payee name and
     * card number. Only when it accepts does onNext start a second chain that runs checkIdCard and
     * then addBank. The second chain is subscribed from inside onNext with its own
     * ProgressSubscriber, so it has a separate progress dialog and separate error messages.
     */
    public void toAddBank(String merchantUserId, String payeeId, String idCard, String payeeName,
                          String bankCardNo, String openBank, MsCityInfoBeanVo bankCity,
                          String driverName, String driverIdCard, String bankCardPic) {
        Map<String, String> params = new HashMap<>();
        BankVerifyParamVo bankVerifyParamVo = new BankVerifyParamVo();
        bankVerifyParamVo.setIdentityCard(AESOperator.encryptECB(idCard));
        bankVerifyParamVo.setName(AESOperator.encryptECB(payeeName));
        bankVerifyParamVo.setBankCard(AESOperator.encryptECB(bankCardNo));
        // replaceAll removes every space in the JSON text, including spaces inside string values.
        // Gson's default output puts no whitespace between tokens, so only characters inside
        // values can be affected.
        params.put("json", new Gson().toJson(bankVerifyParamVo).replaceAll(" ", ""));
        RetrofitClient.createService(PayeeApi.class).bankVerify(params).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<>(new SubscriberListener<BankVerifyVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BankVerifyVo bankVerifyVo) {
                        // Acceptance needs the outer code to be 0 and the nested data code to be
                        // the string "0". For example, outer code 0 with data code "1" falls to
                        // the else branch and shows the nested message instead.
                        if (bankVerifyVo != null && bankVerifyVo.getCode() == 0 && bankVerifyVo.getData() != null && "0".equals(bankVerifyVo.getData().getCode())) {
                            Map<String, String> params = new HashMap<>();
                            final CheckIdParamVo checkIdParamVo = new CheckIdParamVo();
                            // The ID checked is driverIdCard when it is non-empty, otherwise the
                            // payee's idCard. For example, a driverIdCard of null or "" checks
                            // idCard.
                            if (TextUtils.isEmpty(driverIdCard)) {
                                checkIdParamVo.setIdCard(AESOperator.encryptECB(idCard));
                            } else {
                                checkIdParamVo.setIdCard(AESOperator.encryptECB(driverIdCard));
                            }
                            params.put("json", new Gson().toJson(checkIdParamVo));
                            // As in addPayee, addBank is built only after checkIdCard emits, and
                            // the check's String value is ignored.
                            RetrofitClient.createService(PayeeApi.class).checkIdCard(params)
                                    .map(new LogisStatusFunc<>())
                                    .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                                        @Override
                                        public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                                            Map<String, String> params = new HashMap<>();
                                            AddBankParamVo addBankParamVo = new AddBankParamVo();
                                            addBankParamVo.setPayeeId(payeeId);
                                            addBankParamVo.setBankCard(AESOperator.encryptECB(bankCardNo));
                                            addBankParamVo.setIdCard(AESOperator.encryptECB(idCard));
                                            // bankCity must be non-null. A NullPointerException
                                            // thrown inside the flatMap function is delivered to
                                            // this chain's onError, which then shows the bank
                                            // failure text.
                                            addBankParamVo.setBankCity(bankCity.getDivisionCode());
                                            addBankParamVo.setOpenBank(openBank);
                                            addBankParamVo.setPayeeName(AESOperator.encryptECB(payeeName));
                                            addBankParamVo.setDriverName(AESOperator.encryptECB(driverName));
                                            // driverName and driverIdCard are encrypted exactly as
                                            // passed, independent of which ID card was checked
                                            // above.
                                            addBankParamVo.setDriverIdCard(AESOperator.encryptECB(driverIdCard));
                                            addBankParamVo.setBankCardPic(bankCardPic);
                                            addBankParamVo.setMerchantUserId(merchantUserId);
                                            // driverId is set only when a logged-in driver exists;
                                            // otherwise the field is left untouched.
                                            if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
                                                addBankParamVo.setDriverId(LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
                                            }
                                            params.put("json", new Gson().toJson(addBankParamVo));
                                            return RetrofitClient.createService(PayeeApi.class).addBank(params);
                                        }
                                    }).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                    new ProgressSubscriber<String>(new SubscriberListener<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            // The addBank payload s is not forwarded; the view
                                            // always receives an empty string here.
                                            view.bindBankSuccess("");
                                        }

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Fallback resource for the add-bank stage is
                                            // wallet_add_payee_bank_failure.
                                            if (view == null) return;
                                            if (e instanceof LogisApiException) {
                                                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                                    view.showToast(logisStatusVo.getMsg());
                                                } else {
                                                    view.showToast(R.string.wallet_add_payee_bank_failure);
                                                }
                                            } else {
                                                view.showToast(R.string.wallet_add_payee_bank_failure);
                                            }
                                        }
                                    }, activity).setCanceledOnTouchOutside(false));
                        } else {
                            // On rejection, prefers the nested data message and uses the outer msg
                            // only when data is null.
                            if (bankVerifyVo.getData() != null) {
                                view.showToast(bankVerifyVo.getData().getMessage());
                            } else {
                                view.showToast(bankVerifyVo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the bankVerify request itself fall back to
                        // driver_auth_driver_detail_get_failure, not the bank-card failure text
                        // used by the inner chain.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.driver_auth_driver_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.driver_auth_driver_detail_get_failure);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Compresses the image with Tiny before uploading. The settings are quality 60, sampling not
     * kept, and a size option of 4 * 1000 * 1000 = 4,000,000. Only the compressed output file is
     * uploaded, and the network request starts from inside the compression callback.
     */
    public void uploadPic(String path) {
        final Tiny.FileCompressOptions fileOptions = new Tiny.FileCompressOptions();
        fileOptions.quality = 60;
        fileOptions.isKeepSampling = false;
        fileOptions.size = 4 * 1000 * 1000;
        Tiny.getInstance().source(path).asFile().withOptions(fileOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // The callback returns quietly if the view is gone. A failed compression or a null
                // output path shows the upload failure toast and sends nothing.
                if (view == null) return;
                if (!isSuccess || outfile == null) {
                    view.showToast(R.string.driver_auth_upload_pic_failure);
                    return;
                }
                Map<String, RequestBody> params = new HashMap<>();
                File file = new File(outfile);
                // The compressed file becomes the request body using exactly the media type string
                // given here.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                // Releasable wraps the body and reports progress, which is only logged as
                // progress/total. For example, 2048 of 8192 bytes logs "progress:::2048/8192".
                Releasable releasable = new Releasable(requestBody, new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total) {
                        Logger.d("progress:::" + progress + "/" + total);
                    }
                });
                // The map key closes the part name and adds a filename attribute. If the key is
                // placed inside quotes as a multipart part name, a file named a.jpg yields
                // name="files";filename="a.jpg".
                params.put("files\";filename=\"" + file.getName(), releasable);
                // Adds the wrapped body to the shared releasables collection next to the
                // disposables.
                releasables.add(releasable);
                RetrofitClient.createService(AccountApi.class).upload(params)
                        .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new ProgressSubscriber<>(new SubscriberListener<List<UploadVo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(List<UploadVo> uploadVos) {
                                // This onNext checks for a detached view before delivering the
                                // uploaded file list.
                                if (view == null) return;
                                view.uploadPicSuccess(uploadVos);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike the other handlers, any case without a usable server
                                // message falls through to the single generic toast below, so
                                // there is one fallback path.
                                if (view == null) return;
                                if (e instanceof LogisApiException) {
                                    LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                        return;
                                    }
                                }
                                view.showToast(R.string.driver_auth_upload_pic_failure);
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });
    }

    /**
     * Sends the given path as the url field with type "bankCard" to the OCR endpoint, with no
     * encryption. The subscriber has showProgress(false).
     */
    public void ocrBankCard(String path) {
        Map<String, String> params = new HashMap<>();
        OcrParamvo ocrParamvo = new OcrParamvo();
        ocrParamvo.setUrl(path);
        ocrParamvo.setType("bankCard");
        params.put("json", new Gson().toJson(ocrParamvo));
        RetrofitClient.createService(AccountApi.class).ocrBankCard(params).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OcrBankCardVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OcrBankCardVo ocrBankCardVo) {
                        // A null payload is ignored, so the view hears only about non-null
                        // recognition results.
                        if (ocrBankCardVo != null) {
                            view.ocrBankCardSuccess(ocrBankCardVo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // OCR failures show nothing; the handler returns either way.
                        if (view == null)
                            return;
                    }
                }, activity).showProgress(false));
    }

    /**
     * Removes the card tied to an ID number, reusing AddPayeeParamVo with only its encrypted
     * idCard set. Its subscriber is the only one here that sets cancleable(true) and
     * showUnConnectedToast(false), and it also has showProgress(false).
     */
    public void removeBankCard(String idNum) {
        Map<String, String> params = new HashMap<>();
        AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
        addPayeeParamVo.setIdCard(AESOperator.encryptECB(idNum));
        params.put("json", new Gson().toJson(addPayeeParamVo));
        RetrofitClient.createService(PayeeApi.class).removeBankCard(params).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // On success and only while a view exists, three steps run in order. A
                        // Message2 with code 8197 and no payload is posted on the default
                        // EventBus. The server's returned text is shown as a toast. Then the
                        // hosting activity is finished.
                        if (view != null) {
                            EventBus.getDefault().post(new Message2<>(8197, null));
                            view.showToast(s);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback resource here is payee_remove_payee_bank_card_failure.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.payee_remove_payee_bank_card_failure);
                            }
                        } else {
                            view.showToast(R.string.payee_remove_payee_bank_card_failure);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 签约
     */
    public void signPayees(String payeeId, String payeeName, String idCard) {
        // payeeId goes as plain text while payeeName and idCard are encrypted; all three are
        // passed as direct service arguments, not a "json" map.
        RetrofitClient.createService(PayeeApi.class).signPayee(payeeId, AESOperator.encryptECB(payeeName), AESOperator.encryptECB(idCard))
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignPayeeVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignPayeeVo signPayeeVo) {
                        // Passes the signing result to the view unchanged.
                        view.signPayeeSuccess(signPayeeVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback resource for signing is sign_payee_fail.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.sign_payee_fail);
                            }
                        } else {
                            view.showToast(R.string.sign_payee_fail);
                        }
                    }
                }, activity));
    }
}
