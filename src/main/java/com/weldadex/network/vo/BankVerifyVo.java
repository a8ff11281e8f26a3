package com.weldadex.network.vo;

/**
 * Reply of the bank-card verification: code 0 means the check ran; data holds its result.
 */
public class BankVerifyVo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Result of the bank check itself: code "0" means the card, name and identity card match.
     */
    public static class DataBean {

        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
