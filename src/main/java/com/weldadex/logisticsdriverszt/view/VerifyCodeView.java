/*
 * Callbacks for sending a check code and for verifying it, which returns mobile and login name.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface VerifyCodeView extends BaseView {
    void getCheckCodeSuccess();

    void verifyCheckCodeSuccess(String mobile, String loginName);
}
