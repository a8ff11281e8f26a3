/*
 * Mutable holder of seven String fields, exposed through plain getters and setters with no checks.
 */
package com.weldadex.network.paramvo;

public class AddPayeeParamVo {

    /**
     * aesFlag and defaultType are text rather than booleans or enums, so any string, including
     * null, is accepted; nothing in this class encrypts or interprets the other fields.
     */
    private String aesFlag;
    private String defaultType;
    private String driverId;
    private String idCard;
    private String merchantUserId;
    /**
     * mobile and idCard are text, so leading zeros and a leading plus sign are kept.
     */
    private String mobile;
    private String payeeName;

    public String getAesFlag() {
        return aesFlag;
    }

    public void setAesFlag(String aesFlag) {
        this.aesFlag = aesFlag;
    }

    public String getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMerchantUserId() {
        return merchantUserId;
    }

    /**
     * Setters store values unchanged and never clear the other fields.
     */
    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }
}
