/*
 * Handles the result of compressing one photo and, on success, uploads the compressed file. Its
 * three fields are shared with UploadProgressListener and UploadObserver, which read them to
 * update that photo's image view and to report the upload result together with the photo's index.
 * The image view is held only weakly, so each use checks that it still exists.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.Releasable;
import com.winspread.base.widget.ProgressImageView;
import com.zxy.tiny.callback.FileCallback;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// 压缩文件回调
class PicCompressCallback implements FileCallback {
    final WayBillPresenter presenter;
    /**
     * Weak reference to the ProgressImageView of this photo; it is read and cast at each use,
     * because the view may already have been collected.
     */
    final WeakReference viewRef;
    /**
     * Position of the photo, returned unchanged to the view through uploadPicSuccess so that it
     * can match the result to the right slot.
     */
    final int index;

    PicCompressCallback(WayBillPresenter presenter, WeakReference viewRef, int index) {
        this.presenter = presenter;
        this.viewRef = viewRef;
        this.index = index;
    }

    @Override
    public void callback(boolean isSuccess, String outfile, Throwable t) {
        // If the presenter's view is gone, or compression did not produce an output file, no
        // upload starts; a failed compression hides the photo's progress.
        if (presenter.view == null) {
            return;
        }
        if (!isSuccess || outfile == null) {
            if (viewRef.get() != null) {
                ((ProgressImageView) viewRef.get()).showProgress(false);
            }
            presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            return;
        }
        // Builds a single-entry part map holding the compressed file, wrapped so that byte
        // progress reaches UploadProgressListener.
        Map<String, RequestBody> upload = new HashMap<>();
        File file = new File(outfile);
        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        Releasable releasable = new Releasable(body, new UploadProgressListener(this));
        // The part name is followed by a filename attribute built from the compressed file's own
        // name.
        upload.put("files\";filename=\"" + file.getName(), releasable);
        // The wrapper is recorded on the presenter alongside its other upload wrappers.
        presenter.releasables.add(releasable);
        RetrofitClient.createService(AccountApi.class).upload(upload)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new UploadObserver(this), presenter.activity)
                        .setCanceledOnTouchOutside(false).showProgress(false));
    }
}
