/*
 * Maps one page of a paged station list from JSON. The outer class holds the paging counters and
 * the entries, and each entry is a ListBean describing one station and one oil product with its
 * prices. ListBean is Parcelable but the page wrapper is not, so single entries can be passed
 * between Android components, while a whole page cannot go into a Parcel as it is.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OilListVo {

    /**
     * Gson leaves this null when the JSON omits the list, so callers must check it before
     * iterating.
     */
    private List<ListBean> list;
    /**
     * The paging values are kept as strings and must be parsed before comparing them. As strings,
     * "10".compareTo("2") is negative, so page 10 would sort before page 2.
     */
    private String pageNo;
    private String pageSize;
    private String pages;
    private String total;

    public List<ListBean> getList() {
        return this.list;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public String getPages() {
        return this.pages;
    }

    public String getTotal() {
        return this.total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Each field maps to the JSON key of the same name. Anything missing from the JSON stays null,
     * except isInvoice, which stays false.
     */
    public static class ListBean implements Parcelable {
        private String id;
        private String gasId;
        private String gasName;
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String gasLogoSmall;
        private String gasLogoBig;
        private String gasAddress;
        /**
         * Coordinates arrive as strings, so map or distance code must parse them and handle null
         * or non-numeric text.
         */
        private String gasAddressLongitude;
        private String gasAddressLatitude;
        private String gasType;
        /**
         * The Gson key is "isInvoice". The getter pairs isInvoice/isIsInvoice and setter pairs
         * setInvoice/setIsInvoice both read and write this same field.
         */
        private boolean isInvoice;
        private String createTime;
        private String createUserId;
        private String seq;
        /**
         * The four price values are kept exactly as received. This class does no numeric
         * conversion or rounding.
         */
        private String priceGun;
        private String priceOfficial;
        private String priceYfq;
        private String platformPrice;
        /**
         * Distance is a string supplied in the data and is not computed here from the coordinates.
         */
        private String distance;
        private String oilNo;
        private String oilName;
        private String oilType;

        public String getCityCode() {
            return this.cityCode;
        }

        public String getCountyCode() {
            return this.countyCode;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getCreateUserId() {
            return this.createUserId;
        }

        public String getDistance() {
            return this.distance;
        }

        public String getGasAddress() {
            return this.gasAddress;
        }

        public String getGasAddressLatitude() {
            return this.gasAddressLatitude;
        }

        public String getGasAddressLongitude() {
            return this.gasAddressLongitude;
        }

        public String getGasId() {
            return this.gasId;
        }

        public String getGasLogoBig() {
            return this.gasLogoBig;
        }

        public String getGasLogoSmall() {
            return this.gasLogoSmall;
        }

        public String getGasName() {
            return this.gasName;
        }

        public String getGasType() {
            return this.gasType;
        }

        public String getId() {
            return this.id;
        }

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

        public String getProvinceCode() {
            return this.provinceCode;
        }

        public String getSeq() {
            return this.seq;
        }

        /**
         * Returns the same field as isIsInvoice.
         */
        public boolean isInvoice() {
            return this.isInvoice;
        }

        public boolean isIsInvoice() {
            return this.isInvoice;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setGasAddress(String gasAddress) {
            this.gasAddress = gasAddress;
        }

        public void setGasAddressLatitude(String gasAddressLatitude) {
            this.gasAddressLatitude = gasAddressLatitude;
        }

        public void setGasAddressLongitude(String gasAddressLongitude) {
            this.gasAddressLongitude = gasAddressLongitude;
        }

        public void setGasId(String gasId) {
            this.gasId = gasId;
        }

        public void setGasLogoBig(String gasLogoBig) {
            this.gasLogoBig = gasLogoBig;
        }

        public void setGasLogoSmall(String gasLogoSmall) {
            this.gasLogoSmall = gasLogoSmall;
        }

        public void setGasName(String gasName) {
            this.gasName = gasName;
        }

        public void setGasType(String gasType) {
            this.gasType = gasType;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Writes the same field as setIsInvoice.
         */
        public void setInvoice(boolean isInvoice) {
            this.isInvoice = isInvoice;
        }

        public void setIsInvoice(boolean isInvoice) {
            this.isInvoice = isInvoice;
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

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes 23 strings plus one byte in a fixed order. The Parcel constructor must read them
         * in exactly this order, so any new field has to be added at the same position in both
         * methods.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.gasId);
            dest.writeString(this.gasName);
            dest.writeString(this.provinceCode);
            dest.writeString(this.cityCode);
            dest.writeString(this.countyCode);
            dest.writeString(this.gasLogoSmall);
            dest.writeString(this.gasLogoBig);
            dest.writeString(this.gasAddress);
            dest.writeString(this.gasAddressLongitude);
            dest.writeString(this.gasAddressLatitude);
            dest.writeString(this.gasType);
            // The boolean travels as one byte: true is written as 1 and false as 0.
            dest.writeByte(this.isInvoice ? (byte) 1 : 0);
            dest.writeString(this.createTime);
            dest.writeString(this.createUserId);
            dest.writeString(this.seq);
            dest.writeString(this.priceGun);
            dest.writeString(this.priceOfficial);
            dest.writeString(this.priceYfq);
            dest.writeString(this.platformPrice);
            dest.writeString(this.distance);
            dest.writeString(this.oilNo);
            dest.writeString(this.oilName);
            dest.writeString(this.oilType);
        }

        /**
         * A public no-argument constructor, which code and Gson can use to create an empty entry.
         */
        public ListBean() {
        }

        /**
         * Reads back in the order writeToParcel used. The byte after gasType maps to isInvoice,
         * where any nonzero value means true.
         */
        protected ListBean(Parcel in) {
            this.id = in.readString();
            this.gasId = in.readString();
            this.gasName = in.readString();
            this.provinceCode = in.readString();
            this.cityCode = in.readString();
            this.countyCode = in.readString();
            this.gasLogoSmall = in.readString();
            this.gasLogoBig = in.readString();
            this.gasAddress = in.readString();
            this.gasAddressLongitude = in.readString();
            this.gasAddressLatitude = in.readString();
            this.gasType = in.readString();
            this.isInvoice = in.readByte() != 0;
            this.createTime = in.readString();
            this.createUserId = in.readString();
            this.seq = in.readString();
            this.priceGun = in.readString();
            this.priceOfficial = in.readString();
            this.priceYfq = in.readString();
            this.platformPrice = in.readString();
            this.distance = in.readString();
            this.oilNo = in.readString();
            this.oilName = in.readString();
            this.oilType = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild ListBean objects, singly or in arrays, from a Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
