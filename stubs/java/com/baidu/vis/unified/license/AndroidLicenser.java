// Stand-in for Baidu's vision licence client (a licence check, not served): it ALWAYS refuses, so the OCR engine is never unlocked.
package com.baidu.vis.unified.license;

import android.content.Context;
import android.util.Log;

public class AndroidLicenser {
    private static final String TAG = "AndroidLicenser";
    private static final AndroidLicenser INSTANCE = new AndroidLicenser();

    public enum ErrorCode {
        SUCCESS, REFUSED
    }

    public static AndroidLicenser getInstance() {
        return INSTANCE;
    }

    public ErrorCode authGetLocalInfo(Context context, int algorithmId) {
        return ErrorCode.REFUSED;
    }

    public ErrorCode authFromFile(Context context, String licenseKey, String licenseFileName, boolean isRemote, int algorithmId) {
        Log.w(TAG, "licence " + licenseFileName + " for algorithm " + algorithmId + " refused");
        return ErrorCode.REFUSED;
    }

    public String getErrorMsg(int algorithmId) {
        return "licence refused: no licence server is available";
    }
}
