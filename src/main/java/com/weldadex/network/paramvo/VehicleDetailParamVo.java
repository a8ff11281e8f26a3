/*
 * Holds a driver id, a truck id and a truck number as three strings, each null until set. The
 * truck id and number are stored apart, and setting one never changes or checks the other.
 */
package com.weldadex.network.paramvo;

public class VehicleDetailParamVo {
    private String driverId;
    private String truckId;
    private String truckNo;

    public String getDriverId() {
        return driverId;
    }

    public String getTruckId() {
        return truckId;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }
}
