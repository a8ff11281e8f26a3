/*
 * Draws its text itself, broken into lines by measured pixel width instead of through the TextView
 * layout. onDraw takes the view width less 20 pixels, asks wrapLines for the line strings and
 * draws them top to bottom, one text height plus leading apart, stopping at the first empty slot
 * of the array.
 */
package com.weldadex.logisticsdriverszt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class AutoTextView extends TextView {

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Grows a window one character at a time from start; once the measured window is wider than
     * width, the window, including the character that overflowed, becomes a line. Example: width
     * 100, each char 30 wide, "abcdefg" measures 210, so 3 slots; "abcd" closes at 120, "efg" is
     * taken at the end, giving ["abcd","efg",null].
     */
    private String[] wrapLines(String text, Paint paint, float width) {
        int len = text.length();

        // 首先判断这行字占的长度，是否超过给定的宽度，
        // 如果超出再处理
        float measureText = paint.measureText(text);
        if (measureText <= width) {
            return new String[]{text};
        }
        int start = 0, end = 1, i = 0;
        int lines = (int) Math.ceil(measureText / width);

        String[] lineTexts = new String[lines];

        while (start < len) {
            if (paint.measureText(text, start, end) > width) {
                lineTexts[i] = (String) text.subSequence(start, end);
                start = end;
                i++;
            }
            if (end == len) {
                lineTexts[i] = (String) text.subSequence(start, end);
                break;
            }
            end += 1;
        }
        return lineTexts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = 0f;
        float textHeight = fm.descent - fm.ascent;
        float y = textHeight;

        String text = getText().toString();
        int width = getWidth() - 20;
        String[] line_indexs = wrapLines(text, paint, width);
        System.out.printf("line indexs: %s\n", Arrays.toString(line_indexs));

        for (String line : line_indexs) {
            if (line == null) {
                break;
            }
            canvas.drawText(line, x, y, paint);
            y += textHeight + fm.leading;
        }
    }
}
