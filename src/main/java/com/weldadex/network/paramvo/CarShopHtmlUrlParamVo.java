/*
 * Holds two strings, mobileid and channelType, each set separately and never read back here.
 */
package com.weldadex.network.paramvo;

/**
 * Request of the car-shop page URL.
 */
public class CarShopHtmlUrlParamVo {

    private String mobileid;
    private String channelType;

    public void setMobileid(String mobileid) {
        this.mobileid = mobileid;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
