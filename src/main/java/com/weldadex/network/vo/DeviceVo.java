package com.weldadex.network.vo;

/**
 * One device the account signed in on, with the time of that sign-in.
 */
public class DeviceVo {

    private String name;
    private String time;

    public DeviceVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
