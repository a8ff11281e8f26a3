/*
 * Callbacks for loading driver detail with success and failure, and for face authentication
 * success. They also report the outcome of linking to a WeChat mini program, which either delivers
 * a WxUrlVo or signals failure.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.winspread.base.BaseView;

public interface DriverDetailView extends BaseView {
    void getDriverDetailSuccess(DriverDetailVo data);

    void getDriverDetailFail();

    void faceAuthSuccess();

    /**
     * @param urlVo
     * @description 链接微信小程序成功
     */
    void toWXMinProgram(WxUrlVo urlVo);

    /**
     * @description 链接微信小程序失败
     */
    void toWXMinProgramFail();
}
