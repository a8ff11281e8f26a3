/*
 * Holds a page request (pageNo and pageSize, ints that default to 0) plus the driver id and a
 * truck number as strings.
 */
package com.weldadex.network.paramvo;

/**
 * Page of a driver's trailers.
 */
public class HandCarListParamVo {

    private int pageNo;
    private int pageSize;
    private String driverId;
    private String truckNo;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }
}
