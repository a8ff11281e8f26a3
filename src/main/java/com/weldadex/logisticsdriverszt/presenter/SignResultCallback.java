/*
 * Result hook of the sign dialog, which runs singleCheckResult for the waybill held by the
 * originating OrderDetailObserver.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsbase.dialog.SignDialog;

class SignResultCallback implements SignDialog.ResultListener {
    final OrderDetailObserver observer;

    SignResultCallback(OrderDetailObserver observer) {
        this.observer = observer;
    }

    public void result() {
        observer.presenter.singleCheckResult(observer.waybillId);
    }
}
