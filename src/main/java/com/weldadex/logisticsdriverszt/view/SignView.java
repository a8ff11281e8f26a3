/*
 * Receives results from DriverSignPresenter2: the personal PDF path from sign detail responses
 * through showSign, and the waybill detail through getOrderDetailSuccess.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.BaseView;

public interface SignView extends BaseView {

    void showSign(String pdfPath);

    void getOrderDetailSuccess(OrderListDetailVo orderListDetailVo);
}
