package com.weldadex.network.paramvo;

/**
 * Identity-card check before a payee is added; idCard is AES-encrypted.
 */
public class CheckIdParamVo {

    private String idCard;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
