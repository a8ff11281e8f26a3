// Stand-in for the Megvii MegLive face-liveness SDK (a device, not served): detection answer; errorCode 1000 is success.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
