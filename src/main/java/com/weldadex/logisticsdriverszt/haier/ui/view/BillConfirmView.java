/*
 * Callbacks that deliver a BillConfirmVo after confirmation, a bill download URL and a signal with
 * no data.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.BillConfirmVo;
import com.winspread.base.BaseView;

public interface BillConfirmView extends BaseView {
    void billConfirmSuccess(BillConfirmVo vo);

    void downloadBill(String url);

    void signBill();
}
