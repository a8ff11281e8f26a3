/*
 * A ViewPager whose swiping can be switched off: with enableScroll false both touch handlers
 * return false, so the pager neither intercepts nor consumes touches, while page changes set in
 * code still work.
 */
package com.weldadex.logisticsbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class XViewPager extends ViewPager {
    /**
     * Swiping is on by default until setEnableScroll(false).
     */
    private boolean enableScroll = true;


    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableScroll) {
            // Not intercepting leaves touches to the child views.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }
}
