/*
 * Callback contract for a goods detail screen, reporting a loaded order detail and a single goods
 * entry.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.winspread.base.BaseView;

public interface GoodsDetailView extends BaseView {
    void getDetailSuccess(OrderDetailVo orderDetailVo);
    void getGoodsSuccess(GoodVo.ListBean info);
}
