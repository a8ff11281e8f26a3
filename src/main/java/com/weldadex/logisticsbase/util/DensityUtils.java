/*
 * Converts sp to px with the system scaled density, rounding to nearest: 14 sp at density 2.0
 * gives 28.
 */
package com.weldadex.logisticsbase.util;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * 将sp值转换为px值
     */
    public static int spToPx(float pxValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue * fontScale + 0.5f);
    }
}
