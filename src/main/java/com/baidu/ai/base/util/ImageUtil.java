/*
 * Bitmap steps of the capture: cutting the scan frame out of a picture, and turning a preview
 * frame upright.
 */
package com.baidu.ai.base.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtil {

    /**
     * The part (x, y, width, height) of the bitmap, transformed by the matrix; the part is kept
     * inside the bitmap.
     */
    public static Bitmap createCropBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix) {
        x = Math.max(0, Math.min(x, src.getWidth() - 1));
        y = Math.max(0, Math.min(y, src.getHeight() - 1));
        width = Math.max(1, Math.min(width, src.getWidth() - x));
        height = Math.max(1, Math.min(height, src.getHeight() - y));
        return Bitmap.createBitmap(src, x, y, width, height, matrix, true);
    }

    /** The bitmap turned clockwise by the degrees; 0 gives it back as it is. */
    public static Bitmap createRotateBitmap(Bitmap src, int degrees) {
        if (src == null || degrees % 360 == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
