/*
 * Success and failure callbacks for loading a HandCarVo; the failure carries no details.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.HandCarVo;
import com.winspread.base.BaseView;

public interface HandCarView extends BaseView {
    void getHandCarSuccess(HandCarVo handCarVo);

    void getHandCarFailure();
}
