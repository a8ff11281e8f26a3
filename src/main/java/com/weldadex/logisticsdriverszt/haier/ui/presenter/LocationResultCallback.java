/*
 * Forwards the result of the location permission request to the presenter, together with the list
 * item whose button started it. It does this by walking back through PermissionRequestCallback to
 * its WaybillClickListener.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;

class LocationResultCallback implements LocationPermission.OnLocationPermissionResultListener {
	final PermissionRequestCallback permissionCallback;

	LocationResultCallback(PermissionRequestCallback permissionRequestCallback) {
		this.permissionCallback = permissionRequestCallback;
	}

	@Override
	public void onResult(Boolean aBoolean) {
		WaybillClickListener listener = permissionCallback.listener;
		listener.presenter.onLocationPermissionResult(aBoolean, listener.bean);
	}
}
