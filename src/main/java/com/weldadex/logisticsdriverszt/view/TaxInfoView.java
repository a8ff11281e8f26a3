/*
 * Single callback that delivers a loaded TaxInfoVo to its screen.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.TaxInfoVo;
import com.winspread.base.BaseView;

public interface TaxInfoView extends BaseView {
    void getTaxInfo(TaxInfoVo taxInfoVo);
}
