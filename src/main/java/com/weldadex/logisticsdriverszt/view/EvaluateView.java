/*
 * Single callback that delivers an EvaluateVo once evaluation data loads.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.EvaluateVo;
import com.winspread.base.BaseView;

public interface EvaluateView extends BaseView {
    void evaluateGetSuccess(EvaluateVo evaluateVo);
}
