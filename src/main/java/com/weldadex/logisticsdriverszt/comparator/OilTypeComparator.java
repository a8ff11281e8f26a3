/*
 * Sorts oil-type entries by type parsed as an integer, ascending; a null or non-numeric type makes
 * parseInt throw.
 */
package com.weldadex.logisticsdriverszt.comparator;

import com.weldadex.network.vo.OilTypeVo;

import java.util.Comparator;

/**
 * @Description: 油品类型排序
 */
public class OilTypeComparator implements Comparator<OilTypeVo> {

    @Override
    public int compare(OilTypeVo o1, OilTypeVo o2) {
        return Integer.parseInt(o1.getType()) - Integer.parseInt(o2.getType());
    }
}
