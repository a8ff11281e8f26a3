/*
 * Text view that shrinks its text size so the text fits on one line in the available width. The
 * bounds are the styled minimum (default 10) and the size the view had when it was built. Each fit
 * binary-searches between these bounds, applies the result and then restores both bounds, so every
 * fit starts from the full range. A fit runs when the width changes or the text changes.
 */
package com.weldadex.logisticsbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.ys.logisticsdriverszt.R;

public class AutoScaleTextView extends AppCompatTextView {

    private Paint paint = new Paint();

    private float minTextSize;

    private float maxTextSize;

    private float originalMaxTextSize;

    private float originalMinTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);
        minTextSize = typedArray.getDimension(R.styleable.AutoScaleTextView_minTextSize, 10);
        typedArray.recycle();
        // 初始化textView最大最小textSize
        maxTextSize = this.getTextSize();
        originalMinTextSize = minTextSize;
        originalMaxTextSize = maxTextSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A change to the height alone keeps the same width, so no refit is needed.
        if (w != oldw) {
            String text = getText().toString();
            fitTextToWidth(text, w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        String tvContent = text.toString();
        fitTextToWidth(tvContent, getWidth());
    }

    /**
     * 重设置文字最小限制大小
     *
     * @param minTextSize 最小文字大小
     */
    public void setMinTextSize(float minTextSize) {
        // Also updates the restore value so later fits keep the new floor. The text is not
        // refitted until its width or text changes.
        this.minTextSize = minTextSize;
        this.originalMinTextSize = minTextSize;
    }

    /**
     * 计算文字大小
     *
     * @param text      显示内容
     * @param textWidth textView的实际宽度
     */
    private void fitTextToWidth(String text, int textWidth) {
        // Before layout the width is 0, so text set early is fitted later by onSizeChanged.
        if (textWidth <= 0 || text == null || text.length() == 0) {
            return;
        }
        // 减去textView可用的显示宽度
        int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        // 对textView的画笔设置
        paint.set(this.getPaint());
        // 以最大字体尺寸由高向低确定textView显示尺寸
        while (maxTextSize - minTextSize > 0.5f) {
            // 中间字体大小
            float size = (maxTextSize + minTextSize) / 2;
            // 画笔设置字体大小
            paint.setTextSize(size);
            // 测量字体在当前画笔下宽度
            float textLen = paint.measureText(text);
            // 判断设置字体后，是否大于textView的可用显示宽度。
            // 如果文字长度大于textView的可用宽度，调整maxtextView字体大小
            if (textLen >= availableWidth) {
                maxTextSize = size;
            }
            // 文字长度小于可用宽度，调整miniTextSize字体
            else {
                minTextSize = size;
            }
        }
        // 设置文本大小
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        // 恢复字体大小
        minTextSize = originalMinTextSize;
        maxTextSize = originalMaxTextSize;
    }
}
