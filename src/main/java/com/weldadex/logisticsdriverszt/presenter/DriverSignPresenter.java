/*
 * Runs the driver's agreement-signing flow for a PayListView screen and its activity. Each request
 * reads the logged-in driver from LoginManager, maps the reply through LogisStatusFunc, runs on
 * the IO scheduler and returns on the main thread, adding its Disposable to the shared disposables
 * container. Depending on whether a sign record exists and whether the driver's audit status is 2,
 * the flow opens an agreement PDF screen or the signing screen, or first calls getDriverDetail.
 * getDriverDetail may refresh the cached driver or ask the user to type a name and ID number.
 * getPayeeList fetches payees and hands them to the view.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.view.PayListView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 师傅签约
 */
public class DriverSignPresenter extends BasePresenter<PayListView, BaseActivity> {

    /**
     * Checks the Zx sign status for the cached driver and does nothing when no driver is cached. A
     * returned detail opens the Zx agreement PDF. A null detail or error code -9999 means there is
     * no record, so the signing page opens with isZx true and no name or ID. Other failures toast
     * the server message or a fallback string.
     */
    public void checkSignStatusZx() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(WaybillApi.class).checkStatusZx(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Kept in the presenter's shared container alongside the other
                            // requests' subscriptions.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            if (signDetailVo != null) {
                                openZxAgreement(signDetailVo);
                            } else {
                                // 跳转签约页面
                                openSignPage(null, null, false, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With a null view the whole error path is skipped, including the
                            // -9999 jump to the signing page, because the branches below toast
                            // through the view.
                            if (view == null) return;
                            if (e instanceof LogisApiException) {
                                LogisApiException ae = (LogisApiException) e;
                                // Code -9999 is handled like an empty result rather than as a
                                // failure.
                                if (ae.getCode() == -9999) {
                                    // 跳转签约页面
                                    openSignPage(null, null, false, true);
                                } else {
                                    LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                                    // Prefers the server's message and falls back to the local
                                    // string when the status or its message is missing.
                                    if(logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.driver_sign_detail_get_failure);
                                    }
                                }
                            } else {
                                view.showToast(R.string.driver_sign_detail_get_failure);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(false));
        }
    }

    /**
     * 获取司机信息
     */
    public void getDriverDetail(String driverId, boolean isBranchOffice) {
        // Builds a form map whose single key json holds the Gson-serialised parameter object
        // carrying the driver ID.
        Map<String, String> param = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);
        param.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(AccountApi.class).getDriverDetail(param)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        // Changes happen only when a driver is cached; otherwise the reply is
                        // dropped and nothing opens.
                        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                        if (loginVo != null && loginVo.getDriver() != null) {
                            // Status 2 is treated as real-name certified. The server's identity is
                            // copied into the cache and the signing page opens directly with no
                            // name or ID. Any other status first shows a prompt and then asks the
                            // user to confirm or type them.
                            if (driverDetailVo.getAuditStatus() == 2) {
                                loginVo.getDriver().setAuditStatus(2);
                                // These fields arrive encrypted and are cached in decrypted form.
                                loginVo.getDriver().setRealName(AESOperator.decryptECB(driverDetailVo.getRealName()));
                                loginVo.getDriver().setMobile(AESOperator.decryptECB(driverDetailVo.getMobile()));
                                loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(driverDetailVo.getIdentityCard()));
                                // Persists the edited cached object; LoginManager skips the driver
                                // row when its driver ID is null.
                                LoginManager.getInstance().updateLoginVo(loginVo);
                                // Posted with code 8200 and no payload, after the cache is
                                // persisted and before navigation.
                                EventBus.getDefault().post(new Message2<>(8200, null));
                                openSignPage(null, null, isBranchOffice, false);
                            } else {
                                // Shows a prompt whose title and text come from other modules'
                                // resources. Confirming opens the name and ID input dialog;
                                // cancelling finishes the presenter's activity.
                                PermissionUtils.showPermissionDialog(activity, activity.getResources().getString
                                                (com.weldadex.bankselect.R.string.dialog_permission_title), activity.getResources().getString
                                                (com.m7.imkfsdk.R.string.dialog_permission_sign),
                                        new PermissionUtils.CallBackListener() {
                                            @Override
                                            public void callBack() {
                                                // The dialog is built on the foreground activity,
                                                // while its content view is inflated with the
                                                // presenter's activity.
                                                CustomDialog.Builder builder = new CustomDialog.Builder
                                                        (ActivityManager.getForegroundActivity());
                                                // This local view shadows the presenter's view
                                                // field, which is why the toasts below go through
                                                // DriverSignPresenter.this.view.
                                                View view = activity.getLayoutInflater().inflate(R.layout
                                                        .logis_dialog_input_sign_msg, null);
                                                EditText nameEdit = view.findViewById(R.id.etName);
                                                EditText idCodeEdit = view.findViewById(R.id.etIdCode);
                                                // The fields start with the decrypted values from
                                                // the server and can be edited.
                                                nameEdit.setText(AESOperator.decryptECB(driverDetailVo.getRealName()));
                                                idCodeEdit.setText(AESOperator.decryptECB(driverDetailVo.getIdentityCard()));
                                                builder.setTitle(App.instance.getResources().getString(R
                                                                .string.dialog_title))
                                                        .setContentView(view)
                                                        .setLineShow(true)
                                                        .setPositive(App.instance.getResources().getString(R
                                                                        .string.confirm),
                                                                (dialog, which) -> {
                                                                    // Checks run in order and stop at the first failure,
                                                                    // leaving the dialog open: empty name, name shorter
                                                                    // than 2, empty ID, then ID shorter than 18. For
                                                                    // example, a two-character name with a 17-character
                                                                    // ID toasts the wrong-format message. Only at 18 or
                                                                    // more ID characters does the signing page open and
                                                                    // the dialog close; longer IDs are not rejected
                                                                    // here.
                                                                    String name = nameEdit.getText().toString();
                                                                    String id = idCodeEdit.getText().toString();
                                                                    if (TextUtils.isEmpty(name)) {
                                                                        DriverSignPresenter.this.view.showToast(R.string
                                                                                .driver_auth_name_isnull);
                                                                    } else if (name.length() < 2) {
                                                                        DriverSignPresenter.this.view.showToast(R.string
                                                                                .driver_auth_name_too_short);
                                                                    } else if (TextUtils.isEmpty(id)) {
                                                                        DriverSignPresenter.this.view.showToast(R.string
                                                                                .driver_auth_id_code_isnull);
                                                                    } else if (id.length() < 18) {
                                                                        DriverSignPresenter.this.view.showToast(R.string
                                                                                .driver_auth_id_code_wrong_format);
                                                                    } else {
                                                                        openSignPage(name, id, isBranchOffice, false);
                                                                        dialog.dismiss();
                                                                    }
                                                                }
                                                        );
                                                Dialog dialog = builder.create();
                                                // Outside taps do not close the dialog, but the back
                                                // key does, without opening the signing page.
                                                dialog.setCanceledOnTouchOutside(false);
                                                dialog.setCancelable(true);
                                                dialog.show();
                                            }
                                        },
                                        new PermissionUtils.CancelListener() {
                                            @Override
                                            public void cancel() {
                                                activity.finish();
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the sign-detail calls there is no -9999 case here; every failure
                        // toasts the server message or the fallback.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException ae = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                            if(logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.driver_auth_driver_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.driver_auth_driver_detail_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * 获取签约信息
     */
    public void getDriverSignDetail(String name, String idCode) {
        // Fetches the regular sign record for the cached driver; without a cached driver nothing
        // happens. A record opens the agreement PDF. With no record, or code -9999, the flow goes
        // to getDriverDetail with isBranchOffice false when audit status is not 2, or straight to
        // the signing page with the given name and ID when it is.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(WaybillApi.class).getSignDetails(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            if (signDetailVo != null) {
                                openAgreement(signDetailVo);
                            } else {
                                // Reads the audit status from the loginVo captured when the
                                // request started.
                                if (loginVo.getDriver().getAuditStatus() != 2) {
                                    // 未实名认证时先获取司机信息
                                    getDriverDetail(loginVo.getDriver().getDriverId(), false);
                                } else {
                                    // 跳转签约页面
                                    openSignPage(name, idCode, false, false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view == null) return;
                            if (e instanceof LogisApiException) {
                                LogisApiException ae = (LogisApiException) e;
                                if (ae.getCode() == -9999) {
                                    // Same branching as the empty-result case in onNext.
                                    if (loginVo.getDriver().getAuditStatus() != 2) {
                                        // 未实名认证时先获取司机信息
                                        getDriverDetail(loginVo.getDriver().getDriverId(), false);
                                    } else {
                                        // 跳转签约页面
                                        openSignPage(name, idCode, false, false);
                                    }
                                } else {
                                    LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                                    if(logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.driver_sign_detail_get_failure);
                                    }
                                }
                            } else {
                                view.showToast(R.string.driver_sign_detail_get_failure);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(false));
        }
    }

    /**
     * 获取签约信息
     */
    public void getDriverSignDetailSub(String name, String idCode) {
        // Same flow as getDriverSignDetail, but it calls the sub endpoint and passes
        // isBranchOffice true to both getDriverDetail and the signing page.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(WaybillApi.class).getSignDetailsSub(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            if (signDetailVo != null) {
                                openAgreement(signDetailVo);
                            } else {
                                if (loginVo.getDriver().getAuditStatus() != 2) {
                                    // 未实名认证时先获取司机信息
                                    getDriverDetail(loginVo.getDriver().getDriverId(), true);
                                } else {
                                    // 跳转签约页面
                                    openSignPage(name, idCode, true, false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view == null) return;
                            if (e instanceof LogisApiException) {
                                LogisApiException ae = (LogisApiException) e;
                                if (ae.getCode() == -9999) {
                                    if (loginVo.getDriver().getAuditStatus() != 2) {
                                        // 未实名认证时先获取司机信息
                                        getDriverDetail(loginVo.getDriver().getDriverId(), true);
                                    } else {
                                        // 跳转签约页面
                                        openSignPage(name, idCode, true, false);
                                    }
                                } else {
                                    LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                                    if(logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.driver_sign_detail_get_failure);
                                    }
                                }
                            } else {
                                view.showToast(R.string.driver_sign_detail_get_failure);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(false));
        }
    }

    /**
     * 获取收款列表
     */
    public void getPayeeList() {
        // Falls back to an empty driver ID when no driver is cached, and the request is still sent
        // with it. getLoginVo is called up to three times; only the first call can read the
        // database.
        String driverId = LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null ? LoginManager.getInstance().getLoginVo().getDriver().getDriverId() : "";
        Map<String, String> param = new HashMap<>();
        AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
        addPayeeParamVo.setDriverId(driverId);
        // Sent as a single json form field, as in getDriverDetail.
        param.put("json", new Gson().toJson(addPayeeParamVo));
        RetrofitClient.createService(PayeeApi.class).getPayeeAgreementList(param)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<ArrayList<PayeeVo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> payeeVos) {
                        // Results that arrive after the view is cleared are dropped.
                        if (view != null) {
                            view.getPayListSuccess(payeeVos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures toast the server message when present, otherwise the payee-list
                        // fallback string.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException ae = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                            if(logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_my_payee_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.me_my_payee_list_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 跳转Zx协议页面
     */
    private void openZxAgreement(SignDetailVo vo) {
        // Opens the Zx agreement route with the record's personal PDF path under the pdfUrl extra.
        ARouter.getInstance().build("/logis_app/TransAgreementZxActivity")
                .withString("pdfUrl", vo.getPersonalPdfPath())
                .navigation();
    }

    /**
     * 跳转签约页面
     */
    private void openSignPage(String name, String idCode, boolean isBranchOffice, boolean isZx) {
        // name and idCode can be null, as when called from checkSignStatusZx and from the audited
        // path of getDriverDetail; the two flags travel as boolean extras.
        ARouter.getInstance().build("/logis_app/SignActivity")
                .withString("name", name)
                .withString("idCode", idCode)
                .withBoolean("isBranchOffice", isBranchOffice)
                .withBoolean("isZx", isZx)
                .navigation();
    }

    /**
     * 跳转协议页面
     */
    private void openAgreement(SignDetailVo vo) {
        // Uses the same pdfUrl extra as the Zx variant, but a different route.
        ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                .withString("pdfUrl", vo.getPersonalPdfPath())
                .navigation();
    }
}
