/*
 * Holds one oil gun label with a selection flag that defaults to false, for use in selectable
 * lists.
 */
package com.weldadex.network.vo;

public class OilGunVo {
    private String oilGun;
    private boolean oilGunSel;

    public String getOilGun() {
        return this.oilGun;
    }

    public boolean isOilGunSel() {
        return this.oilGunSel;
    }

    public void setOilGun(String oilGun) {
        this.oilGun = oilGun;
    }

    public void setOilGunSel(boolean oilGunSel) {
        this.oilGunSel = oilGunSel;
    }
}
