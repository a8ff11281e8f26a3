/*
 * Confirm button of the unsigned-contract dialog: it dismisses the dialog, then signs the waybill
 * held by the originating OrderDetailObserver through singleSignResult.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.DialogInterface;

class SignConfirmClickListener implements DialogInterface.OnClickListener {
    final OrderDetailObserver observer;

    SignConfirmClickListener(OrderDetailObserver observer) {
        this.observer = observer;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        observer.presenter.singleSignResult(observer.waybillId);
    }
}
