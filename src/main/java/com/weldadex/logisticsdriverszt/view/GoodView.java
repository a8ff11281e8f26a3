/*
 * Callbacks for a goods list load: a GoodVo on success, and a no-argument failure.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.GoodVo;
import com.winspread.base.BaseView;

public interface GoodView extends BaseView {
    /**
     * 获取货物列表成功
     *
     * @param goodVo
     */
    void getGoodListSuccess(GoodVo goodVo);

    void getGoodFailure();
}
