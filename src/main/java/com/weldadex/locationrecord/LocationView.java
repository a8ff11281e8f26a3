/*
 * Callback interface through which LocationPresenter delivers the fetched latest-location list to
 * its view.
 */
package com.weldadex.locationrecord;

import com.weldadex.network.vo.ZJXLNewLocationVo;
import com.winspread.base.BaseView;

public interface LocationView extends BaseView {
    /**
     * desc:获取最新位置列表返回
     */
    void getNewLocationsSuccess(ZJXLNewLocationVo zjxlNewLocationVo);

}
