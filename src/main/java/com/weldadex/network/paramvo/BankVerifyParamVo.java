/*
 * Holds three strings (identity card, name and bank card), each set separately; there are no
 * getters, so this class never reads them back.
 */
package com.weldadex.network.paramvo;

/**
 * Bank-card verification request; the values are AES-encrypted.
 */
public class BankVerifyParamVo {

    private String identityCard;
    private String name;
    private String bankCard;

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
