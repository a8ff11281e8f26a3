/*
 * Delivers the outcome of one image upload started by ImageUploadCallback back to the screen. It
 * reaches the presenter, the image widget and the slot position through that callback's fields.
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

class UploadResultSubscriber implements SubscriberListener<List<UploadVo>> {
    final ImageUploadCallback callback;

    UploadResultSubscriber(ImageUploadCallback cb) {
        callback = cb;
    }

    @Override
    public void onCompleted() {
        // The spinner is turned off on both completion and error, so it stops however the request
        // ends.
        if (callback.reference.get() != null) {
            ((ProgressImageView) (callback.reference.get())).showProgress(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback.reference.get() != null) {
            ((ProgressImageView) (callback.reference.get())).showProgress(false);
        }
        // The spinner is reset before this check, so it is cleared even when the presenter's view
        // is already null.
        if (callback.presenter.view == null)
            return;
        if (e instanceof LogisApiException) {
            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
            if (vo != null && vo.getMsg() != null) {
                callback.presenter.view.showToast(vo.getMsg());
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
    public void onNext(List<UploadVo> result) {
        if (callback.presenter.view == null)
            return;
        // The whole result list goes to the view together with the slot position, so several
        // uploads in flight each land in their own slot.
        callback.presenter.view.uploadPicSuccess(result, callback.position);
    }
}
