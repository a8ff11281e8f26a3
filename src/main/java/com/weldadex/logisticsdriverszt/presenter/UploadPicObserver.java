/*
 * Receives the result of an uploadPic upload. It hides the image view's spinner on completion or
 * error, and on error shows the server's message or a generic failure toast. On success it passes
 * the uploaded list with the callback's position to view.uploadPicSuccess, and its Disposable
 * joins the presenter's disposables.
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

class UploadPicObserver implements SubscriberListener<List<UploadVo>> {
    final UploadPicCallback callback;

    UploadPicObserver(UploadPicCallback c) {
        callback = c;
    }

    @Override
    public void onCompleted() {
        if (callback.viewRef.get() != null) {
            ((ProgressImageView) callback.viewRef.get()).showProgress(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        // The spinner is hidden before the view check, so it stops even when the screen has
        // detached.
        if (callback.viewRef.get() != null) {
            ((ProgressImageView) callback.viewRef.get()).showProgress(false);
        }
        if (callback.presenter.view == null) {
            return;
        }
        if (t instanceof LogisApiException) {
            LogisApiException apiException = (LogisApiException) t;
            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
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
    public void onSubscribe(Disposable d) {
        callback.presenter.disposables.add(d);
    }

    @Override
    public void onNext(List<UploadVo> uploadVo) {
        // Guarded because the view may have detached while the upload ran.
        if (callback.presenter.view != null) {
            callback.presenter.view.uploadPicSuccess(uploadVo, callback.position);
        }
    }
}
