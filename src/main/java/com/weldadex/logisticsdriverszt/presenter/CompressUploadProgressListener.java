/*
 * Reports upload progress for a compressed photo: each callback sets currentBytes divided by
 * contentLength on the image the callback holds, if any, and logs both counts.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.util.Logger;

class CompressUploadProgressListener implements ProgressListener {

    final CompressUploadCallback callback;

    CompressUploadProgressListener(CompressUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long currentBytes, long contentLength) {
        // The float cast avoids long division; 300 of 1200 bytes gives 0.25.
        final float progress = currentBytes / (float) contentLength;
        if (callback.imageRef.get() != null)
            callback.imageRef.get().setCurrentPercent(progress);
        Logger.d("progress:::" + currentBytes + "/" + contentLength);
    }
}
