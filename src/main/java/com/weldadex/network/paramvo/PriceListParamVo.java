/*
 * Page number, page size and month are all strings, not ints, so the caller formats them, e.g. "1"
 * and "20".
 */
package com.weldadex.network.paramvo;

/**
 * Page of the driver's cash income, by month.
 */
public class PriceListParamVo {

    private String pageNo;
    private String pageSize;
    private String month;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
