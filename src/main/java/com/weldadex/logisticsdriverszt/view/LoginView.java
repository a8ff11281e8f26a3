/*
 * Callback contract for login: a sent check code, password and one-key login results, moving home
 * with a LoginVo, a password update step, and version info.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.winspread.base.BaseView;

public interface LoginView extends BaseView {
    void getCheckCodeSuccess();

    void loginSuccess(LoginVo loginVo);

    void oneKeyLoginSuccess(LoginVo loginVo);
    void oneKeyLoginFailure();

    void toHome(LoginVo loginVo);

    void updatePassword();

    void getVersionSuccess(VersionVo versionVo);
}
