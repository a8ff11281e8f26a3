/*
 * Callback contract for a screen that opens WX mini programs from a WxUrlVo, either directly or on
 * click, reports open and check failures, and receives banner and news data.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.NewsVo;
import com.winspread.base.BaseView;

import java.util.List;

/**
 * 小程序
 */
public interface MiniProgramView extends BaseView {
    void toWXMinProgram(WxUrlVo wxUrlVo);
    void toWXMinProgramFail();
    void toWXMinProgramCheckFail();
    void toWXMinProgramClick(WxUrlVo wxUrlVo);
    void getBannersSuccess(List<BannerVo> bannerList);

    void getNewsSuccess(NewsVo newsVo);
}
