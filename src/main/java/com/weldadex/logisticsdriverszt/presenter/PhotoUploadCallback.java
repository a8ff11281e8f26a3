/*
 * Receives the result of compressing one photo and, if compression worked and the view is still
 * attached, sends the compressed file as a multipart upload. The presenter, a weak reference to
 * the image view showing progress, the row position and the photo type are fixed at construction.
 * UploadSubscriber reads these later to report the result. The request body is wrapped in a
 * releasable with a progress listener and added to the presenter's shared list before the request
 * starts.
 */
package com.weldadex.logisticsdriverszt.presenter;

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

class PhotoUploadCallback implements FileCallback {
    final  WayBillPresenter2 presenter;
    /**
     * Raw weak reference to the image view, cast to ProgressImageView where used; it may be
     * cleared once the view is collected, so each use checks get() first.
     */
    final WeakReference reference;
    final int position;
    /**
     * Row index and photo slot are not used here; they are handed back unchanged in the view's
     * uploadPicSuccess so the result lands in the right slot.
     */
    final int photoType;

    PhotoUploadCallback(WayBillPresenter2 presenter, WeakReference reference, int position, int photoType) {
        this.presenter = presenter;
        this.reference = reference;
        this.position = position;
        this.photoType = photoType;
    }

    @Override
    public void callback(boolean isSuccess, String outfile, Throwable t) {
        // After the view detaches, or when compression fails, no upload starts; the failure cause
        // (t) is not used here.
        if (presenter.view == null) {
            return;
        }
        if (!isSuccess) {
            // Compression failed, so the spinner that uploadPic turned on is switched off here;
            // nothing else will switch it off.
            if (reference.get() != null) {
                ((ProgressImageView) reference.get()).showProgress(false);
            }
            presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            return;
        }
        Map map = new HashMap<>();
        File file = new File(outfile);
        // 这里组合上传参数
        Releasable releasable = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new PhotoUploadProgressListener(this));
        // The key holds the part name followed by a filename attribute taken from the compressed
        // file's name.
        map.put("files\";filename=\"" + file.getName(), releasable);
        presenter.releasables.add(releasable);

        // The request runs on the io scheduler and its result is observed on the main thread,
        // where UploadSubscriber can touch views.
        RetrofitClient.createService(AccountApi.class)
                .upload(map).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new UploadSubscriber(this), presenter.activity)
                        .setCanceledOnTouchOutside(false)
                        .showProgress(false));
    }

}
