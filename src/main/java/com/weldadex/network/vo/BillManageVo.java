/*
 * Carries nine string fields through plain getters and setters, with no logic, shared state or
 * required call order. Each getter returns exactly what the matching setter last stored, or null
 * if that setter was never called.
 */
package com.weldadex.network.vo;

public class BillManageVo {

    private String centerDepartment;
    private String confirmMonth;
    private String driverName;
    private String pdfPath;
    /**
     * Kept as a String, not a number, so any caller that sums or compares it must parse it and
     * handle null or malformed text itself.
     */
    private String realTotalPrice;
    private String settlementId;
    /**
     * Also a String, as is confirmMonth, so no date parsing or ordering check happens here.
     */
    private String signTime;
    private String title;
    private String vehicleNumber;

    public String getCenterDepartment() {
        return centerDepartment;
    }

    public String getConfirmMonth() {
        return confirmMonth;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getRealTotalPrice() {
        return realTotalPrice;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setCenterDepartment(String centerDepartment) {
        this.centerDepartment = centerDepartment;
    }

    public void setConfirmMonth(String confirmMonth) {
        this.confirmMonth = confirmMonth;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setRealTotalPrice(String realTotalPrice) {
        this.realTotalPrice = realTotalPrice;
    }

    public void setSettlementId(String settlementId) {
        this.settlementId = settlementId;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
