/*
 * Runs when PermissionUtils reports back from the explanatory dialog that WaybillClickListener
 * showed. It then makes the real location permission request and routes the answer to
 * LocationResultCallback.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;

class PermissionRequestCallback implements PermissionUtils.CallBackListener {
	final WaybillClickListener listener;

	PermissionRequestCallback(WaybillClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callBack() {
		LocationPermission permission = new LocationPermission();
		permission.requestLocationPermission(listener.presenter.activity, true, new LocationResultCallback(this));
	}
}
