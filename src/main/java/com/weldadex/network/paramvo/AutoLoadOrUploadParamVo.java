/*
 * Mutable holder of six String fields and one int, set and read through plain accessors with no
 * checks.
 */
package com.weldadex.network.paramvo;

public class AutoLoadOrUploadParamVo {

    private String address;
    /**
     * Coordinates are Strings, so their precision and format are whatever the caller sets, and
     * nothing keeps latitude between -90 and 90.
     */
    private String latitude;
    /**
     * The loading and receipt code fields are separate Strings, and nothing here requires either
     * to be set.
     */
    private String loadingCountrySubdivisionCodeSystem;
    private String longitude;
    private String receiptCountrySubdivisionCodeSystem;
    /**
     * type is a primitive int, so an instance whose setType was never called reports 0 rather than
     * null, unlike the String fields.
     */
    private int type;
    private String waybillId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLoadingCountrySubdivisionCodeSystem() {
        return loadingCountrySubdivisionCodeSystem;
    }

    public void setLoadingCountrySubdivisionCodeSystem(String loadingCountrySubdivisionCodeSystem) {
        this.loadingCountrySubdivisionCodeSystem = loadingCountrySubdivisionCodeSystem;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getReceiptCountrySubdivisionCodeSystem() {
        return receiptCountrySubdivisionCodeSystem;
    }

    public void setReceiptCountrySubdivisionCodeSystem(String receiptCountrySubdivisionCodeSystem) {
        this.receiptCountrySubdivisionCodeSystem = receiptCountrySubdivisionCodeSystem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWaybillId() {
        return waybillId;
    }

    /**
     * waybillId is a String, like the waybillId column that LocationWaybillDao stores.
     */
    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
