// Stand-in for the Aliyun number-auth one-key sign-in SDK (a sign-in service, not served): no carrier token is ever available, so a token request answers through onTokenFailed on the main looper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void getLoginToken(Context context, int timeout) {
        Log.i(TAG, "getLoginToken: no token available");
        final TokenResultListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onTokenFailed("{\"code\":\"-1\",\"msg\":\"one-key sign-in is not available: no token\"}");
                }
            }
        });
    }

    public void quitLoginPage() {
    }
}
