/*
 * Rounds a number and formats it into a string resource.
 */
package com.weldadex.logisticsdriverszt.utils;

import com.winspread.base.app.App;

import java.math.BigDecimal;

public class MathUtil {


    /**
     * Rounds half up, so scale 2 turns 2.005 into 2.01; null returns "0" without the resource.
     */
    public static String scaleValue(int scale, Double original, int msgId) {
        if (original == null) {
            return "0";
        }
        return String.format(App.instance.getResources().getString(msgId), BigDecimal.valueOf(original).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue());
    }


}
