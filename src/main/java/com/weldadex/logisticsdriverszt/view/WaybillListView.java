/*
 * Callbacks for a waybill list. They report page load success or failure, and load and cancel
 * results for a single OrderListVo.ListBean. They also cover toggling location for a model at a
 * position, a check over a list of beans, and either the WeChat mini program link or the
 * LogisStatusVo returned when that check fails.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface WaybillListView extends BaseView {

    void getOrderListSuccess(OrderListVo vo);

    void getOrderListFailure();

    void loadSuccess(int status, OrderListVo.ListBean model, LoadResultVo vo);

    void cancleSuccess(OrderListVo.ListBean model);

    /**
     * 定位开启或关闭
     *
     * @param position
     */
    void locationSt(OrderListVo.ListBean model, int position);

    void checkZcWaybill(List<OrderListVo.ListBean> listBeans);

    void toWXMinProgram(WxUrlVo urlVo);

    /**
     * @description 检测非自有运单是否可以操作
     * @param statusVo
     */
    void toWXMinProgramCheckFail(LogisStatusVo statusVo);
}
