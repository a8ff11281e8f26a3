package com.weldadex.network.paramvo;

/**
 * Lookup of a driver's licence validity.
 */
public class DriverLincenseTimeParamVo {

    private String driverId;

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
