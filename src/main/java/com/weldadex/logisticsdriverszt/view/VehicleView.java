/*
 * Callbacks for a vehicle list: load success or failure, deletion success, and relating a vehicle.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseView;

public interface VehicleView extends BaseView {
    void getVehicleSuccess(VehicleVo vehicleVo);

    void getVehicleFailure();

    void delSuccess();

    void relateSuccess();
}
