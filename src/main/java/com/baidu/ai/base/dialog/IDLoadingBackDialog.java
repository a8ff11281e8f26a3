/*
 * Loading dialog that, when dismissed with a positive delay, shows a finished message for that
 * delay; with a delay of zero or less the current text is kept.
 */
package com.baidu.ai.base.dialog;

import android.content.Context;

import com.baidu.ai.base.R;

public class IDLoadingBackDialog extends IDDetectLoadingDialogBase {

    public IDLoadingBackDialog(Context context) {
        super(context);
    }

    public IDLoadingBackDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public void dismissWithDelay(long delayMillis) {
        if (delayMillis > 0) {
            mLoadingViewText.setText(R.string.rim_ocr_iddetect_recongnize_done);
        }
        super.dismissWithDelay(delayMillis);
    }

}
