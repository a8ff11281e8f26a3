/*
 * Forwards the location permission outcome to startLoadingFlow together with the row bean held by
 * the callback that made the request; a false outcome ends there in the settings dialog.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;

class LocationPermissionResultListener implements LocationPermission.OnLocationPermissionResultListener {
    final LocationPermissionCallback callback;

    LocationPermissionResultListener(LocationPermissionCallback callback) {
        this.callback = callback;
    }

    public void onResult(Boolean granted) {
        callback.presenter.startLoadingFlow(granted, callback.bean);
    }
}
