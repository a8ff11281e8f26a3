/*
 * Holds one string, openLink, behind a getter and setter; null until set.
 */
package com.weldadex.network.paramvo;

public class WxUrlVo {
    private String openLink;

    public String getOpenLink() {
        return openLink;
    }

    public void setOpenLink(String openLink) {
        this.openLink = openLink;
    }
}
