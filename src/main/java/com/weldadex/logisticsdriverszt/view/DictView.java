/*
 * Single callback that delivers a list of DictVo entries once the types load.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.DictVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface DictView extends BaseView {

    void getTypesSuccess(List<DictVo> data);
}
