/*
 * Continues the location step once its explanation dialog is accepted. It asks for location
 * permission through LocationPermission and passes the outcome, via
 * LocationPermissionResultListener, to the presenter's startLoadingFlow for the same row bean.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.vo.OrderListVo;

class LocationPermissionCallback implements PermissionUtils.CallBackListener {
    final OrderListPresenter presenter;
    final OrderListVo.ListBean bean;

    LocationPermissionCallback(OrderListPresenter presenter,
                               OrderListVo.ListBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    public void callBack() {
        LocationPermission locationPermission = new LocationPermission();
        locationPermission.requestLocationPermission(presenter.activity, true, new LocationPermissionResultListener(this));
    }
}
