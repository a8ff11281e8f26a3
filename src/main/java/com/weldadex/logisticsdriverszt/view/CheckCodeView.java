/*
 * Callbacks for requesting a check code, reporting an update with a changed flag, and verifying
 * the code, which returns mobile and login name.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface CheckCodeView extends BaseView {
    void getCheckCodeSuccess();

    void updateSuccess(boolean isChange);

    void verifyCheckCodeSuccess(String mobile, String loginName);
}
