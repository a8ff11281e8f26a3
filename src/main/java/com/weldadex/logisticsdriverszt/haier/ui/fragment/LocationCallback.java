/*
 * Receives the location fix that starts after a runtime permission grant, and handles it the same
 * way as the inline listeners in HaierWaybillFragment.checkFence. It reaches the fragment and the
 * chosen order by walking back through LocationPermissionResult to PermissionCallback.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.ys.logisticsdriverszt.R;

class LocationCallback implements LocationTracker.LocationListener {

    final LocationPermissionResult permissionResult;

    LocationCallback(LocationPermissionResult permissionResult) {
        this.permissionResult = permissionResult;
    }

    @Override
    public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
        // An error code of 0 means a usable fix; its coordinates go to presenter.getCenterInfo
        // together with the order saved in PermissionCallback.
        if (locationInfo !=null && locationInfo.getErrorCode() == 0){
            double lat = locationInfo.getLatitude();
            double lng = locationInfo.getLongitude();
            permissionResult.permissionCallback.fragment.presenter.getCenterInfo(permissionResult.permissionCallback.bean, lat, lng);
        }else{
            // When location services are off, a cancelable dialog offers the system location
            // settings. When they are on, the failed fix is reported with a toast instead.
            if (!MapNavigator.isLocServiceEnable(App.instance)){
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                Dialog dialog = builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                        .setMessage(R.string.dialog_open_loc_service)
                        .setLineShow(true)
                        .setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service),(dialog1, which) -> {
                            dialog1.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Started through the fragment, since this listener has no context of
                            // its own.
                            permissionResult.permissionCallback.fragment.startActivity(intent);
                        })
                        .create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }else{
                permissionResult.permissionCallback.fragment.showToast(R.string.login_location_service_failed);
            }
        }
    }
}
