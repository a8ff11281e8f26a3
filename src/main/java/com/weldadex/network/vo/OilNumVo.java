/*
 * Holds one oil grade offered by a station: its name, number, type and four price strings, plus a
 * selection flag for pick-lists.
 */
package com.weldadex.network.vo;

public class OilNumVo {
    private String oilName;
    private String oilNo;
    /**
     * The selection flag defaults to false. It is UI state and is filled by Gson only if the JSON
     * carries the same key.
     */
    private boolean oilNumSel;
    private String oilType;
    /**
     * All prices are kept as received strings. Callers must parse them before doing arithmetic or
     * comparisons.
     */
    private String platformPrice;
    private String priceGun;
    private String priceOfficial;
    private String priceYfq;

    public String getOilName() {
        return this.oilName;
    }

    public String getOilNo() {
        return this.oilNo;
    }

    public String getOilType() {
        return this.oilType;
    }

    public String getPlatformPrice() {
        return this.platformPrice;
    }

    public String getPriceGun() {
        return this.priceGun;
    }

    public String getPriceOfficial() {
        return this.priceOfficial;
    }

    public String getPriceYfq() {
        return this.priceYfq;
    }

    public boolean isOilNumSel() {
        return this.oilNumSel;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public void setOilNumSel(boolean oilNumSel) {
        this.oilNumSel = oilNumSel;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }

    public void setPriceOfficial(String priceOfficial) {
        this.priceOfficial = priceOfficial;
    }

    public void setPriceYfq(String priceYfq) {
        this.priceYfq = priceYfq;
    }
}
