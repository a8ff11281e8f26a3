/*
 * Takes the result of compressing one picked image and, when a file came out, uploads that file as
 * a multipart part through AccountApi.upload. VehicleEditPresenter.uploadPic creates one instance
 * per image, passing itself, a weak reference to the ProgressImageView that shows the spinner, and
 * the slot position. UploadResultSubscriber reads these same fields to finish the job. Control
 * runs from compression to callback here, then to the request on the io thread, then to the
 * subscriber on the main thread.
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

class ImageUploadCallback implements FileCallback {
    final  VehicleEditPresenter                               presenter;
    /**
     * Held weakly so a pending compression or upload does not keep the image widget alive; each
     * use checks get() for null and casts to ProgressImageView.
     */
    final  WeakReference                                 reference;
    final  int                                           position;

    ImageUploadCallback(VehicleEditPresenter presenter, WeakReference reference, int position) {
        this.presenter = presenter;
        this.reference = reference;
        this.position = position;
    }

    @Override
    public void callback(boolean isSuccess, String outfile, Throwable t) {
        // A null view means the presenter has been detached, so nothing is shown and no upload
        // starts.
        if (presenter.view == null)
            return;
        if (!isSuccess || outfile == null) {
            if (reference.get() != null) {
                ((ProgressImageView) reference.get()).showProgress(false);
            }
            presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(outfile);
        Releasable releasable = new Releasable(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ImageUploadProgressListener(this));
        presenter.releasables.add(releasable);
        // The key puts a filename clause after the part name, so the part carries both the name
        // files and the compressed file's own name.
        map.put("files\";filename=\"" + file.getName(), releasable);
        RetrofitClient.createService(AccountApi.class).upload(map).map(new LogisStatusFunc<List<UploadVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<UploadVo>>(new UploadResultSubscriber(this), presenter.activity).setCanceledOnTouchOutside(false).showProgress(false));
    }
}
