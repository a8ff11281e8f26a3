/*
 * Carries the fragment, waybill bean and list position from WaybillFragment.locationSt into the
 * permission flow. When the permission dialog's callback fires, it requests the location
 * permission. It hands itself to a LocationResultListener so the later steps can reach these
 * values.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.vo.OrderListVo;

class LocationPermissionCallback implements PermissionUtils.CallBackListener {
    final WaybillFragment fragment;
    final OrderListVo.ListBean bean;
    final int position;

    LocationPermissionCallback(WaybillFragment fragment, OrderListVo.ListBean bean, int position) {
        this.fragment=fragment;
        this.bean=bean;
        this.position=position;
    }

    @Override
    public void callBack() {
        new LocationPermission().requestLocationPermission(fragment.activity, true, new LocationResultListener(this));
    }
}
