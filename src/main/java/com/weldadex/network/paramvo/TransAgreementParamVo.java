/*
 * Wraps a single waybillId string with a getter and setter; it stays null until set.
 */
package com.weldadex.network.paramvo;

public class TransAgreementParamVo {
    private String waybillId;

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
