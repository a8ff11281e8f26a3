/*
 * Holds a sign-in as an int type, a captcha verification string and the nested UserInfo with
 * mobile and password; nothing here reads any field back.
 */
package com.weldadex.network.paramvo;

/**
 * Sign-in request.
 */
public class LoginParamVo {

    private int type;
    private String captchaVerification;
    private UserInfo wlAccount;

    public void setType(int type) {
        this.type = type;
    }

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }

    public void setWlAccount(UserInfo wlAccount) {
        this.wlAccount = wlAccount;
    }

    /**
     * The account signing in.
     */
    public static class UserInfo {

        /**
         * Mobile and password are stored exactly as given; this class does not encode or check
         * them.
         */
        private String mobile;
        private String password;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
