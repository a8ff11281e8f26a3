/*
 * Loading dialog with two dismiss paths that differ only in the message shown during a positive
 * delay. Both then run the base's finish animation and delayed dismiss.
 */
package com.baidu.ai.base.dialog;

import android.content.Context;

import com.baidu.ai.base.R;

public class IDLoadingFrontDialog extends IDDetectLoadingDialogBase {

    public IDLoadingFrontDialog(Context context) {
        super(context);
    }

    public IDLoadingFrontDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismissWithDelay(long delayMillis) {
        if (delayMillis > 0) {
            mLoadingViewText.setText(R.string.rim_ocr_iddetect_dialog_loading_revert);
        }
        super.dismissWithDelay(delayMillis);
    }

    /**
     * Calls the base method directly, skipping this class's override, so the finished text set
     * here is not replaced by the other message.
     */
    public void dismissWithDoneDelay(long delayMillis) {
        if (delayMillis > 0) {
            mLoadingViewText.setText(R.string.rim_ocr_iddetect_recongnize_done);
        }
        super.dismissWithDelay(delayMillis);
    }

}
