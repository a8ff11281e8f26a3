/*
 * Confirm handler of the cancel-waybill dialog: it dismisses the dialog, then asks the presenter
 * to cancel the row bean, reached through the pop-up listener and its action listener.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.DialogInterface;

class CancelWaybillClickListener implements DialogInterface.OnClickListener {
    final PopItemClickListener popItemListener;

    CancelWaybillClickListener(PopItemClickListener popItemListener) {
        this.popItemListener = popItemListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        popItemListener.actionListener.presenter.cancelWaybill(popItemListener.actionListener.bean);
    }
}
