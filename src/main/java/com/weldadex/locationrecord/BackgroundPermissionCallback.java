/*
 * Second step of the location permission request: once fine and coarse location are granted, it
 * asks AndPermission for background location. A grant reports true to the callback. A denial goes
 * to BackgroundPermissionDeniedCallback, which reads this object's activity, callback and
 * showRationale fields.
 */
package com.weldadex.locationrecord;

import android.Manifest;
import android.app.Activity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

final class BackgroundPermissionCallback implements Action<List<String>> {
    final Activity activity;
    final LocationRecorder.LocationResultCallback callback;
    final boolean showRationale;

    BackgroundPermissionCallback(Activity activity, LocationRecorder.LocationResultCallback callback, boolean showRationale) {
        this.activity = activity;
        this.callback = callback;
        this.showRationale = showRationale;
    }

    @Override
    public void onAction(List<String> data) {
        // The list of already granted permissions is not used; only background location is
        // requested here.
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        callback.onResult(true);
                    }
                })
                .onDenied(new BackgroundPermissionDeniedCallback(this))
                .start();
    }
}
