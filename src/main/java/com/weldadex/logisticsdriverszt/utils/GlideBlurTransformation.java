/*
 * Glide bitmap transformation that centre-crops to the requested size and then blurs the result
 * through BlurBitmapUtil. Its fixed ID drives the disk cache key, equality and hash, so every
 * instance counts as the same transformation.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideBlurTransformation extends CenterCrop {
    private static final String ID = "com.weldadex.logisticsdriverszt.utils.GlideBlurTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // Passes the value 25 and half of the output width and height to the blur helper; the crop
        // comes first, so the blur works on the final framing.
        return BlurBitmapUtil.blurBitmap(bitmap, 25, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    /**
     * Writes this transformation's id to the digest, so the disk cache key includes this blur.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any instance equals any other, which matches the constant hashCode and lets Glide's
        // memory cache reuse blurred results across instances.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
