/*
 * Runs after the signing permission dialog is accepted, and hands the fetched driver detail and
 * the row bean from DriverDetailObserver to the presenter's name and ID entry dialog.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.network.vo.DriverDetailVo;

class DriverSignPermissionCallback implements PermissionUtils.CallBackListener {
    final DriverDetailObserver observer;
    final DriverDetailVo vo;

    DriverSignPermissionCallback(DriverDetailObserver observer,
                                 DriverDetailVo vo) {
        this.observer = observer;
        this.vo = vo;
    }

    public void callBack() {
        observer.presenter.showSignNameDialog(vo, observer.bean);
    }
}
