/*
 * Holds a single authStatus string with its getter and setter.
 */
package com.weldadex.network.vo;

public class ESignResultVo {
    private String authStatus;

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }
}
