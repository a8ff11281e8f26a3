/*
 * Wraps one QualitybankidEngine: initLicense authorizes from a license file, initModel creates the
 * engine and loads its model from the activity's assets, processQualitybankid runs a grayscale
 * frame through it, and unint releases it. The engine field is the shared state, and the model,
 * process and release methods synchronize on the wrapper so they never overlap. A call made before
 * initModel or after unint finds a null engine and does nothing.
 */
package com.baidu.ai.base.api;

import android.app.Activity;
import android.util.Log;

import com.baidu.vis.qualitybankid.QualityResponse;
import com.baidu.vis.qualitybankid.QualitybankidEngine;
import com.baidu.vis.unified.license.AndroidLicenser;

public class PredictorWrapper {
    private static final String TAG = "bank_card_tag";
    private QualitybankidEngine qualitybankidEngine = null;

    public PredictorWrapper() {
    }

    /**
     * Returns true only when authFromFile reports SUCCESS for fileName; the error message is
     * logged on every call, whether it succeeded or not.
     */
    public boolean initLicense(Activity activity, String fileName) {
        AndroidLicenser.getInstance().authGetLocalInfo(activity, 46);
        AndroidLicenser.ErrorCode code = AndroidLicenser.getInstance()
                .authFromFile(activity, fileName, "idl_license_ocr", false, 46);
        Log.e(TAG, "init license error code:" + AndroidLicenser.getInstance().getErrorMsg(46));
        return code == AndroidLicenser.ErrorCode.SUCCESS;
    }

    public synchronized boolean initModel(Activity activity) {
        try {
            // An existing engine is reused, so calling this again re-runs initFromAssets on the
            // same object; a nonzero code or any exception gives false.
            if (qualitybankidEngine == null) {
                qualitybankidEngine = new QualitybankidEngine();
            }
            QualitybankidEngine.setLogger(Log.ERROR, "", true);
            int errorCode = qualitybankidEngine.initFromAssets(activity);
            Log.e(TAG, "init model error code：" + errorCode);
            return errorCode == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Engine exceptions are printed and swallowed, so a null result means either that there is no
     * engine or that the run failed.
     */
    public synchronized QualityResponse processQualitybankid(byte[] grayImage, int height, int width,
                                                             int gaussianMotionLevel, int cropRate) {
        Log.e(TAG, "engine == null:" + (qualitybankidEngine != null));
        QualityResponse qualityResponse = null;
        if (qualitybankidEngine != null) {
            try {
                Log.e(TAG, "before process....");
                qualityResponse = qualitybankidEngine
                        .processQualitybankid(grayImage, height, width, gaussianMotionLevel, cropRate);
                Log.e(TAG, "after process....");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return qualityResponse;
    }

    /**
     * The field is nulled after uninit, so a second call does nothing and a later initModel builds
     * a fresh engine.
     */
    public synchronized void unint() {
        if (qualitybankidEngine != null) {
            Log.e(TAG, "before uninit....");
            qualitybankidEngine.uninit();
            Log.e(TAG, "after uninit....");
            qualitybankidEngine = null;
        }
    }
}
