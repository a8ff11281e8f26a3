/*
 * Holds one vehicle's full record as a mutable bean: identifiers for truck, trailer, driver and
 * operator, registration and licence details, picture references, due dates and audit data. Every
 * field is private and reachable only through a getter and setter pair. Each pair stores or
 * returns the value unchanged, with no validation, conversion or cross-field check. All fields are
 * Strings except auditStatus, an int, so a new instance starts with every String null and an audit
 * status of 0 until setters run. No constructor is declared, so the implicit no-argument
 * constructor is the only one.
 */
package com.weldadex.network.vo;

public class VehicleDetailVo {

    /**
     * Times and dates such as createTime, updateTime, issueDate, registrationDate and the due-time
     * fields are kept as raw text. Any parsing, format check or date comparison is left to the
     * caller, and a null means the value was never set.
     */
    private String createTime;
    /**
     * auditStatusName is stored apart from the numeric auditStatus. Setting one never updates the
     * other, so a caller that changes the status must set both to keep them matching.
     */
    private String auditStatusName;
    private String driverName;
    /**
     * The name fields platenoTypeName and vehicleTypeName are independent of the code fields
     * platenoType and vehicleType. Nothing here derives one from the other, so each pair stays
     * consistent only if callers set both.
     */
    private String platenoTypeName;
    private String vehicleTypeName;
    /**
     * The three driving-licence picture fields are separate slots with no rule between them. Any
     * of them may be null while the others are set.
     */
    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    /**
     * Each picture field keeps whatever string it was given; the class does not check its form or
     * whether it refers to anything.
     */
    private String licenceNoPic;
    private String transportLicensePic;
    private String vehiclePic;
    private String truckId;
    /**
     * auditStatus is the only primitive field, so it can never be null. An unset status reads as
     * 0, which a caller cannot tell apart from a status explicitly set to 0.
     */
    private int auditStatus;
    private String operatorId;
    private String driverId;
    private String vehicleType;
    private String licensePlateColor;
    private String truckNo;
    private String brandModel;
    private String ownerName;
    private String mobile;
    private String vehicleNature;
    /**
     * Values such as axle, deadWeight, totalMass, approvedLoad and truckLength are Strings, not
     * numbers. A caller doing arithmetic must parse them and handle bad input:
     * Integer.parseInt(null) and Integer.parseInt("12.5") both throw NumberFormatException.
     */
    private String axle;
    private String deadWeight;
    private String totalMass;
    private String approvedLoad;
    private String truckLength;
    /**
     * rejectReason is stored independently of auditStatus and is not cleared when the status
     * changes. An earlier reason therefore stays until setRejectReason replaces it.
     */
    private String rejectReason;
    private String vehicleCode;
    private String updateTime;
    private String authorityType;
    private String issueDate;
    private String registrationDate;
    private String insuranceDueTime;
    /**
     * chasisNo and carframeNo are two separate fields, and neither setter copies into the other. A
     * caller reading one does not see a value stored only in the other.
     */
    private String chasisNo;
    /**
     * enable and isDraft are text rather than boolean. A caller must compare the string itself and
     * must guard against null before calling equals on the field.
     */
    private String enable;
    private String transportLicense;
    private String vin;
    /**
     * The trailer fields (trailerNo, trailerId, trailerType, trailerLicense, trailerDueTime) sit
     * beside the truck fields with no grouping object. The class imposes no rule that they are all
     * set or all null together.
     */
    private String trailerNo;
    private String engineNo;
    private String licenseDueTime;
    private String trailerLicense;
    private String gpsno;
    private String vehicleEnergyType;
    private String createUserId;
    private String truckStatus;
    private String transportDueTime;
    private String carframeNo;
    private String trailerId;
    private String issuingAuthority;
    private String licenceNo;
    private String drivingLicense;
    private String trailerType;
    private String platenoType;
    private String trailerDueTime;
    private String relationId;
    private String isDraft;

