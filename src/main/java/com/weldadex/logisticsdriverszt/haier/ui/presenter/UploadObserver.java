/*
 * Receives the server response to one photo upload. It hides that photo's progress when the upload
 * completes or fails. On success it passes the returned list and the photo's index to the
 * presenter's view. On error it shows the server message or a generic upload-failure string.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

// 上传文件回调
class UploadObserver implements SubscriberListener<List<UploadVo>> {
    final PicCompressCallback callback;

    UploadObserver(PicCompressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        // Completion only hides the photo's progress; the result itself arrives earlier through
        // onNext.
        if (callback.viewRef.get() != null) {
            ((ProgressImageView) callback.viewRef.get()).showProgress(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The progress is hidden before the view check, so the image stops showing progress even
        // when the presenter's view has detached.
        if (callback.viewRef.get() != null) {
            ((ProgressImageView) callback.viewRef.get()).showProgress(false);
        }
        if (callback.presenter.view == null) {
            return;
        }
        if (e instanceof LogisApiException) {
            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
            if (statusVo != null && statusVo.getMsg() != null) {
                callback.presenter.view.showToast(statusVo.getMsg());
                return;
            }
            callback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
        } else {
            callback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription joins the presenter's disposables and is disposed of along with them.
        callback.presenter.disposables.add(d);
    }

    @Override
    public void onNext(List<UploadVo> uploadVos) {
        if (callback.presenter.view == null) {
            return;
        }
        // The index from the compress callback tells the view which photo the returned upload
        // entries belong to.
        callback.presenter.view.uploadPicSuccess(uploadVos, callback.index);
    }
}
