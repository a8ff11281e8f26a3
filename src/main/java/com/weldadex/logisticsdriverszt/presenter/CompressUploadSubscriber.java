/*
 * Handles the result of a compressed-photo upload for the presenter its callback holds: completion
 * or failure stops the image's progress display, failures become toasts, and the uploaded list
 * reaches the view tagged with the callback's index.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import java.util.List;

import io.reactivex.disposables.Disposable;

class CompressUploadSubscriber implements SubscriberListener<List<UploadVo>> {

    final CompressUploadCallback callback;

    CompressUploadSubscriber(CompressUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        if (callback.imageRef.get() != null)
            callback.imageRef.get().showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        // Progress is hidden before the view check, so it stops even when the view has gone.
        if (callback.imageRef.get() != null)
            callback.imageRef.get().showProgress(false);
        if (callback.presenter.view == null) return;
        if (e instanceof LogisApiException) {
            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
            // A server message is shown when there is one; otherwise, and for non-API errors, the
            // generic upload-failure text is shown.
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
    public void onNext(List<UploadVo> vos) {
        if (callback.presenter.view == null) return;
        // The index tells the view which photo slot the list belongs to.
        callback.presenter.view.uploadPicSuccess(vos, callback.index);
    }

}
