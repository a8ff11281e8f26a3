/*
 * Callbacks through which a presenter hands its screen a SignDetailVo status, a bill list, an
 * order detail, an untyped contract result, and the plain success or failure of an agreement
 * check.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.BillManageVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface AgreementStatusView extends BaseView {
    void checkStatus(SignDetailVo vo);

    void getList(List<BillManageVo> data);

    void checkContractSZ(Object o);

    void getDetailSuccess(OrderDetailVo orderDetailVo);

    void checkAgreementStatus();

    void checkAgreementStatusFail();
}
