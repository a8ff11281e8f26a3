/*
 * Receives the result of the location permission request. If granted, it passes a new
 * LocationChangeListener to the fragment's locator and then requests a fix. If refused, it shows a
 * settings dialog with the location permission message. Its callback field links back to the
 * fragment, bean and position.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.ys.logisticsdriverszt.R;

class LocationResultListener implements LocationPermission.OnLocationPermissionResultListener {
    final LocationPermissionCallback callback;

    LocationResultListener(LocationPermissionCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onResult(Boolean result) {
        if (result) {
            callback.fragment.locator.init(new LocationChangeListener(this));
            callback.fragment.locator.requestLoc(true);
        } else {
            SettingDialog.createDialog(callback.fragment.activity, callback.fragment.getResources().getString(R.string.setting_dialog_location));
        }
    }
}
