/*
 * An image that shows upload progress: while showProgress is on, the part not yet uploaded is
 * darkened from the top and the percentage is written in the middle. setCurrentPercent may be
 * called from the uploading thread.
 */
package com.winspread.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class ProgressImageView extends ImageView {

    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private volatile boolean showProgress;
    private volatile float currentPercent;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void showProgress(boolean show) {
        showProgress = show;
        if (show) {
            currentPercent = 0;
        }
        postInvalidate();
    }

    public boolean getShowProgress() {
        return showProgress;
    }

    /**
     * @param percent the uploaded share, 0 to 1
     */
    public void setCurrentPercent(float percent) {
        currentPercent = Math.max(0f, Math.min(1f, percent));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showProgress) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height * (1 - currentPercent), coverPaint);
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText((int) (currentPercent * 100) + "%", width / 2f, baseline, textPaint);
    }
}
