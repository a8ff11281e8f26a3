/*
 * Dialog result hook that asks SignPresenter to run the single-sign check for the waybill id and
 * bean held by the OrderDetailCallback that created it.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsbase.dialog.SignDialog;

class CheckResultListener implements SignDialog.ResultListener {
    final OrderDetailCallback callback;

    CheckResultListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void result() {
        callback.presenter.singleCheckResult(callback.waybillId, callback.bean);
    }
}
