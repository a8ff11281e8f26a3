/*
 * Handles the decline button of the sign dialog. It dismisses the dialog and finishes the
 * activity. When postUpdate is set it first posts event 8217 with the bean; otherwise, when the
 * bean's sysSource is 4, it first posts event 8210.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.DialogInterface;

import com.weldadex.logisticsbase.message.Message2;

import org.greenrobot.eventbus.EventBus;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final OrderDetailCallback callback;

    NegativeClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback.postUpdate) {
            EventBus.getDefault().post(new Message2<>(8217, callback.bean));
            callback.presenter.activity.finish();
        } else if ("4".equals(callback.bean.getSysSource())) {
            EventBus.getDefault().post(new Message2<>(8210, callback.bean));
            callback.presenter.activity.finish();
        } else {
            callback.presenter.activity.finish();
        }
    }
}
