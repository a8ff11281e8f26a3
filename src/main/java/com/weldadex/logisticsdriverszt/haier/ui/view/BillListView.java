/*
 * Result callbacks for a bill list request, implemented by HaierBillManageFragment: a list of
 * BillManageVo, or a failure with no details.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.BillManageVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface BillListView extends BaseView {
    void getList(List<BillManageVo> data);

    void getListFailure();
}
