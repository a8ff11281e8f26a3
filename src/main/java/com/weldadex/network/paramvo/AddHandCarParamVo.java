/*
 * Mutable holder of twenty-nine String fields, read and written only through plain getters and
 * setters with no validation. Compared with AddVehicleParamVo it adds driverId, trailerLicensePic
 * and trailerNoColor and lacks truckId and truckNo; the other twenty-six fields share names and
 * types.
 */
package com.weldadex.network.paramvo;

public class AddHandCarParamVo {

    private String brandModel;
    /**
     * deadWeight, totalMass and truckLength are Strings, so no number parsing, unit or range check
     * happens here; a value such as "12.5" is kept as that exact text.
     */
    private String deadWeight;
    private String driverId;
    /**
     * The three driving licence picture fields are independent of one another, and any of them
     * left unset stays null.
     */
    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    /**
     * issueDate and registrationDate are plain text, so no date format is enforced or converted.
     */
    private String issueDate;
    private String issuingAuthority;
    /**
     * Field names mix the licence and license spellings, and each accessor follows its own field
     * exactly, as getLicenceNo and getLicensePlateColor show.
     */
    private String licenceNo;
    private String licenceNoPic;
    private String licensePlateColor;
    private String ownerName;
    /**
     * The accessors are getPlatenoType and setPlatenoType, keeping the field's lower-case n.
     */
    private String platenoType;
    private String registrationDate;
    private String relationId;
    private String totalMass;
    /**
     * Five fields start with trailer here, and none is tied to the others, so setting one leaves
     * the rest as they were.
     */
    private String trailerId;
    private String trailerLicensePic;
    private String trailerNo;
    /**
     * AddVehicleParamVo has no matching field, so copying from this class into that one drops this
     * value.
     */
    private String trailerNoColor;
    private String trailerPic;
    private String transportLicense;
    private String transportLicensePic;
    private String truckLength;
    private String vehicleEnergyType;
    private String vehicleNature;
    private String vehiclePic;
    private String vehicleType;
    /**
     * The VIN is held as given, with no length or character check.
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

    public String getDriverId() {
        return driverId;
    }

    /**
     * driverId exists here but not in AddVehicleParamVo, so code moving data between the two has
     * to treat it separately.
     */
    public void setDriverId(String driverId) {
        this.driverId = driverId;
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

    public String getTrailerLicensePic() {
        return trailerLicensePic;
    }

    /**
     * trailerLicensePic is also absent from AddVehicleParamVo.
     */
    public void setTrailerLicensePic(String trailerLicensePic) {
        this.trailerLicensePic = trailerLicensePic;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
    }

    public void setTrailerNoColor(String trailerNoColor) {
        this.trailerNoColor = trailerNoColor;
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

    public String getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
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
     * Like every setter here, this overwrites the previous value, so a second call replaces the
     * first.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
