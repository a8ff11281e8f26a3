/*
 * Holds the details read from a vehicle licence as a mutable bean of ten String fields, each with
 * a getter and setter that store or return the value unchanged.
 */
package com.weldadex.network.vo;

public class VehicleLicenseVo {

    /**
     * Many names here, such as ownerName, brandModel and issueDate, also appear in
     * VehicleDetailVo, but neither class refers to the other. Moving data between them means
     * copying each field by hand, and plateNo has no same-named field in VehicleDetailVo.
     */
    private String plateNo;
    /**
     * flag is free text with no fixed set of values in this class; callers decide what it holds
     * and must handle null.
     */
    private String flag;
    private String vehicleType;
    private String ownerName;
    private String vehicleNature;
    private String issuingAuthority;
    /**
     * issueDate and registrationDate stay as the strings set on them, unparsed and unchecked.
     */
    private String issueDate;
    private String brandModel;
    private String registrationDate;
    private String vehicleCode;

    public String getBrandModel() {
        return brandModel;
    }

    public String getFlag() {
        return flag;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public void setVehicleNature(String vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
