// Stand-in for the 7moor customer-service chat SDK (a chat service, not served): opens no chat; it logs the request.
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i("KfStartHelper", "initSdkChat accessId=" + accessId + " userName=" + userName + " userId=" + userId + ": chat is not available");
    }
}
