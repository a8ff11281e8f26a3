/*
 * Maps the detail of one fuel order from JSON using Gson. It carries station, driver, vehicle,
 * product, price and payment values together with several order identifiers. Every field is a
 * String except payStatus, an int. The class is neither Parcelable nor Serializable, so passing it
 * between screens requires converting it, for example back to JSON with Gson.
 */
package com.weldadex.network.vo;

public class OilOrderDetailVo {
    /**
     * Amount and volume are kept as strings, so callers must parse them before doing any
     * calculation.
     */
    private String amountGun;
    private String createTime;
    private String createUserId;
    private String driverName;
    private String driverPhone;
    private String gasAddress;
    private String gasId;
    private String gasName;
    /**
     * Like the other price fields, this one is kept as received. The class never derives one price
     * from another.
     */
    private String groupOilPrice;
    private String gunNo;
    private String id;
    private String litre;
    private String makeupPrice;
    private String modifyTime;
    private String modifyUserId;
    private String oilName;
    private String oilNo;
    private String oilPrice;
    private String oilProductName;
    private String oilType;
    /**
     * Three separate identifiers are held alongside id. Each maps to its own JSON key and is never
     * cross-checked here.
     */
    private String orderId;
    private String orderNo;
    private String orderSource;
    private String outerOrderId;
    private String paySn;
    /**
     * The only numeric field. A missing key leaves it at 0, which cannot be told apart from an
     * explicit 0 in the JSON.
     */
    private int payStatus;
    private String plateNumber;
    private String platformPrice;
    private String price;
    private String priceGun;
    /**
     * A free-text unit string that is not validated.
     */
    private String priceUnit;
    private String seq;

    public String getAmountGun() {
        return this.amountGun;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getDriverPhone() {
        return this.driverPhone;
    }

    public String getGasAddress() {
        return this.gasAddress;
    }

    public String getGasId() {
        return this.gasId;
    }

    public String getGasName() {
        return this.gasName;
    }

    public String getGroupOilPrice() {
        return this.groupOilPrice;
    }

    public String getGunNo() {
        return this.gunNo;
    }

    public String getId() {
        return this.id;
    }

    public String getLitre() {
        return this.litre;
    }

    public String getMakeupPrice() {
        return this.makeupPrice;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public String getModifyUserId() {
        return this.modifyUserId;
    }

    public String getOilName() {
        return this.oilName;
    }

    public String getOilNo() {
        return this.oilNo;
    }

    public String getOilPrice() {
        return this.oilPrice;
    }

    public String getOilProductName() {
        return this.oilProductName;
    }

    public String getOilType() {
        return this.oilType;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getOrderSource() {
        return this.orderSource;
    }

    public String getOuterOrderId() {
        return this.outerOrderId;
    }

    public String getPaySn() {
        return this.paySn;
    }

    /**
     * Returns the raw int, and any mapping to a display state happens elsewhere.
     */
    public int getPayStatus() {
        return this.payStatus;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getPlatformPrice() {
        return this.platformPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPriceGun() {
        return this.priceGun;
    }

    public String getPriceUnit() {
        return this.priceUnit;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setAmountGun(String amountGun) {
        this.amountGun = amountGun;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setGroupOilPrice(String groupOilPrice) {
        this.groupOilPrice = groupOilPrice;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }

    public void setMakeupPrice(String makeupPrice) {
        this.makeupPrice = makeupPrice;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }

    public void setOilProductName(String oilProductName) {
        this.oilProductName = oilProductName;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOuterOrderId(String outerOrderId) {
        this.outerOrderId = outerOrderId;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    /**
     * Accepts any int, because no range is enforced.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    /**
     * Stored as a string, so ordering by it compares text rather than numbers.
     */
    public void setSeq(String seq) {
        this.seq = seq;
    }
}
