/*
 * Callbacks that deliver a VehicleVo and signal that a vehicle check succeeded.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseView;

public interface VehicleCheckView extends BaseView {
    void getVehicleSuccess(VehicleVo vehicleVo);

    void checkVehicleSuccess();
}
