package com.weldadex.network.vo;

/**
 * Payee signing: url is the page where the payee signs.
 */
public class SignPayeeVo {

    private String url;

    public String getUrl() {
        return url;
    }
}
