/*
 * Callbacks for editing a vehicle: loaded VehicleDetailVo detail, picture uploads tagged with an
 * int position, a detail lookup by truck number, vehicle licence OCR, and save success.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface VehicleEditView extends BaseView {
    void getDetailSuccess(VehicleDetailVo vo);

    void uploadPicSuccess(List<UploadVo> data, int position);

    void getDetailByTruckNoSuccess(VehicleDetailVo vo);

    void ocrVehicleLicenseSuccess(VehicleLicenseVo vehicleLicenseVo);

    void addSuccess();
}
