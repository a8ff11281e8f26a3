package com.weldadex.logisticsdriverszt.utils;

import java.lang.reflect.Method;

/**
 * Tells HarmonyOS from Android. HarmonyOS devices carry com.huawei.system.BuildEx, whose
 * getOsBrand() answers "harmony", and the system property hw_sc.build.platform.version with the
 * HarmonyOS version (e.g. "4.0.0").
 */
public class HarmonyUtils {

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildEx.getMethod("getOsBrand");
            return "harmony".equalsIgnoreCase(String.valueOf(getOsBrand.invoke(buildEx)));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The HarmonyOS version, or "" when the device has none.
     */
    public static String getHarmonyVersion() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(systemProperties, "hw_sc.build.platform.version", "");
        } catch (Throwable e) {
            return "";
        }
    }
}
