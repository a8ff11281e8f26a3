/*
 * Static helpers that load images with Glide, always through the application context. Each
 * URL-based loader first turns a relative path into a full URL on the picture server. The variants
 * differ in placeholder, error and fallback images, and in transformations such as circle crop,
 * rounded corners or blur; one delivers the result to a custom target instead of an ImageView.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weldadex.network.config.PicServerConfig;
import com.winspread.base.app.App;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

public class ImageLoadUtil {

    /**
     * Prefixes the picture server host to a non-empty path without an http or https scheme, so
     * "img/a.jpg" becomes host + "img/a.jpg" with no separator added; a null URL passes through
     * unchanged, so Glide shows the fallback image.
     */
    public static void load(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
            url = PicServerConfig.getPicServerHost() + url;
        }
        // Uses the application context, so the request follows the app's lifecycle rather than
        // that of the screen holding the view.
        Glide.with(App.instance)
                .load(url)
                .placeholder(R.mipmap.load_pic_bg)
                .error(R.mipmap.load_pic_failure_bg)
                .fallback(R.mipmap.load_pic_failure_bg)
                .into(imageView);
    }

    /**
     * Same as the two-argument load, except that errorImage replaces the default failure picture
     * for both failed loads and null URLs.
     */
    public static void load(String url, ImageView imageView, int errorImage) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
            url = PicServerConfig.getPicServerHost() + url;
        }
        Glide.with(App.instance)
                .load(url)
                .placeholder(R.mipmap.load_pic_bg)
                .error(errorImage)
                .fallback(errorImage)
                .into(imageView);
    }

    /**
     * Loads a local drawable resource with no placeholder, error or fallback image.
     */
    public static void load(int resId, ImageView imageView) {
        Glide.with(App.instance)
                .load(resId)
                .into(imageView);
    }

    /**
     * errorImage doubles as the placeholder, so the view shows it while loading as well as on
     * failure; the loaded bitmap is cropped to a circle.
     */
    public static void loadCircle(String url, ImageView imageView, int errorImage) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
            url = PicServerConfig.getPicServerHost() + url;
        }
        Glide.with(App.instance)
                .load(url)
                .error(errorImage)
                .placeholder(errorImage)
                .fallback(errorImage)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public static void loadCorner(String url, ImageView imageView, int errorImage) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
            url = PicServerConfig.getPicServerHost() + url;
        }
        // dp2px converts 6 dp into pixels for the current screen density before it is handed to
        // CornerTransform.
        CornerTransform transformation = new CornerTransform(App.instance, ScreenUtils.dp2px(6));
        //设置圆角大小为6dp
        transformation.setExceptCorner(false, false, false, false);
        //设置哪些圆角不需要变
        Glide.with(App.instance)
                .load(url)
                .skipMemoryCache(true)
                .error(errorImage)
                .placeholder(errorImage)
                .fallback(errorImage)
                .transform(transformation)
                .into(imageView);
    }

    /**
     * Sets no placeholder, error or fallback drawable, only the URL prefixing.
     */
    public static void loadOnly(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
            url = PicServerConfig.getPicServerHost() + url;
        }
        Glide.with(App.instance)
                .load(url)
                .into(imageView);
    }

    /**
     * Cross-fades in a blurred, centre-cropped copy; skipMemoryCache(false) keeps the default
     * memory caching, which GlideBlurTransformation's equality makes reusable.
     */
    public static void loadBlurry(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
            url = PicServerConfig.getPicServerHost() + url;
        }
        Glide.with(App.instance)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation()))
                .into(imageView);
    }

    /**
     * Delivers the loaded Drawable to a caller-supplied target instead of an ImageView, after the
     * same URL prefixing.
     */
    public static void loadPic(String url, com.bumptech.glide.request.target.SimpleTarget<Drawable> simpleTarget) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
            url = PicServerConfig.getPicServerHost() + url;
        }
        Glide.with(App.instance).load(url).into(simpleTarget);
    }


}
