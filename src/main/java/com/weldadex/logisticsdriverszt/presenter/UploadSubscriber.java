/*
 * Handles the outcome of one photo upload started by PhotoUploadCallback, reading the presenter,
 * image view reference, row position and photo type from that callback. The subscription joins the
 * presenter's shared disposables. A result list goes to the view together with the row and slot.
 * Progress on the image view is hidden on error or completion, but not on a result alone.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

class UploadSubscriber implements SubscriberListener<List<UploadVo>> {
    final PhotoUploadCallback callback;

    UploadSubscriber(PhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.presenter.disposables.add(d);
    }

    @Override
    public void onNext(List<UploadVo> result) {
        if (callback.presenter.view == null) {
            return;
        }
        callback.presenter.view.uploadPicSuccess(result, callback.position, callback.photoType);
    }

    @Override
    public void onError(Throwable e) {
        // Progress is hidden before the detached-view check, so the image view is reset even when
        // the presenter no longer has a view.
        if (callback.reference.get() != null) {
            ((ProgressImageView) callback.reference.get()).showProgress(false);
        }
        if (callback.presenter.view == null) {
            return;
        }
        // A status error from the server shows its own message when it has one; any other failure,
        // or one with no message, falls back to the generic upload failure text.
        if (e instanceof LogisApiException) {
            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                callback.presenter.view.showToast(logisStatusVo.getMsg());
            } else {
                callback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            }
        } else {
            callback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
        }
    }

    @Override
    public void onCompleted() {
        // Progress is hidden on completion or error, and only if the image view has not been
        // collected.
        if (callback.reference.get() != null) {
            ((ProgressImageView) callback.reference.get()).showProgress(false);
        }
    }
}
