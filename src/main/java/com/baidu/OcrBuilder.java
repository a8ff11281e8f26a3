/*
 * Launches a camera capture page for OCR once the CAMERA permission is granted, in either a
 * general-image mode or an ID-card-front mode. create builds an instance, and the constructor
 * stores the activity in a static WeakReference, so every instance uses whichever activity was
 * passed last. Each start method requests the permission through RxPermissions. On grant it builds the
 * /logis_ocr/CameraActivity route with the output path and a content type, then navigates from the
 * stored activity with the caller's request code. On denial it passes the
 * camera_permission_required string to ToastUtil.showShortlToast.
 */
package com.baidu;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.ui.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.app.App;
import com.winspread.base.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * OCR识别扫描
 *
 */
public class OcrBuilder {

    /**
     * Holds the last instance returned by create; this class only writes it and never reads it.
     */
    private static         OcrBuilder       instance;
    /**
     * Static and public, so it is shared by all instances and overwritten by each new
     * construction; get() returns null once the activity has been collected.
     */
    public static WeakReference<FragmentActivity> mActivity;


    public OcrBuilder(FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 构建者
     *
     * @param activity 发起扫描的页面
     * @return 新建的实例
     */
    public static OcrBuilder create(FragmentActivity activity) {
        instance = new OcrBuilder(activity);
        return instance;
    }

    /**
     * 扫描普通图片
     *
     * @param requestCode    页面返回的请求码
     * @param outputFilePath 图片保存路径
     */
    public void startGeneral(final int requestCode, final String outputFilePath) {
        // The activity is read from the weak reference here and again inside accept, so navigation
        // uses whatever activity is stored when the grant arrives.
        new RxPermissions(mActivity.get())
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ARouter.getInstance().build("/logis_ocr/CameraActivity")
                                    .withString("outputFilePath", outputFilePath)
                                    .withString("contentType", "general")
                                    .navigation(mActivity.get(), requestCode);
                        } else {
                            ToastUtil.showShortlToast(App.instance.getResources().getString(R.string.camera_permission_required));
                        }
                    }
                });

    }

    /**
     * 身份证识别
     *
     * @param requestCode    页面返回的请求码
     * @param outputFilePath 图片保存路径
     */
    public void startID(final int requestCode, final String outputFilePath) {
        new RxPermissions(mActivity.get())
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Same route as startGeneral, but with contentType IDCardFront and
                            // both nativeEnable flags forced to false.
                            ARouter.getInstance().build("/logis_ocr/CameraActivity")
                                    .withString("outputFilePath", outputFilePath)
                                    .withBoolean("nativeEnable", false)
                                    .withBoolean("nativeEnableManual", false)
                                    .withString("contentType", "IDCardFront")
                                    .navigation(mActivity.get(), requestCode);
                        } else {
                            ToastUtil.showShortlToast(App.instance.getResources().getString(R.string.camera_permission_required));
                        }
                    }
                });

    }

}
