/*
 * Sorts oil-number entries by oil number parsed as an integer, ascending; a null or non-numeric
 * value makes parseInt throw.
 */
package com.weldadex.logisticsdriverszt.comparator;

import com.weldadex.network.vo.OilNumVo;

import java.util.Comparator;

/**
 * @Description: 油号排序
 */
public class OilNoComparator implements Comparator<OilNumVo> {

    @Override
    public int compare(OilNumVo o1, OilNumVo o2) {
        return Integer.parseInt(o1.getOilNo()) - Integer.parseInt(o2.getOilNo());
    }
}
