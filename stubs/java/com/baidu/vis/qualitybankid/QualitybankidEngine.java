// Stand-in for Baidu's bank-card quality engine (not served): it has no model, so it loads nothing and judges no frame.
package com.baidu.vis.qualitybankid;

import android.content.Context;

public class QualitybankidEngine {
    /** Not 0 (success): the model is not available. */
    private static final int NO_MODEL = -1;

    public static void setLogger(int level, String tag, boolean enable) {
    }

    public int initFromAssets(Context context) {
        return NO_MODEL;
    }

    public QualityResponse processQualitybankid(byte[] image, int height, int width, int gaussianMotionLevel, int cropRate) {
        return null;
    }

    public void uninit() {
    }
}
