/*
 * Holds the detail of one order's waybill as a plain mutable data object that only reads and
 * writes fields. The outer type carries shipment, party, vehicle, driver, insurance and reporting
 * values, plus one nested payee record and two lists of photo records, one for loading and one for
 * unloading. No method computes, converts or checks anything. Each setter stores its argument as
 * given and each getter returns the stored field, so callers own all parsing and validation. Until
 * set, object fields read as null and the status reads as 0.
 */
package com.weldadex.network.vo;

import java.util.List;

/**
 * No equals, hashCode or toString is declared, so two instances with the same field values compare
 * unequal and hash by identity under the Object defaults. Keep that in mind before putting these
 * in sets or map keys.
 */
public class HaierOrderListDetailVo {

    /**
     * Every field except status is a String. Identifiers, codes, times, quantities and money are
     * all kept as raw text with no format enforced.
     */
    private String actualCarrierId;
    private String businessTypeCode;
    private String cargoTypeClassificationCode;
    private String consignee;
    private String consigneeId;
    /**
     * Date-time values are plain strings, so comparing or sorting them is lexical. That only
     * matches time order if every value uses the same fixed-width layout, which nothing here
     * guarantees.
     */
    private String consignmentDateTime;
    private String consignor;
    private String consignorId;
    private String createTime;
    /**
     * Numeric-looking fields such as this one are not parsed. A caller doing arithmetic must
     * convert them and handle null, empty or malformed text itself, since any of those can be
     * stored.
     */
    private String cube;
    private String fundFlowReportTime;
    private String goodsItemGrossWeight;
    private String goodsReceiptDateTime;
    private String remark;
    private String ririshunWaybillId;
    /**
     * The amount is text, so no rounding or currency scale is applied. For example, a stored
     * "100.5" comes back exactly as "100.5", and converting it is up to the reader.
     */
    private String totalMonetaryAmount;
    private String totalNumberOfPackages;
    private String transportTypeCode;
    private String unifiedSocialCreditIdentifier;
    private String updateTime;
    private String updateUserId;
    private String vehicleAmount;
    private String vehicleId;
    private String vehicleNumber;
    private String vehiclePlateColorCode;
    private String waybillReportFlag;
    private String waybillReportTime;
    /**
     * Holds a single nested payee object that is null until assigned. Readers must null-check
     * before calling its getters.
     */
    private PayeeInfoBean payeeInfo;
    private String descriptionOfGoods;
    private String carrier;
    private String placeOfLoading;
    private String loadingCountrySubdivisionCode;
    private String goodsReceiptPlace;
    private String receiptCountrySubdivisionCode;
    /**
     * Driver details sit directly on the order as separate strings. Nothing links them to the
     * payee record, so they may describe different people.
     */
    private String driverId;
    private String driverName;
    private String driverMobile;
    private String drivingLicense;
    private String policyNumber;
    private String insuranceCompanyCode;
    private String permitNumber;
    private String actualCarrierName;
    private String actualCarrierBusinessLicense;
    /**
     * This identifier is kept apart from the other waybill-id field above. Each photo record also
     * carries its own waybill id, and nothing here checks that any of these agree.
     */
    private String waybillId;
    private String despatchActualDateTime;
    /**
     * The only primitive field. Because an int cannot be null, an unset status and an explicit 0
     * read the same, so code cannot tell an absent status from a zero one.
     */
    private int status;

    /**
     * Both lists are null until assigned, not empty. Code that iterates them must guard against
     * null.
     */
    private List<LoadingPhotosBean> loadingPhotos;
    private List<UnloadPhotosBean> unloadPhotos;

    /**
     * Getters and setters perform no logic and can be called in any order. Setting one field never
     * affects another.
     */
    public String getDespatchActualDateTime() {
        return despatchActualDateTime;
    }

    /**
     * Accepts null or an empty string without complaint. Whatever is passed replaces the previous
     * value outright.
     */
    public void setDespatchActualDateTime(String despatchActualDateTime) {
        this.despatchActualDateTime = despatchActualDateTime;
    }

    public String getActualCarrierBusinessLicense() {
        return actualCarrierBusinessLicense;
    }

    public void setActualCarrierBusinessLicense(String actualCarrierBusinessLicense) {
        this.actualCarrierBusinessLicense = actualCarrierBusinessLicense;
    }

