/*
 * Holds one bizToken string behind a plain getter and setter.
 */
package com.weldadex.network.vo;

public class BizTokenVo {

    private String bizToken;

    public String getBizToken() {
        return bizToken;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }
}
