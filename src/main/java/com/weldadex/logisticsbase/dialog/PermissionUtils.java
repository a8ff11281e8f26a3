/*
 * Shows a ready-made permission prompt. It builds a PermissionDialog with the given title and
 * message, a cancel text button and a confirm button, makes the dialog non-cancelable and shows it
 * at once. Each button dismisses the dialog first and then calls its optional callback, so a null
 * callback only closes the dialog.
 */
package com.weldadex.logisticsbase.dialog;

import android.content.Context;

import com.ys.logisticsdriverszt.R;

public class PermissionUtils {



    public interface CancelListener{
        void cancel();
    }
    public interface CallBackListener{
        void callBack();
    }
    /**
     * 权限弹窗
     *
     */

    public static void showPermissionDialog(Context context, String title, String message, CallBackListener callBackListener, CancelListener cancelListener){

        PermissionDialog.PermissionBuilder builder = new PermissionDialog.PermissionBuilder(context);

        // setNegativeShow(true) makes create() hide the close icon, which leaves the two text
        // buttons as the only way out once the flags below are set.
        builder.setTitle(title).
                setMessage(message).
                setLineShow(true).
                setNegativeShow(true).
                setTvNegativeShow(true).
                setNegative(context.getResources().getString(R.string.dialog_permission_no), (dialog, which) -> {
                    dialog.dismiss();
                    if (cancelListener!=null){
                        cancelListener.cancel();
                    }
                }).setPositive(context.getResources().getString(R.string.dialog_permission_yes), (dialog, which) -> {
                    dialog.dismiss();
                    if (callBackListener!=null){
                        callBackListener.callBack();
                    }
        });
        PermissionDialog dialog = builder.create();
        // Both flags are needed: the first ignores taps outside the window, the second ignores the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }





}
