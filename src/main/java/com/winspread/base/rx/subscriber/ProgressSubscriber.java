/*
 * The Observer every request is subscribed with. It passes each event on to its listener and,
 * when it was given an Activity and showProgress is on (the default), shows a WaitDialog from
 * subscription until the request ends; a cancelable dialog disposes the request when the user
 * cancels it. On an error it first shows the network toast for a connection failure (unless turned
 * off) and announces an expired login (code Status.TOKEN_Invalid) with the EventBus message 8192.
 */
package com.winspread.base.rx.subscriber;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.network.func.LogisApiException;
import com.winspread.base.api.network.Status;
import com.winspread.base.app.App;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.util.WaitDialog;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class ProgressSubscriber<T> implements Observer<T> {

    /**
     * The EventBus message type that tells the screens the login has expired.
     */
    private static final int TOKEN_INVALID_MESSAGE = 8192;

    private final SubscriberListener<T> listener;
    private final Context context;
    private boolean showProgress;
    private boolean cancleable;
    private boolean canceledOnTouchOutside = true;
    private boolean showUnConnectedToast = true;
    private WaitDialog waitDialog;

    public ProgressSubscriber(SubscriberListener<T> listener, Context context) {
        this(listener, context, true);
    }

    public ProgressSubscriber(SubscriberListener<T> listener, Context context, boolean showProgress) {
        this.listener = listener;
        this.context = context;
        this.showProgress = showProgress;
    }

    public ProgressSubscriber<T> showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    /**
     * Whether the user may cancel the dialog (back key), which disposes the request. Off by
     * default.
     */
    public ProgressSubscriber<T> cancleable(boolean cancleable) {
        this.cancleable = cancleable;
        return this;
    }

    /**
     * Whether a touch outside a cancelable dialog cancels it.
     */
    public ProgressSubscriber<T> setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ProgressSubscriber<T> showUnConnectedToast(boolean showUnConnectedToast) {
        this.showUnConnectedToast = showUnConnectedToast;
        return this;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            waitDialog = new WaitDialog(context);
            waitDialog.setCancelable(cancleable);
            waitDialog.setCanceledOnTouchOutside(cancleable && canceledOnTouchOutside);
            if (cancleable) {
                waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (!d.isDisposed()) {
                            d.dispose();
                        }
                    }
                });
            }
            waitDialog.showWaiteDialog();
        }
        listener.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
                dismissProgress();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        if (showUnConnectedToast && e instanceof IOException) {
            ToastUtil.showShortlToast(App.instance.getResources().getString(R.string.network_error));
        }
        if (e instanceof LogisApiException && ((LogisApiException) e).getCode() == Status.TOKEN_Invalid.getCode()) {
            EventBus.getDefault().post(new Message2<>(TOKEN_INVALID_MESSAGE, null));
        }
        listener.onError(e);
    }

    @Override
    public void onComplete() {
        dismissProgress();
        listener.onCompleted();
    }

    private void dismissProgress() {
        if (waitDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                waitDialog.cancelWaiteDialog();
            }
            waitDialog = null;
        }
    }
}
