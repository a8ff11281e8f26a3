package com.weldadex.network.vo;

/**
 * Position of a gas station as the oil page sends it through its JavaScript bridge.
 */
public class OilLocationVo {

    private double lat;
    private double lng;
    private String address;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
