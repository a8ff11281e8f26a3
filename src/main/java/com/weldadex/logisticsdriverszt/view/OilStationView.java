/*
 * Callbacks for an oil station list: list success or failure, navigation to one
 * OilSelectListVo.DataBean item, the loaded brand information, and the H5 link for an oil detail
 * page.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OilBrandVo;
import com.weldadex.network.vo.OilSelectListVo;
import com.winspread.base.BaseView;

public interface OilStationView extends BaseView {
    void getOilListSuccess(OilSelectListVo vo);

    void getOilListFailure();

    void toNavi(OilSelectListVo.DataBean item);

    /**
     * 获取品牌信息
     *
     * @param vo
     */
    void getBrandSuccess(OilBrandVo vo);

    /**
     * 获取加油详情H5链接
     *
     * @param link
     */
    void getOilHtmlUrl(String link);
}
