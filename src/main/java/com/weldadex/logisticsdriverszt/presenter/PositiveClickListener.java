/*
 * Handles the accept button of the sign dialog by dismissing it and asking SignPresenter to
 * perform the single sign for the callback's waybill id.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final OrderDetailCallback callback;

    PositiveClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.presenter.singleSignResult(callback.waybillId);
    }
}
