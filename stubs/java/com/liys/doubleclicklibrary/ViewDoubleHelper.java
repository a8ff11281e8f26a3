// Stand-in for liys DoubleClick (JitPack only, not served): swallows taps on a view that come within a second of its last tap.
package com.liys.doubleclicklibrary;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Works at the touch level, so it holds whether the click listener is set before or after the
 * hook. A swallowed tap is consumed from ACTION_DOWN on, so the view never turns pressed and
 * never clicks. performClick() called from code is not debounced.
 */
public class ViewDoubleHelper {
    private static final long DELAY_MILLIS = 1000;

    public static void hookView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private long lastTapAt;
            private boolean swallowing;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        swallowing = lastTapAt != 0 && SystemClock.uptimeMillis() - lastTapAt < DELAY_MILLIS;
                        return swallowing;
                    case MotionEvent.ACTION_UP:
                        if (!swallowing) {
                            lastTapAt = SystemClock.uptimeMillis();
                        }
                        return swallowing;
                    default:
                        return swallowing;
                }
            }
        });
    }
}
