/*
 * Success and failure callbacks for loading an oil order list as an OilOrderListVo.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OilOrderListVo;
import com.winspread.base.BaseView;

public interface OilOrderListView extends BaseView {

    void getOilOrderListSuccess(OilOrderListVo vo);

    void getOilOrderListFailure();
}
