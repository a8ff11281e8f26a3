/*
 * Sizes in dp to pixels of the screen's density.
 */
package com.baidu.ai.base.util;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
