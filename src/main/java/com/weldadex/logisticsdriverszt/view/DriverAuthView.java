/*
 * Callbacks for a driver authentication screen. They deliver the loaded driver detail, picture
 * uploads tagged with an int position, and driving licence OCR success or failure. They also
 * deliver ID card OCR, a no-vehicle signal, a submission with its status string and parameters,
 * and an avatar URL.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface DriverAuthView extends BaseView {
    void getDriverDetailSuccess(DriverDetailVo data);

    void uploadPicSuccess(List<UploadVo> data, int position);

    void ocrDrivingLicenseSuccess(DriveLicenseVo data);

    void ocrDrivingLicenseFail();

    void ocrIdcardSuccess(IdCardVo idcardVo);

    void vehicleIsNull();

    void submitSuccess(String status, DriverAuthParamVo paramVo);

    void getAvatarSuccess(String avatarUrl);

}
