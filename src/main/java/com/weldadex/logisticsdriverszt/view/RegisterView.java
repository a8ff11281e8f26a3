/*
 * Callbacks for registration: check code sent, registration success with the resulting LoginVo,
 * and a graphic verification image URL.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.LoginVo;
import com.winspread.base.BaseView;

public interface RegisterView extends BaseView {
    /**
     * 获取验证码成功
     */
    void getCheckCodeSuccess();

    /**
     * 注册成功
     */
    void registSuccess(LoginVo vo);

    /**
     * @param imgUrl
     * @description 获取图形验证码
     */
    void getImgSuccess(String imgUrl);
}
