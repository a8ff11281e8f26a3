/*
 * Collects a driver's authentication data as strings: account and driver ids, real name, identity
 * card, drivingCard, quasiDriving, the two driving-limit fields, issuing authority, and five
 * picture fields, plus an int sex. Real name, identity card, drivingCard, quasiDriving, the
 * original licence picture, the qualification picture and both identity card pictures have
 * getters, so they can be read back after being set. The ids, the driving-limit fields, the
 * issuing authority and the secondary licence picture can only be set. The class does no checking
 * or conversion; each setter stores its value as given.
 */
package com.weldadex.network.paramvo;

/**
 * Driver authentication: identity, driving licence and qualification data with their pictures.
 */
public class DriverAuthParamVo {

    private String accountId;
    private String driverId;
    private String realName;
    private String identityCard;
    private String drivingCard;
    private String quasiDriving;
    /**
     * drivingLimitStart and drivingLimit are plain strings, so any date format in them is whatever
     * the caller supplies.
     */
    private String drivingLimitStart;
    private String drivingLimit;
    private String issuingAuthority;
    private String driverLicenseOriginalPic;
    private String driverLicenseSecondaryPic;
    private String qualificationPic;
    /**
     * The front and obverse identity card pictures are two separate string fields, each with its
     * own getter and setter.
     */
    private String IDcardFrontPic;
    private String IDcardObversePic;
    /**
     * sex is a primitive int, so it holds 0 unless something assigns it.
     */
    private int sex;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getDrivingCard() {
        return drivingCard;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public String getQuasiDriving() {
        return quasiDriving;
    }

    public void setQuasiDriving(String quasiDriving) {
        this.quasiDriving = quasiDriving;
    }

    public void setDrivingLimitStart(String drivingLimitStart) {
        this.drivingLimitStart = drivingLimitStart;
    }

    public void setDrivingLimit(String drivingLimit) {
        this.drivingLimit = drivingLimit;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getDriverLicenseOriginalPic() {
        return driverLicenseOriginalPic;
    }

    public void setDriverLicenseOriginalPic(String driverLicenseOriginalPic) {
        this.driverLicenseOriginalPic = driverLicenseOriginalPic;
    }

    public void setDriverLicenseSecondaryPic(String driverLicenseSecondaryPic) {
        this.driverLicenseSecondaryPic = driverLicenseSecondaryPic;
    }

    public String getQualificationPic() {
        return qualificationPic;
    }

    public void setQualificationPic(String qualificationPic) {
        this.qualificationPic = qualificationPic;
    }

    public String getIDcardFrontPic() {
        return IDcardFrontPic;
    }

    public void setIDcardFrontPic(String IDcardFrontPic) {
        this.IDcardFrontPic = IDcardFrontPic;
    }

    public String getIDcardObversePic() {
        return IDcardObversePic;
    }

    public void setIDcardObversePic(String IDcardObversePic) {
        this.IDcardObversePic = IDcardObversePic;
    }

    public int getSex() {
        return sex;
    }
}
