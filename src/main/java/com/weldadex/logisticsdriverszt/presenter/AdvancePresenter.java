/*
 * Loads, submits and cancels advance applications for an order through AdvanceApi, reporting each
 * outcome to the attached AdvanceView. All four methods follow one pattern: the call goes through
 * LogisStatusFunc, runs on the io scheduler, is delivered on the main thread, and is wrapped in a
 * ProgressSubscriber tied to the activity. Each subscription is added to the presenter's shared
 * disposables collection. On failure, a view callback fires first, then a toast shows the server's
 * message if there is one, or fixed fallback text otherwise. The submit and cancel calls treat an
 * API exception with code -9999 as success.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.AdvanceView;
import com.weldadex.network.api.AdvanceApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AdvanceApplyEntity;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class AdvancePresenter extends BasePresenter<AdvanceView, BaseActivity> {
    /**
     * Fetches the apply data for one order and hands the entity to getApplySuccess. The request is
     * cancellable, shows no progress dialog and shows no toast when there is no connection.
     */
    public void getAdvance_apply(String order) {
        RetrofitClient.createService(AdvanceApi.class).getAdvancet_apply(order).map(new LogisStatusFunc<AdvanceApplyEntity>()).subscribeOn(io()).observeOn(mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<AdvanceApplyEntity>() {

            @Override public void onError(Throwable e) {
                // Errors arrive asynchronously, so the view may already be detached; returning
                // here keeps the failure callback and toasts from being called on a null view.
                if (view == null) return;
                view.getApplytFailure();
                // The server's text is used only when the exception is a LogisApiException whose
                // status object and message are both non-null. For example, a LogisApiException
                // with a null status falls through to the fixed text, and so does any other
                // throwable.
                if (e instanceof LogisApiException) {
                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (statusVo != null && statusVo.getMsg() != null) {
                        view.showToast(statusVo.getMsg());
                    }
                    else {
                        view.showToast("详情获取失败");
                    }
                }
                else {
                    view.showToast("详情获取失败");
                }
            }

            @Override public void onSubscribe(Disposable disposable) {
                // Adding the disposable to the presenter's shared collection lets the presenter
                // dispose this request together with its others.
                disposables.add(disposable);
            }

            @Override public void onNext(AdvanceApplyEntity entity) {
                view.getApplySuccess(entity);
            }

            @Override public void onCompleted() {

            }
        }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Same pipeline as getAdvance_apply but against the detail endpoint, reporting through
     * getDetailSuccess and getDetailFailure.
     */
    public void getAdvance_detail(String order) {
        RetrofitClient.createService(AdvanceApi.class).getAdvancet_detail(order).map(new LogisStatusFunc<AdvanceApplyEntity>()).subscribeOn(io()).observeOn(mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<AdvanceApplyEntity>() {

            @Override public void onError(Throwable e) {
                if (view == null) return;
                view.getDetailFailure();
                if (e instanceof LogisApiException) {
                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (statusVo != null && statusVo.getMsg() != null) {
                        view.showToast(statusVo.getMsg());
                    }
                    else {
                        view.showToast("详情获取失败");
                    }
                }
                else {
                    view.showToast("详情获取失败");
                }
            }

            @Override public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override public void onNext(AdvanceApplyEntity listDetailVo) {
                view.getDetailSuccess(listDetailVo);
            }

            @Override public void onCompleted() {

            }
        }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Submits the application fields in the map as one request. This is the only method here that
     * enables the progress dialog. Success reaches the view as toApplySuccess, either from onNext
     * or from the -9999 error code below.
     */
    public void getAdvance_toapply(Map<String, String> maps) {
        RetrofitClient.createService(AdvanceApi.class).getAdvancet_toapply(maps).map(new LogisStatusFunc<AdvanceApplyEntity>()).subscribeOn(io()).observeOn(mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<AdvanceApplyEntity>() {

            @Override public void onError(Throwable e) {
                if (view == null) return;
                // This runs before the error is inspected, so the view gets getDetailFailure on
                // every error, including the -9999 case.
                view.getDetailFailure();
                if (e instanceof LogisApiException) {
                    LogisApiException apiException = (LogisApiException) e;
                    // A code of -9999 is reported as a successful submission. The view then
                    // receives getDetailFailure followed by toApplySuccess, in that order.
                    if (apiException.getCode() == -9999) {
                        view.toApplySuccess();
                    }
                    else {
                        LogisStatusVo statusVo = apiException.getLogisStatusVo();
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        }
                        else {
                            view.showToast("申请失败");
                        }
                    }
                }
                else {
                    view.showToast("申请失败");
                }
            }

            @Override public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override public void onNext(AdvanceApplyEntity listDetailVo) {
                view.toApplySuccess();
            }

            @Override public void onCompleted() {

            }
        }, activity).cancleable(true).showProgress(true).showUnConnectedToast(false));
    }

    /**
     * Cancels the application for an order. Success is reported through toCancelSuccess, from
     * onNext or from error code -9999, and failures first call getDetailFailure.
     */
    public void getAdvance_tocancle(String order) {
        RetrofitClient.createService(AdvanceApi.class).getAdvancet_cancel(order).map(new LogisStatusFunc<AdvanceApplyEntity>()).subscribeOn(io()).observeOn(mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberListener<AdvanceApplyEntity>() {

            @Override public void onError(Throwable e) {
                if (view == null) return;
                view.getDetailFailure();
                if (e instanceof LogisApiException) {
                    LogisApiException apiException = (LogisApiException) e;
                    // As in the submit path, code -9999 counts as a successful cancel, after
                    // getDetailFailure has already been called.
                    if (apiException.getCode() == -9999) {
                        view.toCancelSuccess();
                    }
                    else {
                        LogisStatusVo statusVo = apiException.getLogisStatusVo();
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        }
                        else {
                            view.showToast("详情获取失败");
                        }
                    }
                }
                else {
                    view.showToast("详情获取失败");
                }
            }

            @Override public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override public void onNext(AdvanceApplyEntity listDetailVo) {
                view.toCancelSuccess();
            }

            @Override public void onCompleted() {

            }
        }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
