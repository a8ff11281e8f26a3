/*
 * Acts on the outcome of the runtime location permission request. When it is granted, a fresh
 * LocationTracker is started on the host with LocationResultListener, which carries the save flow
 * on. When it is refused, a SettingDialog with the location settings message is shown and no fix
 * is requested.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.ys.logisticsdriverszt.R;

class LocationPermissionResultListener implements LocationPermission.OnLocationPermissionResultListener {
    final LocationPermissionCallback permissionCallback;

    LocationPermissionResultListener(LocationPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onResult(Boolean success) {
        if (success) {
            // Replaces the host's tracker, releasing the previous one, so that onDestroy releases
            // this one.
            if (permissionCallback.host.locationRecorder != null) {
                permissionCallback.host.locationRecorder.release();
            }
            permissionCallback.host.locationRecorder = new LocationTracker();
            permissionCallback.host.locationRecorder.init(new LocationResultListener(this));
            // Requests a fix; LocationResultListener.onLocationChanged runs with the result.
            permissionCallback.host.locationRecorder.requestLoc(true);
        } else {
            SettingDialog.createDialog(permissionCallback.host.activity, permissionCallback.host.getResources().getString(R.string.setting_dialog_location));
        }
    }
}
