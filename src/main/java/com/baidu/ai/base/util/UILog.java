/*
 * Log of the scanning screens and the camera, under one tag.
 */
package com.baidu.ai.base.util;

import android.util.Log;

public class UILog {
    private static final String TAG = "OCR-UI";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Keeps the single OCR-UI tag and folds the caller's tag into the text as "tag: msg", so every
     * screen's log filters under one tag.
     */
    public static void d(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
