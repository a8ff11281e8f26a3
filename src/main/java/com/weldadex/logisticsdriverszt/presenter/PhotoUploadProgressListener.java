/*
 * Shows upload progress for a PhotoUploadCallback: the written fraction goes to the image in the
 * callback's reference while it is still held, and both counts are logged.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.ProgressImageView;

class PhotoUploadProgressListener implements ProgressListener {
    final PhotoUploadCallback callback;

    PhotoUploadProgressListener(PhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength) {
        // Fraction from 0 to 1; for 250 of 1000 bytes it is 0.25. A contentLength of 0 yields NaN
        // or infinity.
        float progress = (float) bytesWritten / contentLength;
        // An empty reference skips the update; whatever it holds is cast to ProgressImageView.
        if (callback.reference.get() != null) {
            ((ProgressImageView) callback.reference.get()).setCurrentPercent(progress);
        }
        Logger.d("progress:::" + bytesWritten + "/" + contentLength);
    }
}
