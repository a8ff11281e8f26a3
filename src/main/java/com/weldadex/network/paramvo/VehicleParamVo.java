/*
 * Holds only pageNo and pageSize, both ints that stay 0 when not set.
 */
package com.weldadex.network.paramvo;

/**
 * Page of vehicles.
 */
public class VehicleParamVo {

    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
