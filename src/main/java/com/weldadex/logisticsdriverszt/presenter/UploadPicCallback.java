/*
 * Handles Tiny's compression result for DriverAuthPresenter.uploadPic. It uploads the compressed
 * file as a multipart part named "files", sending byte progress to UploadProgressListener and the
 * final result to UploadPicObserver. Both helpers read viewRef and position back from this object,
 * and the upload's Releasable and Disposable go into the presenter's collections.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.UploadVo;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class UploadPicCallback implements FileCallback {
    final DriverAuthPresenter presenter;
    /**
     * Raw WeakReference to the ProgressImageView; each use casts get() and checks it for null
     * first.
     */
    final WeakReference viewRef;
    /**
     * Passed unchanged to uploadPicSuccess, so the view knows which picture the result belongs to.
     */
    final int position;

    UploadPicCallback(DriverAuthPresenter presenter, WeakReference viewRef, int position) {
        this.presenter = presenter;
        this.viewRef = viewRef;
        this.position = position;
    }

    @Override
    public void callback(boolean isSuccess, String outfile, Throwable t) {
        // A detached view ends the flow before any upload starts.
        if (presenter.view == null) {
            return;
        }
        // A null output path counts as a failure even when isSuccess is true.
        if (!isSuccess || outfile == null) {
            if (viewRef.get() != null) {
                ((ProgressImageView) viewRef.get()).showProgress(false);
            }
            presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            return;
        }
        Map<String, RequestBody> files = new HashMap<>();
        File file = new File(outfile);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        Releasable releasable = new Releasable(requestFile, new UploadProgressListener(this));
        // The same key pattern as in uploadAvatar puts name="files";filename="..." into the part
        // header.
        files.put("files\";filename=\"" + file.getName(), releasable);
        presenter.releasables.add(releasable);
        RetrofitClient.createService(AccountApi.class)
                .upload(files)
                .map(new LogisStatusFunc<List<UploadVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new UploadPicObserver(this), presenter.activity).setCanceledOnTouchOutside(false).showProgress(false));
    }
}
