/*
 * Holds one process-wide LocationTracker.LocationInfo in a static field next to a lazily created
 * singleton. getTypes and setTypes are static, so they read and write the same value whether or
 * not getInstence was ever called.
 */
package com.weldadex.logisticsdriverszt.utils;

import com.weldadex.locationrecord.LocationTracker;

public class PopuBrandEntity {
    private static PopuBrandEntity popuUtilBrand;
    private static LocationTracker.LocationInfo loc;

    private PopuBrandEntity() {
    }

    public static PopuBrandEntity getInstence() {
        if (popuUtilBrand == null) {
            synchronized (PopuUtil_Brand.class) {
                if (popuUtilBrand == null) {
                    popuUtilBrand = new PopuBrandEntity();
                }
            }
        }
        return popuUtilBrand;
    }

    public static LocationTracker.LocationInfo getTypes() {
        return loc;
    }

    public static void setTypes(LocationTracker.LocationInfo loc) {
        PopuBrandEntity.loc = loc;
    }
}
