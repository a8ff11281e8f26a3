/*
 * Queries two signing statuses for a carrier and reports each outcome to the view.
 * checkDownLoadStatus and checkStatus send the same four-entry map (carrier name, carrier id, sign
 * type and stored token) to two ContractApi calls. The first delivers a plain Object to the view's
 * checkDownloadStatus; the second delivers a SignDetailVo to checkStatus. Both run on an io
 * thread, deliver on the main thread and register their disposable with the inherited disposables.
 * They share one error policy: an API exception with code -9999 is passed on as a null result, and
 * any other failure becomes a toast.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.haier.ui.view.SignStatusView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.ContractApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SignStatusPresenter extends BasePresenter<SignStatusView, BaseActivity> {

    /**
     * The constructor does nothing; view, activity and disposables come from BasePresenter.
     */
    public SignStatusPresenter() {

    }

    /**
     * 下载状态
     */
    public void checkDownLoadStatus(String carrierId, String carrierName, String signType) {
        LoginManager.getInstance().getLoginVo();
        // The token is read with an empty-string default, so a missing token is still sent under
        // the token key.
        String token = SharedPrefs.getStringValue("shared_preference_token","");

        Map<String, String> map = new HashMap<>();
        // The map keys are sent exactly as written, so changing a spelling such as signCompony
        // changes the parameter in the request.
        map.put("signCompony", carrierName);
        map.put("driverId", carrierId);
        map.put("signType", signType);
        map.put("token", token);
        RetrofitClient.createService(ContractApi.class).checkDownloadStatus(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Object>(
                        new SubscriberListener<Object>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Adding the disposable lets the presenter dispose the request
                                // along with its other work, after which no callback reaches the
                                // view.
                                disposables.add(disposable);
                            }

                            @Override
                            public void onNext(Object object) {
                                // The result object is passed on unchanged and skipped only when
                                // view is null.
                                if (view != null) {
                                    view.checkDownloadStatus(object);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view == null) {
                                    return;
                                }
                                // Code -9999 is not shown to the user. Instead the view gets
                                // checkDownloadStatus(null), the same method success uses, so that
                                // method must accept null. Other API codes show the status
                                // message, or esign_fail when there is none.
                                if (e instanceof LogisApiException) {
                                    LogisApiException logisApiException = (LogisApiException) e;
                                    LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                                    if (logisApiException.getCode() == -9999) {
                                        view.checkDownloadStatus(null);
                                    } else {
                                        if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                            view.showToast(logisStatusVo.getMsg());
                                        } else {
                                            view.showToast(R.string.esign_fail);
                                        }
                                    }
                                } else {
                                    // Exceptions other than LogisApiException never reach
                                    // checkDownloadStatus; they only produce the esign_fail toast.
                                    view.showToast(R.string.esign_fail);
                                }
                            }

                            // Completion needs no work because the result has already arrived in
                            // onNext.
                            @Override
                            public void onCompleted() {

                            }

                        }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }


    /**
     * 查询状态
     */
    public void checkStatus(String carrierId, String carrierName, String signType) {
        LoginManager.getInstance().getLoginVo();
        // The token lookup and map are the same as in checkDownLoadStatus; only the endpoint and
        // the result type differ.
        String token = SharedPrefs.getStringValue("shared_preference_token","");

        Map<String, String> map = new HashMap<>();
        map.put("signCompony", carrierName);
        map.put("driverId", carrierId);
        map.put("signType", signType);
        map.put("token", token);
        RetrofitClient.createService(ContractApi.class).checkStatus(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<SignDetailVo>(
                        new SubscriberListener<SignDetailVo>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposables.add(disposable);
                            }

                            @Override
                            public void onNext(SignDetailVo signDetailVo) {
                                if (view != null) {
                                    // Since RxJava 2 does not emit null through onNext,
                                    // checkStatus receives null only from the -9999 path in
                                    // onError.
                                    view.checkStatus(signDetailVo);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view == null) {
                                    return;
                                }
                                if (e instanceof LogisApiException) {
                                    LogisApiException logisApiException = (LogisApiException) e;
                                    LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                                    // This follows the error policy above: -9999 becomes
                                    // checkStatus(null), and other API errors show their message,
                                    // or esign_fail when there is none.
                                    if (logisApiException.getCode() == -9999) {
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
                            public void onCompleted() {

                            }

                        }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
