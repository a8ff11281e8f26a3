package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.winspread.base.BaseView;

import java.util.List;

/**
 * Callbacks for the fuel selection flow: stations, oil types, oil numbers and guns, each loaded
 * and then selected.
 */
public interface OilSelectView extends BaseView {
    /**
     * 获取油站列表
     *
     * @param data
     */
    void getOilStationInfoSuccess(List<OilStationInfo> data);

    /**
     * 获取油号
     *
     * @param data
     */
    void getOilNumListSuccess(List<OilNumVo> data);

    /**
     * 获取油枪
     *
     * @param data
     */
    void getOilGunListSuccess(List<OilGunVo> data);

    /**
     * 获取油类
     *
     * @param data
     */
    void getOilTypeSuccess(List<OilTypeVo> data);

    /**
     * 选择油类
     *
     * @param model
     */
    void oilTypeSel(OilTypeVo model);

    /**
     * 选择油号
     *
     * @param model
     */
    void oilNumSel(OilNumVo model);

    /**
     * 选择油枪
     *
     * @param model
     */
    void oilGunSel(OilGunVo model);
}
