/*
 * Callbacks for a driver search with success or failure, and a refresh signal after a main driver
 * update.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.SearchDriverVo;
import com.winspread.base.BaseView;

public interface MainDriverView extends BaseView {
    void getDriverSuccess(SearchDriverVo vo);

    void getDriverFailure();

    void updateMainDriver();
}
