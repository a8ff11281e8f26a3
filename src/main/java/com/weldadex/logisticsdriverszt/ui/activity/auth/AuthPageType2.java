package com.weldadex.logisticsdriverszt.ui.activity.auth;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * The page type that AuthPageConfig.init(2, ...) gives, written from that caller (the class was
 * missing). The one-key sign-in stand-in shows no page of its own, so there is nothing to set on it.
 */
public class AuthPageType2 extends AuthPageConfig {

    public AuthPageType2(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
    }
}
