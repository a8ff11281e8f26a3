package com.weldadex.network.vo;

/**
 * A signed (or to be signed) contract; personalPdfPath is the path of the driver's PDF on the
 * picture server.
 */
public class SignDetailVo {

    private String personalPdfPath;

    public String getPersonalPdfPath() {
        return personalPdfPath;
    }
}
