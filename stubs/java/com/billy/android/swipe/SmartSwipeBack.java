// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served): keeps the back-swipe filter; draws no swipe.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

/**
 * The edge size, shadow and mask colours, shadow size, factor and direction only shape the
 * swipe animation, which this stand-in does not draw.
 */
public class SmartSwipeBack {
    private static ActivitySwipeBackFilter filter;

    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter swipeBackFilter,
                                           int edgeSize, int shadowColor, int maskColor,
                                           int shadowSize, float factor, int direction) {
        filter = swipeBackFilter;
    }

    public interface ActivitySwipeBackFilter {
        /** @return true when the activity may be closed by swiping from its edge */
        boolean onFilter(Activity activity);
    }
}
