/*
 * Validates a feedback text and sends it through AccountApi.complaint, showing a toast with the
 * outcome and finishing the activity on success. complaint runs its checks first; the request is
 * subscribed on the io scheduler and observed on the main thread.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriverszt.view.TipView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ComplaintPresenter extends BasePresenter<TipView, BaseActivity> {

    public ComplaintPresenter() {

    }

    public void complaint(String msg) {
        // Only the space character is stripped for these checks, and msg must not be null. The
        // original msg, spaces included, is what gets sent: "a b c d e" strips to "abcde", length
        // 5, and passes.
        if (TextUtils.isEmpty(msg.replaceAll(" ", ""))) {
            view.showToast(R.string.feedback_hint1);
            return;
        }
        // Fewer than five non-space characters is rejected: "ab cd" strips to "abcd", length 4.
        if (msg.replaceAll(" ", "").length() < 5) {
            view.showToast(R.string.feedback_hint2);
            return;
        }


        RetrofitClient.createService(AccountApi.class).complaint(msg)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the presenter's disposables so the upload can be disposed with
                        // them.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.showToast(R.string.feedback_msg_upload_success);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No toast is shown once the view is gone.
                        if (view == null) {
                            return;
                        }

                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            // A server message is preferred; without one, and for non-API errors,
                            // the generic upload-failure text is shown.
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.feedback_msg_upload_failure);
                            }
                        } else {
                            view.showToast(R.string.feedback_msg_upload_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }
}
