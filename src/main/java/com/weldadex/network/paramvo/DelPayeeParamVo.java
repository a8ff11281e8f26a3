/*
 * Names the payee to delete, with an identity card number and the owning driver's id, all as
 * strings.
 */
package com.weldadex.network.paramvo;

/**
 * Deleting a payee of a driver.
 */
public class DelPayeeParamVo {

    private String payeeId;
    private String idCard;
    private String driverId;

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
