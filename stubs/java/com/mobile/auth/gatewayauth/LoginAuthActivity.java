// Stand-in for the Aliyun number-auth one-key sign-in SDK (a sign-in service, not served): the class of its sign-in page, which is never shown here.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
