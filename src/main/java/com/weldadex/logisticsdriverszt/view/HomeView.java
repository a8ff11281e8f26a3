/*
 * Callbacks for a home screen. They deliver oil balance, avatar URL, remaining driver licence days
 * as a string, evaluation success or failure, and sign detail status. They also deliver version
 * info, download status as an untyped Object, and the WeChat mini program link outcome.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.EvaluateVo;
import com.weldadex.network.vo.SignDetailVo;
import com.weldadex.network.vo.VersionVo;
import com.winspread.base.BaseView;

public interface HomeView extends BaseView {
    void getOilBalanceSuccess(BalanceVo balanceVo);

    void getAvatarSuccess(String avatarUrl);

    void getDriverLicenseTimeSuccess(String remainDays);

    void evaluateGetSuccess(EvaluateVo evaluateVo);

    void evaluateFail();

    void checkStatus(SignDetailVo signDetail);

    void getVersionSuccess(VersionVo versionVo);

    void checkDownloadStatus(Object data);

    void toWXMinProgramFail();

    void toWXMinProgram(WxUrlVo urlVo);
}
