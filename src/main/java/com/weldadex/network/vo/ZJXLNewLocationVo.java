/*
 * Holds a location response made of three lists: cityArray with an unspecified element type,
 * parkArray of ParkArrayDTO entries and trackArray of TrackArrayDTO entries. Each nested DTO is a
 * flat bean of String fields, and both carry a truck field. All three lists start null, and their
 * getters return the stored List objects themselves, so changes made through a returned list are
 * visible here.
 */
package com.weldadex.network.vo;

import java.util.List;

public class ZJXLNewLocationVo {
    /**
     * Declared as List<?>, so elements can only be read as Object and nothing but null can be
     * added through this reference. A caller that needs typed elements must check and cast each
     * one.
     */
    private List<?> cityArray;

    /**
     * parkArray and trackArray may each be null or empty; a caller iterating either must check for
     * null first.
     */
    private List<ParkArrayDTO> parkArray;

    private List<TrackArrayDTO> trackArray;

    public List<?> getCityArray() {
        return cityArray;
    }

    public void setCityArray(List<?> cityArray) {
        this.cityArray = cityArray;
    }

    public List<ParkArrayDTO> getParkArray() {
        return parkArray;
    }

    public void setParkArray(List<ParkArrayDTO> parkArray) {
        this.parkArray = parkArray;
    }

    public List<TrackArrayDTO> getTrackArray() {
        return trackArray;
    }

    public void setTrackArray(List<TrackArrayDTO> trackArray) {
        this.trackArray = trackArray;
    }

    /**
     * One entry of parkArray. All seven fields, including parkLat and parkLon, are Strings stored
     * unchanged, so any numeric use needs parsing and a null check by the caller.
     */
    public static class ParkArrayDTO {
        private String parkAdr;
        private String parkBte;
        private String parkEte;
        private String parkLat;
        private String parkLon;
        /**
         * parkMins is text. Integer.parseInt throws NumberFormatException on null or on text such
         * as "12.5", so a caller wanting a number must guard against both.
         */
        private String parkMins;
        private String truck;

        public String getParkAdr() {
            return parkAdr;
        }

        public void setParkAdr(String parkAdr) {
            this.parkAdr = parkAdr;
        }

        public String getParkBte() {
            return parkBte;
        }

        public void setParkBte(String parkBte) {
            this.parkBte = parkBte;
        }

        public String getParkEte() {
            return parkEte;
        }

        public void setParkEte(String parkEte) {
            this.parkEte = parkEte;
        }

        public String getParkLat() {
            return parkLat;
        }

        public void setParkLat(String parkLat) {
            this.parkLat = parkLat;
        }

        public String getParkLon() {
            return parkLon;
        }

        public void setParkLon(String parkLon) {
            this.parkLon = parkLon;
        }

        public String getParkMins() {
            return parkMins;
        }

        public void setParkMins(String parkMins) {
            this.parkMins = parkMins;
        }

        public String getTruck() {
            return truck;
        }

        public void setTruck(String truck) {
            this.truck = truck;
        }
    }

    /**
     * One entry of trackArray. Its eight fields are all Strings, stored and returned unchanged,
     * with no parsing or conversion, so lat, lon and the other values reach callers exactly as
     * set.
     */
    public static class TrackArrayDTO {
        private String agl;
        private String gtm;
        private String hgt;
        private String lat;
        private String lon;
        private String mlg;
        private String spd;
        /**
         * truck appears in both DTOs, but nothing here links a TrackArrayDTO to a ParkArrayDTO.
         * Any matching by truck is done by comparing the two strings outside these classes.
         */
        private String truck;

        public String getAgl() {
            return agl;
        }

        public void setAgl(String agl) {
            this.agl = agl;
        }

        public String getGtm() {
            return gtm;
        }

        public void setGtm(String gtm) {
            this.gtm = gtm;
        }

        public String getHgt() {
            return hgt;
        }

        public void setHgt(String hgt) {
            this.hgt = hgt;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getMlg() {
            return mlg;
        }

        public void setMlg(String mlg) {
            this.mlg = mlg;
        }

        public String getSpd() {
            return spd;
        }

        public void setSpd(String spd) {
            this.spd = spd;
        }

        public String getTruck() {
            return truck;
        }

        public void setTruck(String truck) {
            this.truck = truck;
        }
    }
}
