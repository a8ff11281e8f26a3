/*
 * Callbacks for sending a check code and for reporting an update with a changed flag.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface PasswordCodeView extends BaseView {
    void getCheckCodeSuccess();

    void updateSuccess(boolean isChange);
}
