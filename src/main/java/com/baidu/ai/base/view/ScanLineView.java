/*
 * The scan frame's moving line: while started, a bright line runs from the top of the view to its
 * bottom and starts again, to show that the camera is scanning.
 */
package com.baidu.ai.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ScanLineView extends View {
    private static final long SWEEP_DURATION = 2000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * -1 means stopped, and onDraw then draws nothing; while running, the value is the fraction of
     * the height, from 0 to 1.
     */
    private float progress = -1;

    public ScanLineView(Context context) {
        this(context, null);
    }

    public ScanLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#3c76ff"));
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        // Stopping first keeps a second start() from leaving the old animator running and still
        // invalidating.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_DURATION);
        // Repeats forever by restarting: each 2 s sweep goes from top to bottom, then the line
        // jumps back to the top.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting and invalidating erases the line at once.
        progress = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 0) {
            return;
        }
        // E.g. height 400 at progress 0.25 gives y 100; with width 300 the 5% inset draws the line
        // from x 15 to 285.
        float y = getHeight() * progress;
        float inset = getWidth() * 0.05f;
        canvas.drawLine(inset, y, getWidth() - inset, y, linePaint);
    }
}
