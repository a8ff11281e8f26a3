package com.weldadex.logisticsdriverszt.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Runs the parent bitmap transform first, then blurs at radius 25 to half the output size.
 */
public class GlideBlurTransformation extends CenterCrop {
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return BlurBitmapUtil.blurBitmap(bitmap, 25, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    /**
     * Nothing is written to the digest, so the disk cache key does not include this blur.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
