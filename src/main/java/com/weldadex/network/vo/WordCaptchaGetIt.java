/*
 * Holds a word-captcha response as a mutable bean: a result flag, an image as a Base64 string, a
 * secret key, a word list and a token, each with a getter and setter that pass the value through
 * unchanged.
 */
package com.weldadex.network.vo;

import java.util.ArrayList;

public class WordCaptchaGetIt {

    /**
     * result is a primitive and reads false until setResult runs. Its getter is named isResult,
     * following the bean convention for boolean.
     */
    private boolean result;
    private String originalImageBase64;
    private String secretKey;
    /**
     * getWordList returns the same ArrayList that was set, so a caller that modifies the returned
     * list changes this object's list too.
     */
    private ArrayList<String> wordList;
    private String token;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public ArrayList<String> getWordList() {
        return wordList;
    }

    public boolean isResult() {
        return result;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWordList(ArrayList<String> wordList) {
        this.wordList = wordList;
    }

}
