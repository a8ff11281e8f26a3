/*
 * Runs when the user accepts the explanation dialog that checkFence shows. It keeps the fragment
 * and the chosen order, then starts the location permission request, whose answer
 * LocationPermissionResult handles.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.vo.HaierOrderListVo;

class PermissionCallback implements PermissionUtils.CallBackListener{

    /**
     * Order whose fence check is waiting on the permission result; LocationCallback reads it once
     * a fix arrives.
     */
    final HaierOrderListVo.ListBean bean;
    final HaierWaybillFragment fragment;

    PermissionCallback(HaierWaybillFragment fragment, HaierOrderListVo.ListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void callBack() {
        LocationPermission locationPermission = new LocationPermission();
        locationPermission.requestLocationPermission(fragment.activity, true,
                new LocationPermissionResult(this));
    }
}
