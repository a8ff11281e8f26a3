package com.weldadex.network.vo;

/**
 * Identity card read by OCR; name and identityCard come AES-encrypted.
 */
public class IdCardVo {

    private String name;
    private String identityCard;

    public String getName() {
        return name;
    }

    public String getIdentityCard() {
        return identityCard;
    }
}
