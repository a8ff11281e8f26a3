// Stand-in for the Megvii MegLive face-liveness SDK (a device, not served): preparation answers; errorCode 1000 is success.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
