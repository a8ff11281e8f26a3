/*
 * Holds a fuel station's details as plain strings: two balances, an id and a name, plus a list of
 * priced fuel entries, each of which carries its own list of gun numbers. The three nested levels
 * are filled and read only through getters and setters, and nothing here parses, converts or
 * checks values. A price such as "7.35" therefore stays text, and any arithmetic must convert it
 * first.
 */
package com.weldadex.network.vo;

import java.util.List;

public class OilStationInfo {

    /**
     * Both balances are Strings, not numbers, so an empty or non-numeric value is stored as given
     * and null stays null until a caller converts it.
     */
    private String gasBalance;
    private String gasId;
    private String gasName;
    private String oilBalance;
    /**
     * The getter returns this same reference, so a caller that edits the list changes this object;
     * it is null when no list was set.
     */
    private List<OilPriceListBean> oilPriceList;

    public String getGasBalance() {
        return gasBalance;
    }

    public String getGasId() {
        return gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getOilBalance() {
        return oilBalance;
    }

    public List<OilPriceListBean> getOilPriceList() {
        return oilPriceList;
    }

    public void setGasBalance(String gasBalance) {
        this.gasBalance = gasBalance;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setOilBalance(String oilBalance) {
        this.oilBalance = oilBalance;
    }

    public void setOilPriceList(List<OilPriceListBean> oilPriceList) {
        this.oilPriceList = oilPriceList;
    }

    /**
     * One fuel entry: its name, number, type and four price strings, kept side by side with no
     * rule linking them, plus the gun numbers listed for it.
     */
    public static class OilPriceListBean {

        private String oilName;
        private String oilNo;
        private String oilType;
        private String platformPrice;
        private String priceGun;
        private String priceOfficial;
        private String priceYfq;
        /**
         * This may be null or empty; nothing here guarantees that an entry has any gun.
         */
        private List<GunNosBean> gunNos;

        public List<GunNosBean> getGunNos() {
            return gunNos;
        }

        public String getOilName() {
            return oilName;
        }

        public String getOilNo() {
            return oilNo;
        }

        public String getOilType() {
            return oilType;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public String getPriceGun() {
            return priceGun;
        }

        public String getPriceOfficial() {
            return priceOfficial;
        }

        public String getPriceYfq() {
            return priceYfq;
        }

        public void setGunNos(List<GunNosBean> gunNos) {
            this.gunNos = gunNos;
        }

        public void setOilName(String oilName) {
            this.oilName = oilName;
        }

        public void setOilNo(String oilNo) {
            this.oilNo = oilNo;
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

        /**
         * Wraps a single gun number string, so a gun list is a list of these holders rather than
         * of bare strings.
         */
        public static class GunNosBean {

            private String gunNo;

            public String getGunNo() {
                return gunNo;
            }

            public void setGunNo(String gunNo) {
                this.gunNo = gunNo;
            }
        }
    }
}
