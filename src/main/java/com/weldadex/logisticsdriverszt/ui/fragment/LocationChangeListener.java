/*
 * Handles the location fix that arrives after the user grants the location permission through the
 * permission dialog path. It reaches the fragment, waybill bean and list position through
 * resultListener.callback. It writes the fix into the fragment's latitude, longitude, address and
 * adCode fields. It then reports through presenter.loadOrUnloadSt, or starts a reverse geocode
 * whose result WaybillFragment.onRegeocodeSearched reports. A failed fix leads to a prompt to turn
 * on location services or to a toast with the error.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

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

/**
 * Does the same work as the listeners built inline in WaybillFragment.locationSt, but for the path
 * where permission had to be asked first.
 */
class LocationChangeListener implements LocationTracker.LocationListener {
    /**
     * Link back through LocationResultListener to the LocationPermissionCallback that holds the
     * fragment, bean and position.
     */
    final LocationResultListener resultListener;

    LocationChangeListener(LocationResultListener resultListener) {
        this.resultListener=resultListener;
    }

    @Override
    public void onLocationChanged(LocationTracker.LocationInfo info) {
        // Error code 0 counts as a usable fix; any other code, or a null info, takes the failure
        // branch.
        if (info != null && info.getErrorCode() == 0) {
            resultListener.callback.fragment.latitude = info.getLatitude();
            resultListener.callback.fragment.longitude = info.getLongitude();
            resultListener.callback.fragment.address = info.getAddress();
            resultListener.callback.fragment.adCode = info.getAdCode();
            // No address with the fix: look it up by reverse geocoding, the fragment receives the result
            if (TextUtils.isEmpty(resultListener.callback.fragment.address) && resultListener.callback.fragment.latitude > 0 && resultListener.callback.fragment.longitude > 0) {
                // Rounds to 6 decimals with a fixed locale, so that Double.valueOf can parse it.
                resultListener.callback.fragment.latitude = Double.valueOf(String.format(Locale.US, "%.6f", resultListener.callback.fragment.latitude));
                resultListener.callback.fragment.longitude = Double.valueOf(String.format(Locale.US, "%.6f", resultListener.callback.fragment.longitude));
                LatLonPoint point = new LatLonPoint(resultListener.callback.fragment.latitude, resultListener.callback.fragment.longitude);
                // Searches within a 200 metre radius around the rounded point, with coordinates
                // given in the AMap system.
                RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                // geocodeSearch stays null if the fragment could not create it, and then no lookup
                // starts, so no report is made for this fix.
                if (null != resultListener.callback.fragment.geocodeSearch) {
                    resultListener.callback.fragment.geocodeSearch.getFromLocationAsyn(query);
                }
            } else {
                // Reached when an address came with the fix, or when either coordinate is not
                // above 0. For example, a fix at latitude 0 with an empty address is reported with
                // that empty address. The geocode path instead reports fragment.selectedBean,
                // which locationSt set to this same bean before it showed the permission dialog.
                resultListener.callback.fragment.presenter.loadOrUnloadSt(resultListener.callback.bean, resultListener.callback.position, resultListener.callback.fragment.latitude, resultListener.callback.fragment.longitude, resultListener.callback.fragment.address, resultListener.callback.fragment.adCode);
            }
        } else {
            // A failed fix with location services switched off asks the user to turn them on
            // rather than showing the raw error.
            if (!MapNavigator.isLocServiceEnable(App.context)) {
                // Built on the foreground activity, so the dialog appears over whatever screen is
                // showing when the callback arrives.
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                builder.setTitle(App.context.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_open_loc_service).setLineShow(true).setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                    dialog.dismiss();
                    Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings screen from the fragment.
                    resultListener.callback.fragment.startActivity(locationIntent);
                });
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            } else {
                // Location services are on but the fix still failed, so the toast shows the error
                // code and message from the tracker.
                resultListener.callback.fragment.showToast("定位失败,错误码:" + info.getErrorCode() + ",错误信息:" + info.getErrorMsg());
            }
        }
    }
}
