package com.weldadex.network.domain;

/**
 * greenDAO entity (table LOCATION_WAYBILL): a waybill whose track is recorded; now marks the one
 * being recorded at present.
 */
public class LocationWaybill {

    private Long id;
    private String waybillId;
    private boolean now;

    public LocationWaybill(Long id, String waybillId, boolean now) {
        this.id = id;
        this.waybillId = waybillId;
        this.now = now;
    }

    public LocationWaybill() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWaybillId() {
        return this.waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public boolean getNow() {
        return this.now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }
}
