package com.weldadex.network.vo;

/**
 * Result for one waybill of a batch load or unload, in the order of the ids sent: code 0 is
 * success, msg the reason of a failure.
 */
public class BatchResultVo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
