/*
 * Holds one record of sixteen fields, fifteen strings and an int status, with a getter and setter
 * for each, and implements Parcelable. writeToParcel writes every field in one fixed order, the
 * protected Parcel constructor reads them back in that order, and CREATOR calls that constructor.
 * Accessors do no checks, so any value, null included, is stored as given.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardVo implements Parcelable {


    /**
     * Android locates the unparceling factory through this public static field named CREATOR;
     * renaming it or dropping static breaks unparceling.
     */
    public static final Creator<BankCardVo> CREATOR = new Creator<BankCardVo>() {
        @Override
        public BankCardVo createFromParcel(Parcel in) {
            return new BankCardVo(in);
        }

        @Override
        public BankCardVo[] newArray(int size) {
            return new BankCardVo[size];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default one; a card
     * built here has null strings and status 0.
     */
    public BankCardVo() {
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankMsCode() {
        return bankMsCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDivisionMsCode() {
        return divisionMsCode;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getId() {
        return id;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public int getStatus() {
        return status;
    }

    public String getUserType() {
        return userType;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankMsCode(String bankMsCode) {
        this.bankMsCode = bankMsCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDivisionMsCode(String divisionMsCode) {
        this.divisionMsCode = divisionMsCode;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: a field added here must be read
        // at the same position there, since a Parcel keeps no field names.
        dest.writeString(this.id);
        dest.writeString(this.relationId);
        dest.writeString(this.relationName);
        dest.writeString(this.userType);
        dest.writeString(this.mobile);
        dest.writeString(this.identityCard);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankMsCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankLogo);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.divisionMsCode);
        dest.writeString(this.divisionName);
        // status is the only int and sits between divisionName and createId; if readInt moved
        // elsewhere, it and every later value would come from the wrong place in the stream.
        dest.writeInt(this.status);
        dest.writeString(this.createId);
        dest.writeString(this.createTime);
    }

    /**
     * Protected, so other code rebuilds instances through CREATOR; a null written with writeString
     * comes back null from readString.
     */
    protected BankCardVo(Parcel in) {
        this.id = in.readString();
        this.relationId = in.readString();
        this.relationName = in.readString();
        this.userType = in.readString();
        this.mobile = in.readString();
        this.identityCard = in.readString();
        this.bankCode = in.readString();
        this.bankMsCode = in.readString();
        this.bankName = in.readString();
        this.bankLogo = in.readString();
        this.bankCardNo = in.readString();
        this.divisionMsCode = in.readString();
        this.divisionName = in.readString();
        this.status = in.readInt();
        this.createId = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Declared after the methods that use them, which Java allows; this order matches the parcel
     * order, which makes checking the two against each other easier.
     */
    private String id;
    private String relationId;
    private String relationName;
    private String userType;
    private String mobile;
    private String identityCard;
    private String bankCode;
    private String bankMsCode;
    private String bankName;
    private String bankLogo;
    private String bankCardNo;
    private String divisionMsCode;
    private String divisionName;
    /**
     * Primitive, so a status never set reads 0, and no range is enforced.
     */
    private int status;
    private String createId;
    private String createTime;
}
