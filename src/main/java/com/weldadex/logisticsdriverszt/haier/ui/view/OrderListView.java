/*
 * Callbacks for an order list result or failure, plus checkFence, which receives a single list
 * entry.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.HaierOrderListVo;
import com.winspread.base.BaseView;

public interface OrderListView extends BaseView {
    void getOrderListSuccess(HaierOrderListVo vo);

    void getOrderListFailure();

    void checkFence(HaierOrderListVo.ListBean vo);

}
