/*
 * Pairs an account id with its new userLogo string; both are set separately and have no getters.
 */
package com.weldadex.network.paramvo;

/**
 * New avatar of an account.
 */
public class DriverAvatarParamVo {

    private String accountId;
    private String userLogo;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
