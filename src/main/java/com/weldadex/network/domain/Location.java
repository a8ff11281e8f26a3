/*
 * A greenDAO entity with a nullable Long key and six columns. greenDAO builds each row's object
 * through the full constructor, while the empty one lets objects be created without values.
 */
package com.weldadex.network.domain;

import com.google.gson.annotations.Expose;

/**
 * greenDAO entity (table LOCATION): one recorded position of a waybill, kept until it is uploaded.
 * The fields marked @Expose are the ones sent to the server; the local row id is not.
 */
public class Location {

    /**
     * A Long so it can be null before the row is inserted; greenDAO then sets it to the key of the
     * new row.
     */
    private Long id;
    @Expose
    private String waybillId;
    /**
     * A primitive long, so a missing time is stored as 0 rather than null.
     */
    @Expose
    private long time;
    /**
     * Latitude, longitude, speed and bearing are stored and sent as text, exactly as they were
     * set.
     */
    @Expose
    private String latitude;
    @Expose
    private String longitude;
    @Expose
    private String speed;
    @Expose
    private String bearing;

    public Location(Long id, String waybillId, long time, String latitude, String longitude, String speed,
            String bearing) {
        this.id = id;
        this.waybillId = waybillId;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
    }

    public Location() {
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

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSpeed() {
        return this.speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getBearing() {
        return this.bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }
}
