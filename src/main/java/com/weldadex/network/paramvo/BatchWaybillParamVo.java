/*
 * Holds one batch request with location, address, area code, type, time, amount and a photo list,
 * plus the waybill ids. Only waybillIds has a getter; every other field is set and never read back
 * here.
 */
package com.weldadex.network.paramvo;

import java.io.Serializable;
import java.util.List;

/**
 * Batch load or unload of several waybills (ids comma-separated in waybillIds). Serializable,
 * because it travels as the extra "param".
 */
public class BatchWaybillParamVo implements Serializable {

    /**
     * One string carries several ids joined by commas, e.g. "A1,A2,A3", and covers the whole
     * batch, unlike the single waybillId below.
     */
    private String waybillIds;
    private String waybillId;
    private String longitude;
    private String latitude;
    private String address;
    private String type;
    private String loadingCountrySubdivisionCodeSystem;
    private String time;
    private String amount;
    /**
     * Serializing this object also serializes the list, so the List instance passed in and its
     * elements must be serializable; String elements are.
     */
    private List<String> photos;

    public String getWaybillIds() {
        return waybillIds;
    }

    public void setWaybillIds(String waybillIds) {
        this.waybillIds = waybillIds;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLoadingCountrySubdivisionCodeSystem(String loadingCountrySubdivisionCodeSystem) {
        this.loadingCountrySubdivisionCodeSystem = loadingCountrySubdivisionCodeSystem;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
