/*
 * One callback that delivers an order's HaierOrderListDetailVo to the screen once it has loaded.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.winspread.base.BaseView;

public interface OrderDetailView extends BaseView {
    void getOrderDetailSuccess(HaierOrderListDetailVo vo);
}
