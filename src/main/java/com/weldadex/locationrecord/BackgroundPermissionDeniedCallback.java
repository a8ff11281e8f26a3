/*
 * Handles a denied background location request for BackgroundPermissionCallback, reading its
 * fields as shared state. With showRationale set, it only shows a toast and the callback is never
 * called; otherwise it reports true to the callback even though background location was refused.
 */
package com.weldadex.locationrecord;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.winspread.base.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.ys.logisticsdriverszt.R;

import java.util.List;

class BackgroundPermissionDeniedCallback implements Action<List<String>> {
    final BackgroundPermissionCallback owner;

    BackgroundPermissionDeniedCallback(BackgroundPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(List<String> data) {
        if (owner.showRationale) {
            // The resource message is shown when the system would still offer a rationale; the
            // fixed text is shown otherwise.
            if (ActivityCompat.shouldShowRequestPermissionRationale(owner.activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                ToastUtil.showShortlToast(owner.activity.getResources().getString(R.string.login_location_permission_failed));
            } else {
                ToastUtil.showShortlToast("需要定位权限，请在权限管理页面设置定位权限为始终允许");
            }
        } else {
            owner.callback.onResult(true);
        }
    }
}
