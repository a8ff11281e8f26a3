/*
 * Success and failure callbacks for an order list page delivered as an OrderListVo.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.BaseView;

public interface OrderListView extends BaseView {

    void getOrderListSuccess(OrderListVo vo);

    void getOrderListFailure();
}
