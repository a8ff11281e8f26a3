/*
 * Orders track points by gtm in ascending order, reading it as a number once every "/" is removed;
 * for example "1/2" (12) comes before "13". A gtm that isn't numeric throws.
 */
package com.weldadex.locationrecord;

import com.weldadex.network.vo.ZJXLNewLocationVo;

import java.util.Comparator;

public class TrackTimeComparator implements Comparator<ZJXLNewLocationVo.TrackArrayDTO> {


    @Override
    public int compare(ZJXLNewLocationVo.TrackArrayDTO o1, ZJXLNewLocationVo.TrackArrayDTO o2) {
        return Long.compare(Long.parseLong(o1.getGtm().replace("/", "")), Long.parseLong(o2.getGtm().replace("/", "")));
    }
}
