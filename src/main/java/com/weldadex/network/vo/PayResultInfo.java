/*
 * Carries old and new values for three prices as a plain bean filled through setters, with no
 * logic of its own.
 */
package com.weldadex.network.vo;

public class PayResultInfo {
    /**
     * The three new values are strings while their old counterparts below are doubles, so
     * comparing a pair needs the string side parsed first; unset strings stay null and unset
     * doubles stay 0.0, which cannot be told apart from a real zero.
     */
    private String newGroupOilPrice;
    private String newPlatformPrice;
    private String newPriceGun;
    private double oldGroupOilPrice;
    private double oldPlatformPrice;
    private double oldPriceGun;

    public String getNewGroupOilPrice() {
        return newGroupOilPrice;
    }

    public String getNewPlatformPrice() {
        return newPlatformPrice;
    }

    public String getNewPriceGun() {
        return newPriceGun;
    }

    public double getOldGroupOilPrice() {
        return oldGroupOilPrice;
    }

    public double getOldPlatformPrice() {
        return oldPlatformPrice;
    }

    public double getOldPriceGun() {
        return oldPriceGun;
    }

    public void setNewGroupOilPrice(String newGroupOilPrice) {
        this.newGroupOilPrice = newGroupOilPrice;
    }

    public void setNewPlatformPrice(String newPlatformPrice) {
        this.newPlatformPrice = newPlatformPrice;
    }

    public void setNewPriceGun(String newPriceGun) {
        this.newPriceGun = newPriceGun;
    }

    public void setOldGroupOilPrice(double oldGroupOilPrice) {
        this.oldGroupOilPrice = oldGroupOilPrice;
    }

    public void setOldPlatformPrice(double oldPlatformPrice) {
        this.oldPlatformPrice = oldPlatformPrice;
    }

    public void setOldPriceGun(double oldPriceGun) {
        this.oldPriceGun = oldPriceGun;
    }
}
