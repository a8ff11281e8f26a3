/*
 * Mutable holder of eleven String fields, written through setters and read through getters with no
 * validation or conversion.
 */
package com.weldadex.network.paramvo;

public class AddBankParamVo {

    /**
     * The card number is text, so leading zeros and any spacing stay exactly as set.
     */
    private String bankCard;
    /**
     * The picture field is text as well; nothing here loads or checks an image.
     */
    private String bankCardPic;
    private String bankCity;
    private String driverId;
    /**
     * driverIdCard and idCard are separate fields, so setting one never fills the other.
     */
    private String driverIdCard;
    private String driverName;
    private String idCard;
    /**
     * A field whose setter is never called stays null.
     */
    private String merchantUserId;
    private String openBank;
    private String payeeId;
    private String payeeName;

    public String getBankCard() {
        return bankCard;
    }

    /**
     * Setters store the argument exactly as given, including null or an empty string.
     */
    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCardPic() {
        return bankCardPic;
    }

    public void setBankCardPic(String bankCardPic) {
        this.bankCardPic = bankCardPic;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverIdCard() {
        return driverIdCard;
    }

    public void setDriverIdCard(String driverIdCard) {
        this.driverIdCard = driverIdCard;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    /**
     * Like the other setters, this does not trim the name or check its length.
     */
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }
}
