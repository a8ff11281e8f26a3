/*
 * Describes one payee with identity, bank and status fields and makes it Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor move the fourteen
 * fields in one fixed order, and CREATOR connects that constructor to the framework. isBind
 * derives a yes or no answer from one of the four status ints, while the rest are exposed only
 * through plain getters and setters.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PayeeVo implements Parcelable {

    private String payeeId;
    private String mobile;
    private String idCard;
    private String payeeName;
    private String openBank;
    private String bankCity;
    private String openBankName;
    private String driverId;
    private String  bankCard;
    private String bankCityName;
    private int bindBankcardStatus;
    private int openAccountStatus;
    /**
     * An unset value here or below stays 0, which is neither of the codes listed.
     */
    private int defaultType;            //: int // 默认类型  1默认 2 不是默认
    private int jzBindBankcardStatus;//: int // 绑定银行卡状态  1 已绑定  2 未绑定


    public String getBankCard() {
        return bankCard;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public int getBindBankcardStatus() {
        return bindBankcardStatus;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getJzBindBankcardStatus() {
        return jzBindBankcardStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOpenAccountStatus() {
        return openAccountStatus;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    /**
     * True only for a jzBindBankcardStatus of exactly 1; 2, the unset 0 or any other code gives
     * false, and bindBankcardStatus is not consulted at all.
     */
    public boolean isBind(){
        return getJzBindBankcardStatus() == 1;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public void setBindBankcardStatus(int bindBankcardStatus) {
        this.bindBankcardStatus = bindBankcardStatus;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setJzBindBankcardStatus(int jzBindBankcardStatus) {
        this.jzBindBankcardStatus = jzBindBankcardStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenAccountStatus(int openAccountStatus) {
        this.openAccountStatus = openAccountStatus;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.driverId);
        dest.writeString(this.payeeId);
        dest.writeString(this.mobile);
        dest.writeString(this.idCard);
        dest.writeString(this.payeeName);
        dest.writeString(this.bankCard);
        dest.writeInt(this.defaultType);
        dest.writeString(this.openBank);
        dest.writeString(this.bankCity);
        dest.writeString(this.openBankName);
        dest.writeString(this.bankCityName);
        dest.writeInt(this.bindBankcardStatus);
        dest.writeInt(this.openAccountStatus);
        dest.writeInt(this.jzBindBankcardStatus);
    }

    /**
     * Leaves every string null and every int 0 until setters run.
     */
    public PayeeVo() {
    }

    /**
     * Rebuilds a payee by reading back the fourteen values in the order writeToParcel wrote them;
     * it is protected, so outside code obtains instances from a Parcel through CREATOR.
     */
    protected PayeeVo(Parcel in) {
        this.driverId = in.readString();
        this.payeeId = in.readString();
        this.mobile = in.readString();
        this.idCard = in.readString();
        this.payeeName = in.readString();
        this.bankCard = in.readString();
        this.defaultType = in.readInt();
        this.openBank = in.readString();
        this.bankCity = in.readString();
        this.openBankName = in.readString();
        this.bankCityName = in.readString();
        this.bindBankcardStatus = in.readInt();
        this.openAccountStatus = in.readInt();
        this.jzBindBankcardStatus = in.readInt();
    }

    /**
     * Framework entry point for unparcelling: createFromParcel delegates to the Parcel
     * constructor, and newArray returns a typed array of the requested size whose slots start
     * null.
     */
    public static final Creator<PayeeVo> CREATOR = new Creator<PayeeVo>() {
        @Override
        public PayeeVo createFromParcel(Parcel source) {
            return new PayeeVo(source);
        }

        @Override
        public PayeeVo[] newArray(int size) {
            return new PayeeVo[size];
        }
    };
}
