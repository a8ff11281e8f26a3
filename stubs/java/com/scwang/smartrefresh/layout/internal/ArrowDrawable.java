// SmartRefreshLayout 1.x ArrowDrawable (not served): a 1.x PaintDrawable that draws through the served 2.x ArrowDrawable.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;

/** Java allows one superclass, so the 2.x arrow is held and drawn with this drawable's paint. */
public class ArrowDrawable extends PaintDrawable {
    private final com.scwang.smart.refresh.classics.ArrowDrawable arrow = new com.scwang.smart.refresh.classics.ArrowDrawable();

    @Override
    public void draw(Canvas canvas) {
        arrow.setBounds(getBounds());
        arrow.setColor(mPaint.getColor());
        arrow.setColorFilter(mPaint.getColorFilter());
        arrow.draw(canvas);
    }
}
