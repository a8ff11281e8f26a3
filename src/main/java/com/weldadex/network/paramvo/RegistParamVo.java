/*
 * Holds a registration as four strings (mobile, password, verification code and identity card);
 * each has only a setter, so nothing here reads them back.
 */
package com.weldadex.network.paramvo;

/**
 * Registration of a driver.
 */
public class RegistParamVo {

    private String mobile;
    private String password;
    private String verificationCode;
    private String identityCard;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }
}
