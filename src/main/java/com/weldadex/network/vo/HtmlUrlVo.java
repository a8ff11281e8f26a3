package com.weldadex.network.vo;

/**
 * Raw reply that carries a page URL: code 200 is success, data the URL.
 */
public class HtmlUrlVo {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
