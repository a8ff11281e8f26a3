/*
 * Error log of the OCR entry point and the recognisers.
 */
package com.baidu.ai.base.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "OCR";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
