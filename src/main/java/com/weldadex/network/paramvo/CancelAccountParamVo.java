/*
 * Holds only the id of the account to close, as a string.
 */
package com.weldadex.network.paramvo;

/**
 * Closing an account.
 */
public class CancelAccountParamVo {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
