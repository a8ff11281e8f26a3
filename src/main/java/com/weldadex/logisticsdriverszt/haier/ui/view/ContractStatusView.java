/*
 * Callbacks for a screen that shows signing status and profile data; most carry a single result
 * object or string from a presenter, while toWXMinProgramFail reports a failed WxUrlVo request
 * without details.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseView;

public interface ContractStatusView extends BaseView {
    void checkStatus(SignDetailVo vo);

    void checkContractSZ(Object o);

    void toWXMinProgram(WxUrlVo vo);

    void toWXMinProgramFail();

    void getAvatarSuccess(String avatar);

    void getOilBalanceSuccess(BalanceVo vo);

    void getDriverLicenseTimeSuccess(String res);
}
