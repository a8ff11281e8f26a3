/*
 * Callbacks for adding a vehicle: loaded HandCarDetailVo detail, picture uploads tagged with an
 * int position, vehicle licence OCR, a detail lookup by truck number, and add success.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface VehicleAddView extends BaseView {
    void getDetailSuccess(HandCarDetailVo vo);

    void uploadPicSuccess(List<UploadVo> data, int position);

    void ocrVehicleLicenseSuccess(VehicleLicenseVo vehicleLicenseVo);

    void getDetailByTruckNoSuccess(HandCarDetailVo vo);

    void addSuccess();
}
