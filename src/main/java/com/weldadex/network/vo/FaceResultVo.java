/*
 * Carries one success flag, set in the constructor and left publicly writable.
 */
package com.weldadex.network.vo;

public class FaceResultVo {
    public boolean success;

    public FaceResultVo(boolean success) {
        this.success = success;
    }
}
