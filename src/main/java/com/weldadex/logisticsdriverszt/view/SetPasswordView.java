/*
 * One callback that reports a password was set successfully, with no payload.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface SetPasswordView extends BaseView {
    void setPwdSuccess();
}
