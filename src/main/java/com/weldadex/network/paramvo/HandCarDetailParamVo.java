/*
 * Holds three strings that identify a trailer or its truck (trailer number, trailer id and truck
 * id); any of them may be left null.
 */
package com.weldadex.network.paramvo;

/**
 * Lookup of a trailer.
 */
public class HandCarDetailParamVo {

    private String trailerNo;
    private String trailerId;
    private String truckId;

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }
}
