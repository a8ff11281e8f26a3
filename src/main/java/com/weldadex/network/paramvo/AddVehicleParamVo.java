/*
 * Mutable holder of twenty-eight String fields, read and written only through plain accessors with
 * no validation. Compared with AddHandCarParamVo it adds truckId and truckNo and omits driverId,
 * trailerLicensePic and trailerNoColor; the other twenty-six fields share names and types.
 */
package com.weldadex.network.paramvo;

public class AddVehicleParamVo {

    private String brandModel;
    /**
     * Weights and length are Strings, so any text, unit or blank value passes through unparsed.
     */
    private String deadWeight;
    /**
     * The three driving licence picture fields are set separately, and any left unset stays null.
     */
    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    /**
     * The two date fields accept any text, because no format is parsed or checked here.
     */
    private String issueDate;
    private String issuingAuthority;
    /**
     * licenceNo and licenceNoPic use the licence spelling while licensePlateColor uses license,
     * and their accessors follow the same spellings.
     */
    private String licenceNo;
    private String licenceNoPic;
    private String licensePlateColor;
    private String ownerName;
    private String platenoType;
    private String registrationDate;
    private String relationId;
    private String totalMass;
    /**
     * Only three trailer fields exist here, with no trailer plate colour or trailer licence
     * picture.
     */
    private String trailerId;
    private String trailerNo;
    private String trailerPic;
    private String transportLicense;
    private String transportLicensePic;
    /**
     * Only this class has truckId and truckNo, so data copied from AddHandCarParamVo leaves both
     * null until they are set directly.
     */
    private String truckId;
    private String truckLength;
    private String truckNo;
    private String vehicleEnergyType;
    private String vehicleNature;
    private String vehiclePic;
    private String vehicleType;
    /**
     * The VIN is stored as given, with no length or character check.
     */
    private String vin;

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public String getDrivingLicenseFirstPic() {
        return drivingLicenseFirstPic;
    }

    public void setDrivingLicenseFirstPic(String drivingLicenseFirstPic) {
        this.drivingLicenseFirstPic = drivingLicenseFirstPic;
    }

    public String getDrivingLicenseSecondPic() {
        return drivingLicenseSecondPic;
    }

    public void setDrivingLicenseSecondPic(String drivingLicenseSecondPic) {
        this.drivingLicenseSecondPic = drivingLicenseSecondPic;
    }

    public String getDrivingLicenseThirdPic() {
        return drivingLicenseThirdPic;
    }

    public void setDrivingLicenseThirdPic(String drivingLicenseThirdPic) {
        this.drivingLicenseThirdPic = drivingLicenseThirdPic;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public String getLicenceNoPic() {
        return licenceNoPic;
    }

    public void setLicenceNoPic(String licenceNoPic) {
        this.licenceNoPic = licenceNoPic;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public void setLicensePlateColor(String licensePlateColor) {
        this.licensePlateColor = licensePlateColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public void setPlatenoType(String platenoType) {
        this.platenoType = platenoType;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getTotalMass() {
        return totalMass;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public String getTrailerPic() {
        return trailerPic;
    }

    public void setTrailerPic(String trailerPic) {
        this.trailerPic = trailerPic;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public void setTransportLicense(String transportLicense) {
        this.transportLicense = transportLicense;
    }

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public void setTransportLicensePic(String transportLicensePic) {
        this.transportLicensePic = transportLicensePic;
    }

    public String getTruckId() {
        return truckId;
    }

    /**
     * As with every setter in this class, the value is stored without trimming or checking.
     */
    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public void setVehicleNature(String vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public String getVehiclePic() {
        return vehiclePic;
    }

    public void setVehiclePic(String vehiclePic) {
        this.vehiclePic = vehiclePic;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVin() {
        return vin;
    }

    /**
     * A later call replaces the earlier value, and passing null clears it.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