    public String getActualCarrierId() {
        return actualCarrierId;
    }

    public void setActualCarrierId(String actualCarrierId) {
        this.actualCarrierId = actualCarrierId;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public String getCargoTypeClassificationCode() {
        return cargoTypeClassificationCode;
    }

    public void setCargoTypeClassificationCode(String cargoTypeClassificationCode) {
        this.cargoTypeClassificationCode = cargoTypeClassificationCode;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeId() {
        return consigneeId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public String getConsignmentDateTime() {
        return consignmentDateTime;
    }

    public void setConsignmentDateTime(String consignmentDateTime) {
        this.consignmentDateTime = consignmentDateTime;
    }

    public String getConsignor() {
        return consignor;
    }

    public void setConsignor(String consignor) {
        this.consignor = consignor;
    }

    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCube() {
        return cube;
    }

    public void setCube(String cube) {
        this.cube = cube;
    }

    public String getFundFlowReportTime() {
        return fundFlowReportTime;
    }

    public void setFundFlowReportTime(String fundFlowReportTime) {
        this.fundFlowReportTime = fundFlowReportTime;
    }

    public String getGoodsItemGrossWeight() {
        return goodsItemGrossWeight;
    }

    public void setGoodsItemGrossWeight(String goodsItemGrossWeight) {
        this.goodsItemGrossWeight = goodsItemGrossWeight;
    }

    public String getGoodsReceiptDateTime() {
        return goodsReceiptDateTime;
    }

    public void setGoodsReceiptDateTime(String goodsReceiptDateTime) {
        this.goodsReceiptDateTime = goodsReceiptDateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The getter and setter spelling differs from the field name in capitalisation. Tools that
     * derive property names from accessors see the accessor form, while tools reading fields
     * directly see the field name.
     */
    public String getRirishunWaybillId() {
        return ririshunWaybillId;
    }

    public void setRirishunWaybillId(String ririshunWaybillId) {
        this.ririshunWaybillId = ririshunWaybillId;
    }

    public String getTotalMonetaryAmount() {
        return totalMonetaryAmount;
    }

    public void setTotalMonetaryAmount(String totalMonetaryAmount) {
        this.totalMonetaryAmount = totalMonetaryAmount;
    }

    public String getTotalNumberOfPackages() {
        return totalNumberOfPackages;
    }

    public void setTotalNumberOfPackages(String totalNumberOfPackages) {
        this.totalNumberOfPackages = totalNumberOfPackages;
    }

    public String getTransportTypeCode() {
        return transportTypeCode;
    }

    public void setTransportTypeCode(String transportTypeCode) {
        this.transportTypeCode = transportTypeCode;
    }

    public String getUnifiedSocialCreditIdentifier() {
        return unifiedSocialCreditIdentifier;
    }

    public void setUnifiedSocialCreditIdentifier(String unifiedSocialCreditIdentifier) {
        this.unifiedSocialCreditIdentifier = unifiedSocialCreditIdentifier;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getVehicleAmount() {
        return vehicleAmount;
    }

    public void setVehicleAmount(String vehicleAmount) {
        this.vehicleAmount = vehicleAmount;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehiclePlateColorCode() {
        return vehiclePlateColorCode;
    }

    public void setVehiclePlateColorCode(String vehiclePlateColorCode) {
        this.vehiclePlateColorCode = vehiclePlateColorCode;
    }

    public String getWaybillReportFlag() {
        return waybillReportFlag;
    }

    public void setWaybillReportFlag(String waybillReportFlag) {
        this.waybillReportFlag = waybillReportFlag;
    }

    public String getWaybillReportTime() {
        return waybillReportTime;
    }

    public void setWaybillReportTime(String waybillReportTime) {
        this.waybillReportTime = waybillReportTime;
    }

    public PayeeInfoBean getPayeeInfo() {
        return payeeInfo;
    }

    public void setPayeeInfo(PayeeInfoBean payeeInfo) {
        this.payeeInfo = payeeInfo;
    }

    public String getDescriptionOfGoods() {
        return descriptionOfGoods;
    }

    public void setDescriptionOfGoods(String descriptionOfGoods) {
        this.descriptionOfGoods = descriptionOfGoods;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getPlaceOfLoading() {
        return placeOfLoading;
    }

    public void setPlaceOfLoading(String placeOfLoading) {
        this.placeOfLoading = placeOfLoading;
    }

    public String getLoadingCountrySubdivisionCode() {
        return loadingCountrySubdivisionCode;
    }

    public void setLoadingCountrySubdivisionCode(String loadingCountrySubdivisionCode) {
        this.loadingCountrySubdivisionCode = loadingCountrySubdivisionCode;
    }

    public String getGoodsReceiptPlace() {
        return goodsReceiptPlace;
    }

    public void setGoodsReceiptPlace(String goodsReceiptPlace) {
        this.goodsReceiptPlace = goodsReceiptPlace;
    }

    public String getReceiptCountrySubdivisionCode() {
        return receiptCountrySubdivisionCode;
    }

    public void setReceiptCountrySubdivisionCode(String receiptCountrySubdivisionCode) {
        this.receiptCountrySubdivisionCode = receiptCountrySubdivisionCode;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getInsuranceCompanyCode() {
        return insuranceCompanyCode;
    }

    public void setInsuranceCompanyCode(String insuranceCompanyCode) {
        this.insuranceCompanyCode = insuranceCompanyCode;
    }

    public String getPermitNumber() {
        return permitNumber;
    }

    public void setPermitNumber(String permitNumber) {
        this.permitNumber = permitNumber;
    }

    public String getActualCarrierName() {
        return actualCarrierName;
    }

    public void setActualCarrierName(String actualCarrierName) {
        this.actualCarrierName = actualCarrierName;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    /**
     * Returns 0 when no status was ever set, as explained at the field.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing elements through
     * the result changes this object's contents too.
     */
    public List<LoadingPhotosBean> getLoadingPhotos() {
        return loadingPhotos;
    }

    /**
     * Stores the caller's list reference directly. Later changes the caller makes to that list
     * show up through the getter, and passing null clears the field.
     */
    public void setLoadingPhotos(List<LoadingPhotosBean> loadingPhotos) {
        this.loadingPhotos = loadingPhotos;
    }

    public List<UnloadPhotosBean> getUnloadPhotos() {
        return unloadPhotos;
    }

    /**
     * Same sharing rule as the loading list: the reference is kept, not copied.
     */
    public void setUnloadPhotos(List<UnloadPhotosBean> unloadPhotos) {
        this.unloadPhotos = unloadPhotos;
    }

    /**
     * Declared static, so it can be created without an outer instance. Like the outer type, it
     * only stores and returns strings with no checks.
     */
    public static class PayeeInfoBean {

        private String bankCard;
        private String bankCity;
        private String bankCityName;
        private String bankCode;
        private String idCard;
        private String mobile;
        private String payeeId;
        private String payeeName;
        /**
         * This payee field is independent of the vehicle fields on the outer object. Nothing keeps
         * the two in step when either is changed.
         */
        private String truckNo;

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankCity() {
            return bankCity;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public String getBankCityName() {
            return bankCityName;
        }

        public void setBankCityName(String bankCityName) {
            this.bankCityName = bankCityName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }
    }

    /**
     * Same field layout as the unloading photo type, but the two are distinct classes. A list of
     * one cannot be assigned where the other is expected, and values must be copied field by field
     * to move between them.
     */
    public static class LoadingPhotosBean {

        private String createTime;
        private String id;
        /**
         * The path is stored as text only. Nothing here resolves, checks or loads it.
         */
        private String path;
        private String photoType;
        /**
         * A per-photo waybill id, separate from the order-level ones. A photo's id may differ from
         * its order's, since nothing checks the two.
         */
        private String waybillId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }
    }

    /**
     * Mirrors the loading photo type field for field. Any change to one layout has to be repeated
     * in the other to keep them alike.
     */
    public static class UnloadPhotosBean {

        private String createTime;
        private String id;
        private String path;
        private String photoType;
        /**
         * As with loading photos, nothing checks this id against the enclosing order's waybill
         * ids.
         */
        private String waybillId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        /**
         * Returns null if never set. The photo type, path and timestamps likewise default to null.
         */
        public String getWaybillId() {
            return waybillId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }
    }
}
