/*
 * Draws a tiled, rotated text watermark over an activity. The settings live on one shared builder,
 * and each setter changes them and returns that builder for chaining. show copies the text, color,
 * size and rotation into a new drawable. That drawable becomes the background of a full-size
 * FrameLayout at 30% alpha, which is appended to the activity's content view and so covers the
 * screen above the existing views. The line list is not copied: the drawable reads the builder's
 * current list on every draw, and a non-empty list takes precedence over the single text.
 */
package com.weldadex.logisticsbase.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 添加水印
 */
public class WatermarkBuilder {

    private static WatermarkBuilder instance;

    private String text = "";
    private int textColor = 0xaeaeaeae; // 水印文字颜色
    private float textSize = 18;        // 水印文字大小
    private float rotation = -25;       // 水印文字旋转角度
    /**
     * When non-empty, this list replaces the single text in every watermark drawn afterwards,
     * including overlays that are already shown.
     */
    private List<String> lines;

    private WatermarkBuilder() {}

    public static WatermarkBuilder getInstance() {
        if (instance == null) {
            synchronized (WatermarkBuilder.class) {
                instance = new WatermarkBuilder();
            }
        }
        return instance;
    }

    public WatermarkBuilder setMultiLine(List<String> lines) {
        this.lines = lines;
        return instance;
    }
    public WatermarkBuilder setRotation(float rotation) {
        this.rotation = rotation;
        return instance;
    }

    public WatermarkBuilder setText(String text) {
        this.text = text;
        return instance;
    }

    public WatermarkBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return instance;
    }

    public WatermarkBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return instance;
    }

    public void show(Activity activity) {
        show(activity, text);
    }

    /**
     * Each call adds another overlay, and earlier ones stay on the screen.
     */
    public void show(Activity activity, String text) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = text;
        drawable.textColor = textColor;
        drawable.textSize = textSize;
        drawable.rotation = rotation;
        ViewGroup _viewGroup = activity.findViewById(android.R.id.content);
        FrameLayout _frameLayout = new FrameLayout(activity);
        _frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        _frameLayout.setBackground(drawable);
        _frameLayout.setAlpha(0.3f);
        _viewGroup.addView(_frameLayout);
    }

    private class WatermarkDrawable extends Drawable {

        private Paint paint = new Paint();
        private float rotation;
        private float textSize;
        private String text;
        private int textColor;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (lines != null && lines.size() > 0) {
                int width = getBounds().right;
                int height = getBounds().bottom;
                canvas.drawColor(Color.TRANSPARENT);
                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(DensityUtils.spToPx(textSize));
                canvas.save();
                canvas.rotate(rotation);
                // Tiles are spaced by the widest line, so no line in a block overlaps the next
                // tile.
                float textWidthMax = 0;
                for (int i = 0; i < lines.size(); i++) {
                    if (textWidthMax < paint.measureText(lines.get(i))) {
                        textWidthMax = paint.measureText(lines.get(i));
                    }
                }
                int offestY = height / 10;
                int i = 0;
                for (int positionY = offestY; positionY <= height; positionY = positionY + offestY + 80) {
                    float positionX = -width;
                    // Every other row starts one tile width further right, giving a brick pattern
                    // with a one-width gap between tiles.
                    positionX = positionX + (i++ % 2 * textWidthMax);
                    // A widest-line width of zero would never advance positionX, so such rows are
                    // skipped.
                    while (textWidthMax > 0 && positionX < width) {
                        int index = 0 ;
                        for (String line : lines) {
                            canvas.drawText(line, positionX, positionY + index, paint);
                            index += 50;
                        }
                        positionX += textWidthMax * 2.0f;
                    }
                }
                canvas.restore();
            } else if (!TextUtils.isEmpty(text)) {
                int width = getBounds().right;
                int height = getBounds().bottom;
                // Rows run down to the diagonal rather than the height. A 600 by 800 bounds gives
                // a diagonal of 1000, so there are ten rows, from 100 to 1000.
                int textShow = (int) Math.sqrt(width * width + height * height); // 对角线长度
                paint.setColor(textColor);
                paint.setTextSize(DensityUtils.spToPx(textSize));
                paint.setAntiAlias(true);
                float textWidth = paint.measureText(text);//文本宽度
                canvas.drawColor(Color.TRANSPARENT);
                canvas.save();
                canvas.rotate(rotation);
                int offestY = textShow / 10;
                int i = 0;
                for (int positionY = offestY; positionY <= textShow; positionY += offestY) {
                    // Each row starts one full width to the left and runs to +width, with odd rows
                    // offset by one text width.
                    float positionX = -width;
                    positionX = positionX + (i++ % 2 * textWidth);
                    while (positionX < width) {
                        canvas.drawText(text, positionX, positionY, paint);
                        positionX += textWidth * 2.0f;
                    }
                }
                // The canvas was saved before rotating, so this restore removes the rotation.
                canvas.restore();
            }
        }


        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        /**
         * Reporting TRANSLUCENT tells the framework that the overlay is not opaque.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}
