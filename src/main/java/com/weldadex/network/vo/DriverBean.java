/*
 * Holds one driver record of fourteen strings and five ints, filled field by field through
 * setters, all at once through the long constructor, or from an Android Parcel. writeToParcel and
 * the protected Parcel constructor share one fixed field order. That order is also the order of
 * the long constructor's parameters and of the field declarations, so adding or moving a field
 * means changing all four in step. No method here validates or derives any value.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverBean implements Parcelable {

    private String driverId;
    private String accountId;

    private String realName;
    private String mobile;
    /**
     * sex, enable, isDraft, auditStatus and pushStatus are primitive ints, so each reads 0 on an
     * instance built with the no-arg constructor until it is set, and none can ever be null.
     */
    private int sex;
    private String identityCard;
    private String drivingCard;
    /**
     * Stored as a String, so no date or range check happens here.
     */
    private String drivingLimit;
    private String createTime;
    private String updateTime;
    private String operatorId;
    private int enable;
    private String qualificationNo;
    private int isDraft;
    private int auditStatus;
    private String rejectReason;
    private String createUserId;
    private int pushStatus;
    private String source;

    /**
     * Leaves every String null and every int 0, for filling through setters.
     */
    public DriverBean() {
    }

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


    public String getDrivingCard() {
        return drivingCard;
    }

    public String getDrivingLimit() {
        return drivingLimit;
    }

    public int getEnable() {
        return enable;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public String getQualificationNo() {
        return qualificationNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getSex() {
        return sex;
    }

    public String getSource() {
        return source;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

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



    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public void setDrivingLimit(String drivingLimit) {
        this.drivingLimit = drivingLimit;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setQualificationNo(String qualificationNo) {
        this.qualificationNo = qualificationNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Takes all nineteen values by position, in the same order as the parcel layout. Many
     * neighbouring parameters are Strings, so swapping two, say mobile and identityCard, still
     * compiles and stores each value in the other's field. Callers must keep the order exactly.
     */
    public DriverBean(String driverId, String accountId, String realName, String mobile,
                      int sex, String identityCard, String drivingCard, String drivingLimit,
                      String createTime, String updateTime, String operatorId, int enable,
                      String qualificationNo, int isDraft, int auditStatus, String rejectReason,
                      String createUserId, int pushStatus, String source){
        this.driverId = driverId;
        this.accountId = accountId;
        this.realName = realName;
        this.mobile = mobile;
        this.sex = sex;
        this.identityCard = identityCard;
        this.drivingCard = drivingCard;
        this.drivingLimit = drivingLimit;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.operatorId = operatorId;
        this.enable = enable;
        this.qualificationNo = qualificationNo;
        this.isDraft = isDraft;
        this.auditStatus = auditStatus;
        this.rejectReason = rejectReason;
        this.createUserId = createUserId;
        this.pushStatus = pushStatus;
        this.source = source;
    }


    /**
     * Returns 0 because no field written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen fields by position, with no names. The ints go out with writeInt at
     * fixed slots: sex fifth, enable twelfth, isDraft fourteenth, auditStatus fifteenth and
     * pushStatus eighteenth. The reader depends on those exact slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.driverId);
        dest.writeString(this.accountId);
        dest.writeString(this.realName);
        dest.writeString(this.mobile);
        dest.writeInt(this.sex);
        dest.writeString(this.identityCard);
        dest.writeString(this.drivingCard);
        dest.writeString(this.drivingLimit);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.operatorId);
        dest.writeInt(this.enable);
        dest.writeString(this.qualificationNo);
        dest.writeInt(this.isDraft);
        dest.writeInt(this.auditStatus);
        dest.writeString(this.rejectReason);
        dest.writeString(this.createUserId);
        dest.writeInt(this.pushStatus);
        dest.writeString(this.source);
    }

    /**
     * Reads back in writeToParcel's exact order. If one call is moved or its type changed, for
     * example readString where writeInt wrote sex, every later field is read from the wrong
     * position.
     */
    protected DriverBean(Parcel in) {
        this.driverId = in.readString();
        this.accountId = in.readString();
        this.realName = in.readString();
        this.mobile = in.readString();
        this.sex = in.readInt();
        this.identityCard = in.readString();
        this.drivingCard = in.readString();
        this.drivingLimit = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.operatorId = in.readString();
        this.enable = in.readInt();
        this.qualificationNo = in.readString();
        this.isDraft = in.readInt();
        this.auditStatus = in.readInt();
        this.rejectReason = in.readString();
        this.createUserId = in.readString();
        this.pushStatus = in.readInt();
        this.source = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild a DriverBean from a Parcel.
     * createFromParcel delegates to the protected constructor, so the read order lives in that one
     * place.
     */
    public static final Parcelable.Creator<DriverBean> CREATOR = new Parcelable.Creator<DriverBean>() {
        @Override
        public DriverBean createFromParcel(Parcel source) {
            return new DriverBean(source);
        }

        @Override
        public DriverBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new DriverBean[size];
        }
    };
}
