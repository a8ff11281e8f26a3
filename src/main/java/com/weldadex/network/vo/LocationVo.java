/*
 * Holds one position sample. Longitude, latitude and time are boxed, so they stay null until set,
 * while speed and bearing are primitive floats that default to 0. Setters store values without
 * range checks.
 */
package com.weldadex.network.vo;

public class LocationVo {

    private Double longitude;
    private Double latitude;
    private float speed;
    private float bearing;
    private Long time;

    public float getBearing() {
        return bearing;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public Long getTime() {
        return time;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
