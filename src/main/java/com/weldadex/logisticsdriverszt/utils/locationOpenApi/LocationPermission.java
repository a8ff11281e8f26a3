package com.weldadex.logisticsdriverszt.utils.locationOpenApi;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.winspread.base.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.ys.logisticsdriverszt.R;

import java.util.List;

/**
 * Asks for the location permissions: fine and coarse location, then (from Android Q on, where it is
 * a permission of its own) background location, as continuous location needs "always allow".
 * The listener hears true once all are granted and false as soon as one is refused; callers then
 * offer the settings page.
 */
public class LocationPermission {

    public interface OnLocationPermissionResultListener {
        void onResult(Boolean isSuccess);
    }

    /**
     * @param showPermissionDialog on a refusal, also tell the user with a toast why location is
     *                             needed
     */
    public void requestLocationPermission(final Activity activity, final boolean showPermissionDialog, final OnLocationPermissionResultListener listener) {
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            requestBackgroundPermission(activity, showPermissionDialog, listener);
                        } else {
                            listener.onResult(true);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        refused(activity, showPermissionDialog, Manifest.permission.ACCESS_FINE_LOCATION, listener);
                    }
                })
                .start();
    }

    /**
     * Background location may only be asked for once foreground location is granted.
     */
    private void requestBackgroundPermission(final Activity activity, final boolean showPermissionDialog, final OnLocationPermissionResultListener listener) {
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        listener.onResult(true);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        refused(activity, showPermissionDialog, Manifest.permission.ACCESS_BACKGROUND_LOCATION, listener);
                    }
                })
                .start();
    }

    private void refused(Activity activity, boolean showPermissionDialog, String permission, OnLocationPermissionResultListener listener) {
        if (showPermissionDialog) {
            // While the system still explains the permission, the plain message is enough;
            // otherwise the user has to set "always allow" in the settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ToastUtil.showShortlToast(activity.getResources().getString(R.string.location_permission_refused));
            } else {
                ToastUtil.showShortlToast(activity.getResources().getString(R.string.location_permission_always));
            }
        }
        listener.onResult(false);
    }
}
