/*
 * Bundles a waybill id with a status string; both start null, and the setters store whatever they
 * are given.
 */
package com.weldadex.network.paramvo;

public class WayBillCancleParamVo {
    private String status;
    private String waybillId;

    public String getStatus() {
        return status;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
