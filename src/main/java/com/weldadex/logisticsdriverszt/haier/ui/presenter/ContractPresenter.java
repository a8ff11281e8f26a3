/*
 * Sends contract, agreement, bank-dictionary and receipt requests for the driver and reports the
 * results to an AgreementStatusView. Each method builds a Retrofit service and passes the response
 * through LogisStatusFunc. The call runs on the io scheduler, and callbacks are delivered on the
 * Android main thread through a ProgressSubscriber tied to the presenter's activity. Every
 * subscription adds its Disposable to the inherited disposables collection, which is the only
 * state the methods share. The two checkStatus overloads call different services: the one without
 * arguments reads the driver id from LoginManager and calls AgreementApi, while the one taking an
 * id calls ContractApi with a map body.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsdriverszt.haier.ui.view.AgreementStatusView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.BillApi;
import com.weldadex.network.api.ContractApi;
import com.weldadex.network.api.AgreementApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.BillManageVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：合同
 */

public class ContractPresenter extends BasePresenter<AgreementStatusView, BaseActivity> {


    /**
     * 功能：校验合同状态
     *
     * @return void    返回类型
     */
    public void checkContractSZ(String driverId) {
        // This call shows no progress dialog and no toast when there is no connection, and the
        // ProgressSubscriber is marked cancellable.
        RetrofitClient.createService(ContractApi.class)
                .checkContractSZ(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached by the time the response arrives, so
                        // this returns early instead of calling into a null view.
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            // Code -9999 is not shown as an error. It is passed on as
                            // checkContractSZ(null), so the view gets the same callback as on
                            // success, with a null payload it must handle.
                            if (apiException.getCode() == -9999) {
                                view.checkContractSZ(null);
                            } else {
                                // Other server errors show the server's message when there is one,
                                // and otherwise the esign_fail string. Errors that are not
                                // LogisApiException, such as network failures, always show
                                // esign_fail.
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.esign_fail);
                                }
                            }
                        } else {
                            view.showToast(R.string.esign_fail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the Disposable to the inherited disposables collection, the same
                        // one every request in this class uses.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object list) {
                        // The raw Object payload is forwarded untyped, and the view decides how to
                        // read it.
                        if (view != null) {
                            view.checkContractSZ(list);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity)
                        .cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false)
                );
    }


    /**
     * 功能：验证签约状态是否为已签约
     *
     * @return void    返回类型
     */
    public void checkStatus() {
        // Falls back to an empty driver id when there is no login or no driver record, and the
        // request is still sent with it.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String driverId = "";
        if (loginVo != null && loginVo.getDriver() != null) {

            driverId = loginVo.getDriver().getDriverId();
        }
        // This subscriber sets setCanceledOnTouchOutside(false) and hides the progress dialog. It
        // does not set the cancleable or unconnected-toast options used by checkContractSZ.
        RetrofitClient.createService(AgreementApi.class)
                .checkStatus(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its type or code, maps to the single
                        // checkAgreementStatusFail callback, and the error detail is not passed
                        // on.
                        view.checkAgreementStatusFail();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        // The payload is ignored: reaching onNext is itself the signal that the
                        // agreement check passed.
                        view.checkAgreementStatus();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * 功能：银行码表
     *
     * @return void    返回类型
     */
    public void getBanks() {
        // Loads the bank code table. Results are handed to BankParseHelper rather than to the
        // view, so this method has no view callback on success or on failure.
        RetrofitClient.createService(AccountApi.class)
                .getBankDict()
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<List<BankCodeVo>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<BankCodeVo> result) {
                        // BankParseHelper.parseData receives the list exactly as returned,
                        // including an empty list.
                        BankParseHelper.parseData(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }


    /**
     * 功能：获取回单
     *
     * @return void    返回类型
     */
    public void getBillList() {
        // Fetches the receipt list with the same quiet settings as checkContractSZ: no progress
        // dialog, cancellable, and no unconnected toast.
        RetrofitClient.createService(BillApi.class)
                .getBillsNo()
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<List<BillManageVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors only check for a detached view and otherwise produce no callback
                        // or toast.
                        if (view == null) {
                            return;
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<BillManageVo> list) {
                        // The list is forwarded as received, and an empty list still reaches
                        // view.getList.
                        if (view != null) {
                            view.getList(list);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity)
                        .cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false)
                );
    }


    /**
     * 功能：验证签约状态是否为已签约
     *
     * @return void    返回类型
     */
    public void checkStatus(String driverId) {
        // The driver id is sent as a single-entry map under the key driverId. A null id is stored
        // as a null value, since HashMap permits it.
        Map<String, String> json = new HashMap<>();
        json.put("driverId", driverId);
        RetrofitClient.createService(ContractApi.class)
                .checkStatus(json)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }

                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            // Error handling matches checkContractSZ. Code -9999 becomes
                            // checkStatus(null), other server errors toast the server message or
                            // esign_fail, and errors of any other type toast esign_fail.
                            if (apiException.getCode() == -9999) {
                                view.checkStatus(null);
                            } else {
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.esign_fail);
                                }
                            }
                        } else {
                            view.showToast(R.string.esign_fail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo result) {
                        // A SignDetailVo is delivered only while the view is still attached.
                        if(view != null){
                            view.checkStatus(result);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
