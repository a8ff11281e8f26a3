package com.weldadex.network.vo;

/**
 * One uploaded file; path is where the server keeps it (relative to the picture server).
 */
public class UploadVo {

    private String path;

    public String getPath() {
        return path;
    }
}
