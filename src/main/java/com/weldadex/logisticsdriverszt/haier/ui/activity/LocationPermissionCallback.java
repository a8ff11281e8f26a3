/*
 * Continues a save tap after the location permission dialog calls back. It asks LocationPermission
 * for the runtime permission and hands the outcome to LocationPermissionResultListener.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;

import java.util.List;

class LocationPermissionCallback implements PermissionUtils.CallBackListener {
    final HaierLoadingActivity host;
    /**
     * Copy of the photo rows taken at tap time; the later submit sends this list.
     */
    final List items;

    LocationPermissionCallback(HaierLoadingActivity host, List items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void callBack() {
        LocationPermission locationPermission = new LocationPermission();
        locationPermission.requestLocationPermission(host.activity, true, new LocationPermissionResultListener(this));
    }
}
