/*
 * Holds one load or unload event: waybill id, time, latitude and longitude as strings, address,
 * loading and receipt area codes, an int type, photos, the amount as a double and
 * continueTransportMark. Only latitude and longitude have getters, so those two can be read back
 * after being set; every other field is write-only.
 */
package com.weldadex.network.paramvo;

import java.util.List;

/**
 * Loading or unloading of one waybill: where and when, its photos and the weight.
 */
public class LoadParamVo {

    private String waybillId;
    private String time;
    private String latitude;
    private String longitude;
    private String address;
    private String loadingCountrySubdivisionCodeSystem;
    private String receiptCountrySubdivisionCodeSystem;
    /**
     * A primitive int, so type is 0 until set.
     */
    private int type;
    /**
     * Typed List<Object>, so elements of any kind are accepted.
     */
    private List<Object> photos;
    /**
     * A double cannot be absent, so an amount that is never set reads 0.0.
     */
    private double amount;
    /**
     * Boxed Integer, unlike type, so it stays null when unset and can be told apart from 0.
     */
    private Integer continueTransportMark;

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLoadingCountrySubdivisionCodeSystem(String loadingCountrySubdivisionCodeSystem) {
        this.loadingCountrySubdivisionCodeSystem = loadingCountrySubdivisionCodeSystem;
    }

    public void setReceiptCountrySubdivisionCodeSystem(String receiptCountrySubdivisionCodeSystem) {
        this.receiptCountrySubdivisionCodeSystem = receiptCountrySubdivisionCodeSystem;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhotos(List<Object> photos) {
        this.photos = photos;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setContinueTransportMark(Integer continueTransportMark) {
        this.continueTransportMark = continueTransportMark;
    }
}
