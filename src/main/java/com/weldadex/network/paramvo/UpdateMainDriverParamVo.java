/*
 * Pairs a driver id with a truck id as two strings that start null; the setters accept any value
 * without checking it.
 */
package com.weldadex.network.paramvo;

public class UpdateMainDriverParamVo {
    /**
     * 司机id
     **/
    private String driverId;
    /**
     * 车头id
     **/
    private String truckId;

    public String getDriverId() {
        return driverId;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }
}
