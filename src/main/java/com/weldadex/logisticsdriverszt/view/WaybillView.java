/*
 * Callbacks for a waybill id lookup with success and failure, delivery of an order detail, and
 * separate first-login and not-first-login signals.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.BaseView;

public interface WaybillView extends BaseView {

    void getWaybillIdSuccess(OrderListDetailVo vo);

    void getWaybillIdFailure();

    void getDetailSuccess(OrderDetailVo orderDetailVo);

    void firstLogin();

    void noFirstLogin();

}
