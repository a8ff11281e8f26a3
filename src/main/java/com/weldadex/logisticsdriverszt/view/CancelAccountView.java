/*
 * One callback that delivers the CancelAccountVo returned when an account deletion succeeds.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.CancelAccountVo;
import com.winspread.base.BaseView;

public interface CancelAccountView extends BaseView {

    /**
     * 注销
     *
     * @param vo
     */
    void delAccountSuccess(CancelAccountVo vo);
}
