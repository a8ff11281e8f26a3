/*
 * One text field serves the name or mobile search; pageNo and pageSize are ints that stay 0 if
 * never set.
 */
package com.weldadex.network.paramvo;

/**
 * Search of drivers by name or mobile, one page.
 */
public class DriverListParamVo {

    private String realNameOrMobile;
    private int pageNo;
    private int pageSize;

    public void setRealNameOrMobile(String realNameOrMobile) {
        this.realNameOrMobile = realNameOrMobile;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
