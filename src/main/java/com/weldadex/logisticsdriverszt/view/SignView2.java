/*
 * Callback contract for signing: a list of waybill entries, a SignDetailVo after a successful
 * sign, and a PDF given as a string.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface SignView2 extends BaseView {
    void wayBills(List<OrderListVo.ListBean> list);

    void signSuccess(SignDetailVo signDetailVo);

    void showPdf(String s);
}
