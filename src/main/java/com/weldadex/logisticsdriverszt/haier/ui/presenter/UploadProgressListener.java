/*
 * Forwards one photo's upload byte counts to its ProgressImageView as a fraction, and logs them.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.ProgressImageView;

// 上传进度监听
class UploadProgressListener implements ProgressListener {
    final PicCompressCallback callback;

    UploadProgressListener(PicCompressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // Multiplying by 1f makes the division a float one, for example 256 of 1024 bytes gives
        // 0.25.
        float percent = currentBytes * 1f / totalBytes;
        // The update is skipped once the photo's image view has been collected.
        if (callback.viewRef.get() != null) {
            ((ProgressImageView) callback.viewRef.get()).setCurrentPercent(percent);
        }
        Logger.d("progress:::" + currentBytes + "/" + totalBytes);
    }
}
