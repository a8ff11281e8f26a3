/*
 * Handles the result of the location permission request. On a grant it starts a single fix on the
 * fragment's location client, with a LocationCallback as the listener. On a refusal it shows a
 * dialog that points the user to the settings.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.ys.logisticsdriverszt.R;

class LocationPermissionResult implements LocationPermission.OnLocationPermissionResultListener {

    final PermissionCallback permissionCallback;

    LocationPermissionResult(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onResult(Boolean isSuccess) {
        if (isSuccess) {
            permissionCallback.fragment.locationClient.init(new LocationCallback(this));
            //开始定位
            permissionCallback.fragment.locationClient.requestLoc(true);
        }else{
            SettingDialog.createDialog(permissionCallback.fragment.activity, permissionCallback.fragment.getResources().getString(R.string.setting_dialog_location));
        }
    }
}
