/*
 * Builds a CustomDialog with a cancel label and a "go" button that opens the system settings. The
 * button dismisses the dialog, then starts the application-details settings screen for this app's
 * own package.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ys.logisticsdriverszt.R;

/**
 * Tells the user that a permission was refused, and offers the app's page in the system settings,
 * where it can be granted.
 */
public class SettingDialog {

    public static void createDialog(final Activity activity, String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.setting_dialog_title))
                .setMessage(message)
                .setNegativeShow(true)
                .setTvNegativeShow(true)
                .setTvNegativeText(activity.getString(R.string.setting_dialog_cancel))
                .setPositive(activity.getString(R.string.setting_dialog_go), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed first, so the dialog does not stay open behind the settings
                        // screen.
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI tells the application-details screen which app to
                        // show.
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                });
        Dialog dialog = builder.create();
        // Only a touch outside is blocked here; whether the back key still closes the dialog is
        // left to CustomDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
