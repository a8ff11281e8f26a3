// Stand-in for the Megvii MegLive face-liveness SDK (a device, not served): there is no camera liveness check here, so every preDetect/startDetect answers, on the main looper, with a failure code (anything but 1000 is a failure to the callers).
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    private static final String TAG = "MegLiveManager";
    /** Not 1000 (success): liveness detection is not available. */
    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "liveness detection is not available";
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String bizToken;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setManifestPack(Context context, String packageName) {
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, String modelPath, final PreCallback callback) {
        this.bizToken = bizToken;
        Log.i(TAG, "preDetect " + bizToken + ": " + NOT_AVAILABLE_MSG);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                callback.onPreFinish(bizToken, NOT_AVAILABLE, NOT_AVAILABLE_MSG);
            }
        });
    }

    public void startDetect(final DetectCallback callback) {
        Log.i(TAG, "startDetect " + bizToken + ": " + NOT_AVAILABLE_MSG);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(bizToken, NOT_AVAILABLE, NOT_AVAILABLE_MSG, "");
            }
        });
    }
}