    /**
     * Getters return the stored value directly. Every field is a String or an int, so a returned
     * value cannot be used to change this object's state.
     */
    public String getApprovedLoad() {
        return approvedLoad;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public String getAuthorityType() {
        return authorityType;
    }

    public String getAxle() {
        return axle;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getCarframeNo() {
        return carframeNo;
    }

    public String getChasisNo() {
        return chasisNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getDrivingLicenseFirstPic() {
        return drivingLicenseFirstPic;
    }

    public String getDrivingLicenseSecondPic() {
        return drivingLicenseSecondPic;
    }

    public String getDrivingLicenseThirdPic() {
        return drivingLicenseThirdPic;
    }

    public String getEnable() {
        return enable;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getGpsno() {
        return gpsno;
    }

    public String getInsuranceDueTime() {
        return insuranceDueTime;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getLicenceNoPic() {
        return licenceNoPic;
    }

    public String getLicenseDueTime() {
        return licenseDueTime;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public String getPlatenoTypeName() {
        return platenoTypeName;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getTotalMass() {
        return totalMass;
    }

    public String getTrailerDueTime() {
        return trailerDueTime;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public String getTrailerLicense() {
        return trailerLicense;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getTrailerType() {
        return trailerType;
    }

    public String getTransportDueTime() {
        return transportDueTime;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public String getTruckId() {
        return truckId;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getTruckStatus() {
        return truckStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public String getVehiclePic() {
        return vehiclePic;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Setters accept any value, including null, and overwrite the field without checks. When a
     * setter is called more than once, the last call wins.
     */
    public void setApprovedLoad(String approvedLoad) {
        this.approvedLoad = approvedLoad;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public void setAuthorityType(String authorityType) {
        this.authorityType = authorityType;
    }

    public void setAxle(String axle) {
        this.axle = axle;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setCarframeNo(String carframeNo) {
        this.carframeNo = carframeNo;
    }

    public void setChasisNo(String chasisNo) {
        this.chasisNo = chasisNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setDrivingLicenseFirstPic(String drivingLicenseFirstPic) {
        this.drivingLicenseFirstPic = drivingLicenseFirstPic;
    }

    public void setDrivingLicenseSecondPic(String drivingLicenseSecondPic) {
        this.drivingLicenseSecondPic = drivingLicenseSecondPic;
    }

    public void setDrivingLicenseThirdPic(String drivingLicenseThirdPic) {
        this.drivingLicenseThirdPic = drivingLicenseThirdPic;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setGpsno(String gpsno) {
        this.gpsno = gpsno;
    }

    public void setInsuranceDueTime(String insuranceDueTime) {
        this.insuranceDueTime = insuranceDueTime;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public void setLicenceNoPic(String licenceNoPic) {
        this.licenceNoPic = licenceNoPic;
    }

    public void setLicenseDueTime(String licenseDueTime) {
        this.licenseDueTime = licenseDueTime;
    }

    public void setLicensePlateColor(String licensePlateColor) {
        this.licensePlateColor = licensePlateColor;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlatenoType(String platenoType) {
        this.platenoType = platenoType;
    }

    public void setPlatenoTypeName(String platenoTypeName) {
        this.platenoTypeName = platenoTypeName;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    public void setTrailerDueTime(String trailerDueTime) {
        this.trailerDueTime = trailerDueTime;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerLicense(String trailerLicense) {
        this.trailerLicense = trailerLicense;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setTrailerType(String trailerType) {
        this.trailerType = trailerType;
    }

    public void setTransportDueTime(String transportDueTime) {
        this.transportDueTime = transportDueTime;
    }

    public void setTransportLicense(String transportLicense) {
        this.transportLicense = transportLicense;
    }

    public void setTransportLicensePic(String transportLicensePic) {
        this.transportLicensePic = transportLicensePic;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setTruckStatus(String truckStatus) {
        this.truckStatus = truckStatus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public void setVehicleNature(String vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public void setVehiclePic(String vehiclePic) {
        this.vehiclePic = vehiclePic;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
