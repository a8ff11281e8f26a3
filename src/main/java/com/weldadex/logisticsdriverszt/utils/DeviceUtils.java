/*
 * Answers device questions: whether a package is installed, by looking it up in PackageManager,
 * and the brand and model, from Build.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the device.
 */
public class DeviceUtils {

    /**
     * Whether WeChat (com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Flags 0 asks for no extra details. A missing package throws NameNotFoundException,
            // which becomes false below.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
