// Stand-in for the Aliyun number-auth one-key sign-in SDK (a sign-in service, not served): token answers (a JSON string).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
