/*
 * Acts on the label picked from a waybill row's action pop-up by comparing it with the same string
 * resources the presenter used to build the list, so the texts here and in setList must stay in
 * step. Modify opens one of two edit screens. Buy insurance goes through the presenter's
 * permission dialog. Cancel asks for confirmation before CancelWaybillClickListener calls
 * cancelWaybill.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.ys.logisticsdriverszt.R;

class PopItemClickListener implements PopUtils.OnPopItemClickListener {
    final ActionPopClickListener actionListener;

    PopItemClickListener(ActionPopClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public void onItemClick(String item) {
        // A null label matches none of the branches and does nothing.
        if (item != null && item.equals(actionListener.presenter.activity.getResources().getString(R.string.modify))) {
            // Business type "03" opens the short-transport edit screen, and every other type opens
            // the general one; waitUpload is true only for status 1.
            if ("03".equals(actionListener.bean.getBusinessType())) {
                ARouter.getInstance().build("/logis_app/ShortTransModifyWaybillActivity")
                        .withString("waybillId", actionListener.bean.getWaybillId())
                        .withBoolean("waitUpload", actionListener.bean.getStatus() == 1).navigation();
            } else {
                ARouter.getInstance().build("/logis_app/ModifyWayBillActivity")
                        .withString("waybillId", actionListener.bean.getWaybillId())
                        .withBoolean("waitUpload", actionListener.bean.getStatus() == 1).navigation();
            }
        } else if (item != null && item.equals(actionListener.presenter.activity.getResources().getString(R.string.waybill_buy_insurance))) {
            actionListener.presenter.getInsurancePermission(actionListener.bean);
        } else if (item != null && item.equals(actionListener.presenter.activity.getResources().getString(R.string.waybill_list_cancle))) {
            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_cancle_waybill).setLineShow(true).
                    setPositive(App.instance.getResources().getString(R.string.confirm), new CancelWaybillClickListener(this)).setNegative((dialog, which) -> {
                dialog.dismiss();
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }
}
