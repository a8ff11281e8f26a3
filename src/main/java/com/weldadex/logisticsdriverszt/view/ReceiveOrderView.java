/*
 * Callbacks that deliver an order's OrderDetailVo, and the result of receiving an order as an
 * OrderListDetailVo with an isFinish flag.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.BaseView;

public interface ReceiveOrderView extends BaseView {
    void getDetailSuccess(OrderDetailVo orderDetailVo);

    void recOrderSuccess(OrderListDetailVo data, boolean isFinish);
}
