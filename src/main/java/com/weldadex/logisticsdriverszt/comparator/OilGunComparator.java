/*
 * Sorts oil-gun entries by gun number parsed as an integer, ascending; a null or non-numeric
 * number makes parseInt throw.
 */
package com.weldadex.logisticsdriverszt.comparator;

import com.weldadex.network.vo.OilGunVo;

import java.util.Comparator;

/**
 * @Description 枪号排序
 */
public class OilGunComparator implements Comparator<OilGunVo> {

    @Override
    public int compare(OilGunVo o1, OilGunVo o2) {
        return Integer.parseInt(o1.getOilGun()) - Integer.parseInt(o2.getOilGun());
    }
}
