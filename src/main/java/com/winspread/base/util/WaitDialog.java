/*
 * A small "loading" dialog shown while a request or a long task runs. It is not cancelable unless
 * the caller allows it.
 */
package com.winspread.base.util;

import android.app.Dialog;
import android.content.Context;

import com.ys.logisticsdriverszt.R;

public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context, R.style.base_WaitDialog);
        setContentView(R.layout.base_dialog_wait);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showWaiteDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void cancelWaiteDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public boolean isShow() {
        return isShowing();
    }
}
