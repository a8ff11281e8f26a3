package com.weldadex.network.paramvo;

/**
 * Lookup of a driver's detail.
 */
public class GetDriverDetailParamVo {

    private String driverId;

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
