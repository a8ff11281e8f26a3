/*
 * Process-wide holder for ID card image data as strings, covering front, back, their origin
 * versions and a portrait. The values are set through chainable setters and stay until
 * clearCacheData resets all five to null.
 */
package com.baidu.ai.base.datacache;

public class IDCardDataCache {
    private String backImageBase64;
    private String backOriginBase64;
    private String frontBitmapBase64;
    private String frontOriginBase64;
    private String portraitBitmapBase64;

    /**
     * The private constructor leaves Holder.instance as the only instance.
     */
    private IDCardDataCache() {}

    public static IDCardDataCache getInstance() {
        return Holder.instance;
    }

    public String getBackImageBase64() {
        return backImageBase64;
    }

    public String getBackOriginBase64() {
        return backOriginBase64;
    }

    public String getFrontBitmapBase64() {
        return frontBitmapBase64;
    }

    public String getFrontOriginBase64() {
        return frontOriginBase64;
    }

    public String getPortraitBitmapBase64() {
        return portraitBitmapBase64;
    }

    /**
     * Each setter returns the single instance, so several values can be stored in one chained
     * statement.
     */
    public IDCardDataCache setBackImageBase64(String backImageBase64) {
        this.backImageBase64 = backImageBase64;
        return Holder.instance;
    }

    public IDCardDataCache setBackOriginBase64(String backOriginBase64) {
        this.backOriginBase64 = backOriginBase64;
        return Holder.instance;
    }

    public IDCardDataCache setFrontBitmapBase64(String frontBitmapBase64) {
        this.frontBitmapBase64 = frontBitmapBase64;
        return Holder.instance;
    }

    public IDCardDataCache setFrontOriginBase64(String frontOriginBase64) {
        this.frontOriginBase64 = frontOriginBase64;
        return Holder.instance;
    }

    public IDCardDataCache setPortraitBitmapBase64(String portraitBitmapBase64) {
        this.portraitBitmapBase64 = portraitBitmapBase64;
        return Holder.instance;
    }

    /**
     * Resets every field, so getters return null until new values are set.
     */
    public void clearCacheData() {
        this.frontBitmapBase64 = null;
        this.frontOriginBase64 = null;
        this.backImageBase64 = null;
        this.backOriginBase64 = null;
        this.portraitBitmapBase64 = null;
    }

    /**
     * Class loading creates the instance on the first getInstance call, not when IDCardDataCache
     * loads.
     */
    private static final class Holder {
        private static final IDCardDataCache instance = new IDCardDataCache();
    }
}
