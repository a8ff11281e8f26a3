/*
 * Told when the scanning screen's loading dialogs close: the front side's, then the back side's.
 */
package com.baidu.ai.base.listener;

public interface DialogDismissListener {
    void onBeforeDialogDismiss();

    void onBackDialogDismiss();
}
