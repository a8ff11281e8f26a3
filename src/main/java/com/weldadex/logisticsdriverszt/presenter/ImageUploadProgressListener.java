/*
 * Shows upload progress on the image held by an ImageUploadCallback and logs the byte counts.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.ProgressImageView;

class ImageUploadProgressListener implements ProgressListener {
    final  ImageUploadCallback callback;

    ImageUploadProgressListener(ImageUploadCallback cb) {
        callback = cb;
    }

    @Override
    public void onProgress(long currentBytesCount, long totalBytesCount) {
        // Multiplying by 1f forces float division; 50 of 200 bytes gives 0.25, not the integer 0.
        float percent = currentBytesCount * 1f / totalBytesCount;
        if (callback.reference.get() != null) {
            ((ProgressImageView) (callback.reference.get())).setCurrentPercent(percent);
        }
        Logger.d("progress:::" + currentBytesCount + "/" + totalBytesCount);
    }
}
