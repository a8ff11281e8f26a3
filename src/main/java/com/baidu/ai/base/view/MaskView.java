/*
 * Darkens the camera preview around the scan frame and draws the frame's border, the outline that
 * shows where the card's portrait or emblem goes (ID cards), and the tip under the frame. The frame
 * rect is the one that BaseActivity.relayoutUi sets through getMaskFrame.
 */
package com.baidu.ai.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    /** Both sides of an ID card, front first. */
    public static final int MASK_TYPE_IDCARD_BOTH = 0;
    public static final int MASK_TYPE_IDCARD_FRONT = 1;
    public static final int MASK_TYPE_IDCARD_BACK = 2;
    public static final int MASK_TYPE_BANKCARD = 3;

    private final Rect frame = new Rect();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskType = MASK_TYPE_BANKCARD;
    private String tip;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.argb(153, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
        tipPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The live frame rect: changing it and invalidating moves the frame. */
    public Rect getMaskFrame() {
        return frame;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
        invalidate();
    }

    public void setTipString(String tip) {
        this.tip = tip;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (frame.isEmpty()) {
            canvas.drawRect(0, 0, w, h, maskPaint);
            return;
        }
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        float radius = frame.width() / 30f;
        canvas.drawRoundRect(new RectF(frame), radius, radius, borderPaint);

        if (maskType == MASK_TYPE_IDCARD_FRONT || maskType == MASK_TYPE_IDCARD_BOTH) {
            // the portrait sits in the right third of the front side
            float left = frame.left + frame.width() * 0.62f;
            float top = frame.top + frame.height() * 0.15f;
            canvas.drawRect(left, top, frame.right - frame.width() * 0.06f,
                    frame.bottom - frame.height() * 0.25f, borderPaint);
        } else if (maskType == MASK_TYPE_IDCARD_BACK) {
            // the national emblem sits top left on the back side
            float r = frame.height() * 0.17f;
            canvas.drawCircle(frame.left + frame.width() * 0.15f, frame.top + frame.height() * 0.27f, r, borderPaint);
        }

        if (!TextUtils.isEmpty(tip)) {
            canvas.drawText(tip, frame.centerX(), frame.bottom + tipPaint.getTextSize() * 2, tipPaint);
        }
    }
}
