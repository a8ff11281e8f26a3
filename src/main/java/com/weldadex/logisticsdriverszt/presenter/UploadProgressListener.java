/*
 * Turns upload byte counts into a fraction from 0 to 1 for the image view held by the callback, so
 * 300 of 1200 bytes shows 0.25, and logs each step.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.ProgressImageView;

class UploadProgressListener implements ProgressListener {
    final UploadPicCallback callback;

    UploadProgressListener(UploadPicCallback c) {
        callback = c;
    }

    @Override
    public void onProgress(long l, long total) {
        float c = ((float) l) / total;
        if (callback.viewRef.get() != null) {
            ((ProgressImageView) callback.viewRef.get()).setCurrentPercent(c);
        }
        Logger.d("progress:::" + l + "/" + total);
    }
}
