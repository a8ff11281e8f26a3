/*
 * Groups eight string filters for an order list query, including paging values, behind plain
 * getters and setters. Every field starts null and no setter checks its input, so a caller that
 * skips a setter leaves that field null.
 */
package com.weldadex.network.paramvo;

public class OrderListParamVo {
    private String businessType;
    private String driverId;
    /**
     * Page number and size are held as text, so any numeric range or default must come from the
     * caller; nothing here rejects a zero or negative value.
     */
    private String pageNo;
    private String pageSize;
    private String payType;
    private String ririshunWaybillId;
    private String status;
    private String truckStatus;

    public String getBusinessType() {
        return businessType;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPayType() {
        return payType;
    }

    public String getRirishunWaybillId() {
        return ririshunWaybillId;
    }

    public String getStatus() {
        return status;
    }

    public String getTruckStatus() {
        return truckStatus;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRirishunWaybillId(String ririshunWaybillId) {
        this.ririshunWaybillId = ririshunWaybillId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTruckStatus(String truckStatus) {
        this.truckStatus = truckStatus;
    }
}
