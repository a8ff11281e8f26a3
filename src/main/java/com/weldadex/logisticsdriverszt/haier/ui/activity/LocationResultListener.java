/*
 * Receives the location fix for a save that needed the runtime location permission, and does the
 * same three-way dispatch as the listeners inside HaierLoadingActivity.onSaveClick. It writes the
 * fix into the host's latitude, longitude, address and adCode fields, which onRegeocodeSearched
 * later reads. It submits with the photo list captured by LocationPermissionCallback. On a failed
 * fix it either offers the system location settings or shows a failure toast.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.ys.logisticsdriverszt.R;

import java.util.Locale;

class LocationResultListener implements LocationTracker.LocationListener {
    final LocationPermissionResultListener resultListener;

    LocationResultListener(LocationPermissionResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
        // Error code 0 marks a usable fix; a null info or any other code falls to the error
        // branches.
        if (locationInfo != null && locationInfo.getErrorCode() == 0) {
            this.resultListener.permissionCallback.host.latitude = locationInfo.getLatitude();
            this.resultListener.permissionCallback.host.longitude = locationInfo.getLongitude();
            this.resultListener.permissionCallback.host.address = locationInfo.getAddress();
            this.resultListener.permissionCallback.host.adCode = locationInfo.getAdCode();
            // Loading with the electric fence flag equal to 1 goes to getCenterInfo instead of a
            // direct submit; unloading, or any other flag value, skips it. This requires the
            // host's orderListVo to be set.
            if (this.resultListener.permissionCallback.host.loadType == 0 && this.resultListener.permissionCallback.host.orderListVo.getElectricFenceFlag() == 1) {
                this.resultListener.permissionCallback.host.mPresenter.getCenterInfo(this.resultListener.permissionCallback.host.orderListVo, this.resultListener.permissionCallback.host.tvTime.getText().toString(), this.resultListener.permissionCallback.items, this.resultListener.permissionCallback.host.loadType, this.resultListener.permissionCallback.host.latitude, this.resultListener.permissionCallback.host.longitude, this.resultListener.permissionCallback.host.address, this.resultListener.permissionCallback.host.adCode);
            } else if (TextUtils.isEmpty(this.resultListener.permissionCallback.host.address) && this.resultListener.permissionCallback.host.latitude > 0.0d && this.resultListener.permissionCallback.host.longitude > 0.0d) {
                // Rounds to six decimals, for example 120.38264199 becomes 120.382642. The format
                // always uses a dot as the decimal separator, whatever the device locale.
                this.resultListener.permissionCallback.host.latitude = Double.valueOf(String.format(Locale.US, "%.6f", this.resultListener.permissionCallback.host.latitude));
                this.resultListener.permissionCallback.host.longitude = Double.valueOf(String.format(Locale.US, "%.6f", this.resultListener.permissionCallback.host.longitude));
                LatLonPoint latLonPoint = new LatLonPoint(this.resultListener.permissionCallback.host.latitude, this.resultListener.permissionCallback.host.longitude);
                // 200-metre search radius around the rounded point; the host's onRegeocodeSearched
                // receives the answer and does the submit.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200.0f, GeocodeSearch.AMAP);
                // If the GeocodeSearch constructor failed in initView, the field is null, no query
                // is sent and nothing is submitted for this tap.
                if (this.resultListener.permissionCallback.host.geocodeSearch != null) {
                    this.resultListener.permissionCallback.host.geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                }
            } else {
                // Reached when the fix already has an address, or when a coordinate is 0 or below
                // so geocoding is skipped; the address may then be empty.
                this.resultListener.permissionCallback.host.mPresenter.loadOrUnload(this.resultListener.permissionCallback.host.orderListVo, this.resultListener.permissionCallback.host.tvTime.getText().toString(), this.resultListener.permissionCallback.items, this.resultListener.permissionCallback.host.loadType, this.resultListener.permissionCallback.host.latitude, this.resultListener.permissionCallback.host.longitude, this.resultListener.permissionCallback.host.address, this.resultListener.permissionCallback.host.adCode);
            }
        } else if (!MapNavigator.isLocServiceEnable(App.instance)) {
            // Failed fix with the device location service off. The dialog is built on the activity
            // ActivityManager reports in the foreground, and its positive button opens the
            // location source settings.
            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
            builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_open_loc_service).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.dialog_to_open_loc_service), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                this.resultListener.permissionCallback.host.startActivity(intent);
            });
            // Back press or a touch outside dismisses it, leaving the save unsubmitted.
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } else {
            // Service on but the fix still failed: only a toast is shown, and the user has to tap
            // save again.
            this.resultListener.permissionCallback.host.showToast(R.string.login_location_service_failed);
        }
    }

}
