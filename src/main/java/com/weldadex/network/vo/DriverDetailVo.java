/*
 * Holds one driver's detail record as plain fields with getters and setters, with no validation or
 * conversion. It covers the same fields as DriverBean plus picture, licence-validity,
 * issuing-authority, quasiDriving and signing fields. Several shared fields have different types
 * here: enable, isDraft, pushStatus and sex are Strings, while auditStatus and signStatus are
 * ints. Copying values into DriverBean, whose matching fields are ints, therefore needs an
 * explicit string-to-int conversion, and a missing value has to be handled. Every setter stores
 * the value it is given, including null.
 */
package com.weldadex.network.vo;

public class DriverDetailVo {
    private String accountId;
    /**
     * auditStatus is an int, so a record whose status is never set reads as 0 rather than null.
     */
    private int auditStatus;
    private String createTime;
    private String createUserId;
    private String driverId;
    /**
     * The picture fields hold plain Strings, and this class never reads or checks their contents.
     */
    private String driverLicenseOriginalPic;
    private String driverLicenseSecondaryPic;
    private String driverLicenseThirdPic;
    private String drivingCard;
    private String drivingLimit;
    /**
     * drivingLimitStart has no counterpart in DriverBean, which only stores drivingLimit. Copying
     * to the database drops it.
     */
    private String drivingLimitStart;
    /**
     * enable is held as a String here, but DriverBean stores it as a NOT NULL int. A null or
     * non-numeric value needs a chosen default before saving.
     */
    private String enable;
    private String idcardFrontPic;
    private String idcardObversePic;
    private String identityCard;
    /**
     * isDraft and pushStatus are Strings here, like enable, while DriverBean stores both as ints.
     */
    private String isDraft;
    private String issuingAuthority;
    private String mobile;
    private String operatorId;
    private String pushStatus;
    private String qualificationNo;
    private String qualificationPic;
    private String quasiDriving;
    private String realName;
    private String rejectReason;
    /**
     * sex is a String here but a NOT NULL integer column in DriverBean, so any copy between the
     * two has to convert it.
     */
    private String sex;
    /**
     * signStatus is an int with a default of 0 until a setter runs, in the same way as
     * auditStatus.
     */
    private int signStatus;
    private String signTime;
    private String updateTime;

    /**
     * The getters return the stored references as they are, so a field that was never set comes
     * back as null (or 0 for the two ints).
     */
    public String getAccountId() {
        return accountId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverLicenseOriginalPic() {
        return driverLicenseOriginalPic;
    }

    public String getDriverLicenseSecondaryPic() {
        return driverLicenseSecondaryPic;
    }

    public String getDriverLicenseThirdPic() {
        return driverLicenseThirdPic;
    }

    public String getDrivingCard() {
        return drivingCard;
    }

    public String getDrivingLimit() {
        return drivingLimit;
    }

    public String getDrivingLimitStart() {
        return drivingLimitStart;
    }

    public String getEnable() {
        return enable;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public String getIdcardObversePic() {
        return idcardObversePic;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public String getQualificationNo() {
        return qualificationNo;
    }

    public String getQualificationPic() {
        return qualificationPic;
    }

    public String getQuasiDriving() {
        return quasiDriving;
    }

    public String getRealName() {
        return realName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSex() {
        return sex;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Takes an int, unlike setEnable or setSex, so a caller holding text must parse it first.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverLicenseOriginalPic(String driverLicenseOriginalPic) {
        this.driverLicenseOriginalPic = driverLicenseOriginalPic;
    }

    public void setDriverLicenseSecondaryPic(String driverLicenseSecondaryPic) {
        this.driverLicenseSecondaryPic = driverLicenseSecondaryPic;
    }

    public void setDriverLicenseThirdPic(String driverLicenseThirdPic) {
        this.driverLicenseThirdPic = driverLicenseThirdPic;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public void setDrivingLimit(String drivingLimit) {
        this.drivingLimit = drivingLimit;
    }

    public void setDrivingLimitStart(String drivingLimitStart) {
        this.drivingLimitStart = drivingLimitStart;
    }

    /**
     * Stores the text as given. No check is made that it holds a number.
     */
    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public void setIdcardObversePic(String idcardObversePic) {
        this.idcardObversePic = idcardObversePic;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setQualificationNo(String qualificationNo) {
        this.qualificationNo = qualificationNo;
    }

    public void setQualificationPic(String qualificationPic) {
        this.qualificationPic = qualificationPic;
    }

    public void setQuasiDriving(String quasiDriving) {
        this.quasiDriving = quasiDriving;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Accepts any String, including null. Nothing here limits the allowed values.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
