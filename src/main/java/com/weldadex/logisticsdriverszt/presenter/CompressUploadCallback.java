/*
 * Takes the result of an image compression and, if it worked, uploads the compressed file while
 * the image view shows progress. The presenter supplies the view for toasts, the activity for the
 * progress subscriber and the `releasables` list that the request body joins. The image view is
 * held through a weak reference, so it may already be gone when the callback runs. If compression
 * fails, the spinner is hidden and an upload-failure toast is shown. The progress listener and the
 * subscriber both receive this callback, which gives them access to `index` and the image
 * reference.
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

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

class CompressUploadCallback implements FileCallback {

    final HandCarPresenter3 presenter;
    final WeakReference<ProgressImageView> imageRef;
    final int index;

    CompressUploadCallback(HandCarPresenter3 presenter, WeakReference<ProgressImageView> imageRef, int index) {
        this.presenter = presenter;
        this.imageRef = imageRef;
        this.index = index;
    }

    @Override
    public void callback(boolean isSuccess, String outfile, Throwable t) {
        // If the presenter no longer has a view, a compression that finishes late does nothing at
        // all.
        if (presenter.view == null) return;
        if (!isSuccess || outfile == null) {
            // The weak reference may already be cleared; in that case only the toast is shown.
            if (imageRef.get() != null) imageRef.get().showProgress(false);
            presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            return;
        }
        Map map = new HashMap<>();
        File file = new File(outfile);
        // Wraps the file body so upload progress goes to a listener built from this callback, then
        // keeps the wrapper in the presenter's `releasables` list.
        Releasable releasable = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new CompressUploadProgressListener(this));
        presenter.releasables.add(releasable);
        // the multipart part name also carries the file name
        map.put("files\";filename=\"" + file.getName(), releasable);

        // The response is unwrapped by `LogisStatusFunc` into a list of `UploadVo`. The request
        // runs on the io scheduler and is observed on the main thread. The dialog progress is
        // turned off because the image view shows its own.
        RetrofitClient.createService(AccountApi.class)
                .upload(map)
                .map(new LogisStatusFunc<List<UploadVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new CompressUploadSubscriber(this), presenter.activity).setCanceledOnTouchOutside(false).showProgress(false));
    }


}
