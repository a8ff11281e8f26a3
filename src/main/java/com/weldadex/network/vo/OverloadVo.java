package com.weldadex.network.vo;

/**
 * Overload check of a load: status 0 means the weight is over the truck's limit.
 */
public class OverloadVo {

    private int status;

    public int getStatus() {
        return status;
    }
}
