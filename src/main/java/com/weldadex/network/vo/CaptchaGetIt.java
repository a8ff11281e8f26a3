package com.weldadex.network.vo;

/**
 * Block-puzzle captcha from captcha/get: the background and the piece as Base64 images, the key
 * the answer is encrypted with, and the token of this captcha.
 */
public class CaptchaGetIt {

    private String originalImageBase64;
    private String jigsawImageBase64;
    private String secretKey;
    private String token;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }
}
