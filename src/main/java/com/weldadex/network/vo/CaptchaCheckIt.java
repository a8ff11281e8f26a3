/*
 * Stores two strings and two flags through plain accessors, with no logic between them.
 */
package com.weldadex.network.vo;

public class CaptchaCheckIt {
    private String captchaType;
    private String token;
    /**
     * Both boolean fields default to false, so an unset result reads the same as false through
     * isResult or isOpAdmin.
     */
    private boolean result;
    private boolean opAdmin;

    public CaptchaCheckIt() {
    }

    public String getCaptchaType() {
        return this.captchaType;
    }

    public String getToken() {
        return this.token;
    }

    public boolean isOpAdmin() {
        return this.opAdmin;
    }

    public boolean isResult() {
        return this.result;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setOpAdmin(boolean opAdmin) {
        this.opAdmin = opAdmin;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
