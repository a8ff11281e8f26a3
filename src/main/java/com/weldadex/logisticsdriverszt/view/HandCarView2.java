/*
 * Callback contract reporting a loaded HandCarVo, a failed load, and a successful delete.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.HandCarVo;
import com.winspread.base.BaseView;

public interface HandCarView2 extends BaseView {

    void getHandCarSuccess(HandCarVo handCarVo);
    void getHandCarFailure();
    void delSuccess();

}
