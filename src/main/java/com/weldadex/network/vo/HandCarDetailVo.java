/*
 * Holds one trailer's registration record: its audit state and rejection reason, the driver and
 * plate, licence photos and the licence data. There are only getters and no logic, so every value
 * is returned exactly as it was filled in.
 */
package com.weldadex.network.vo;

/**
 * Detail of a trailer: the fields it was added with (see AddHandCarParamVo) and its audit state
 * (3 = rejected, with rejectReason).
 */
public class HandCarDetailVo {

    /**
     * The only primitive field, so it is never null, unlike the strings below; rejectReason only
     * has meaning for the rejected state.
     */
    private int auditStatus;
    private String rejectReason;
    private String driverId;
    private String trailerNo;
    private String platenoType;
    private String vehicleType;
    private String trailerNoColor;
    /**
     * The picture fields are plain strings; this class does not resolve them into full addresses
     * or load any image.
     */
    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    private String transportLicensePic;
    private String licenceNoPic;
    private String trailerPic;
    private String trailerLicensePic;
    private String licenceNo;
    /**
     * Length, and totalMass further down, stay text; nothing here parses them or attaches units.
     */
    private String truckLength;
    private String licensePlateColor;
    private String ownerName;
    private String brandModel;
    private String vin;
    /**
     * The date fields are strings with no format check, so their format is whatever was filled in.
     */
    private String registrationDate;
    private String issueDate;
    private String issuingAuthority;
    private String vehicleNature;
    private String vehicleEnergyType;
    private String totalMass;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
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

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public String getLicenceNoPic() {
        return licenceNoPic;
    }

    public String getTrailerPic() {
        return trailerPic;
    }

    public String getTrailerLicensePic() {
        return trailerLicensePic;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getVin() {
        return vin;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public String getTotalMass() {
        return totalMass;
    }
}
