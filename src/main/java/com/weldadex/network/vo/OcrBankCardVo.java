package com.weldadex.network.vo;

/**
 * Bank card read by OCR; cardNo comes AES-encrypted.
 */
public class OcrBankCardVo {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
