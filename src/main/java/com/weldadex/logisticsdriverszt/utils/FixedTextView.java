/*
 * Draws one string in a custom View at the largest text size that wraps it into at most mMaxLine
 * lines of the padded width. Attributes are read once in init. Each onDraw lowers the size from
 * the padded height until the text fits or falls below the minimum, and adds an ellipsis if it
 * still overflows at the minimum. It then centres the result in the box.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.weldadex.logisticsdriverszt.R;

/**
 * 在最大行数内自动缩小字号显示文本，缩到最小字号仍放不下时末尾显示省略号。
 */
public class FixedTextView extends View {
    private int mMaxLine;
    private TextPaint mPaint;
    /**
     * Minimum size in pixels from styleable index 1, or -1 when unset; -1 lets onDraw shrink with
     * no lower bound and never ellipsize.
     */
    private float mMinTextSize;
    private String mText;
    private int mTextColor;


    public FixedTextView(Context context) {
        super(context);
        init(context, null);
    }

    public FixedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FixedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FixedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedTextView);
        mMaxLine = a.getInt(0, 1);
        mTextColor = a.getColor(3, Color.parseColor("#333333"));
        mMinTextSize = a.getDimension(1, -1);
        mText = a.getString(2);
        a.recycle();
        mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mMinTextSize);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measureWidth = canvas.getWidth();
        int measureHeight = canvas.getHeight();

        int textWidth = (int) Math.floor(measureWidth - getPaddingLeft() - getPaddingRight());
        int textHeight = (int) Math.floor(measureHeight - getPaddingTop() - getPaddingBottom());
        double lineH = Math.floor(textHeight / mMaxLine);
        // Starts at the full padded height, so a short single-line text begins as tall as the box;
        // a minimum larger than that height wins instead.
        float textSize = textHeight;
        textSize = Math.max(mMinTextSize, textSize);
        StaticLayout layout;
        // Each pass lays out at textSize and then lowers it by 0.1, so after the loop textSize is
        // 0.1 below the size last used; with a minimum of 12 and a height of 10, the first pass
        // uses 12, textSize becomes 11.9 and the loop ends.
        do {
            mPaint.setTextSize(textSize);
            layout = new StaticLayout(mText, mPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);
            textSize -= 0.1f;
        } while ((mMinTextSize == -1 || textSize > mMinTextSize) && layout.getLineCount() > mMaxLine);
        // Reached only when a minimum is set, the size has dropped to it, and the text still needs
        // more than mMaxLine lines.
        if (mMinTextSize != -1 && textSize <= mMinTextSize && layout.getLineCount() > mMaxLine) {
            int curMaxLine = layout.getLineCount();
            // The line count is limited to mMaxLine.
            curMaxLine = mMaxLine;
            int end = mText.length();
            // Drops one trailing character per pass until the prefix fits in mMaxLine lines; the
            // cut below removes one more character to make room for the ellipsis.
            do {
                end--;
                layout = new StaticLayout(mText.substring(0, end), mPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);
            } while (layout.getLineCount() > curMaxLine);
            String ellipsized = mText.substring(0, end - 1) + "…";
            layout = new StaticLayout(ellipsized, mPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);
        }

        // Horizontal start: the left padding, plus half the unused width when the text measured on
        // one line is narrower than textWidth; for example, a width of 200 and bounds of 120 add
        // 40.
        float vOffset = getPaddingLeft();
        Rect rect = new Rect();
        mPaint.getTextBounds(layout.getText().toString(), 0, layout.getText().toString().length(), rect);
        if (rect.width() < textWidth) {
            vOffset += Math.floor(textWidth - rect.width()) / 2.0;
        }
        // Moves the origin so the layout is centred vertically inside the padded area before
        // drawing.
        canvas.translate(vOffset, getPaddingTop() + (textHeight - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
