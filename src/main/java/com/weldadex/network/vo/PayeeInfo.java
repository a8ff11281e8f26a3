package com.weldadex.network.vo;

/**
 * Payee found by identity card number; the values come AES-encrypted.
 */
public class PayeeInfo {

    private String payeeName;
    private String idCard;
    private String mobile;

    public String getPayeeName() {
        return payeeName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }
}
