/*
 * Holds a payee the server created: name, identity card, bank card, bank and city with their
 * display names, and a binding status. Only getters exist, and the only constructor shown that
 * assigns fields is the Parcel one. writeToParcel and that constructor must walk the nine fields
 * in the same order, because a Parcel is read back positionally.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payee the server created (the same members as PayeeVo). Parcelable, because it travels
 * as the extra "addPayeeVo".
 */
public class AddPayeeVo implements Parcelable {

    private String payeeId;
    private String payeeName;
    private String idCard;
    private String bankCard;
    private String openBank;
    private String openBankName;
    private String bankCity;
    private String bankCityName;
    /**
     * Primitive int, so it is never null; isBind treats only the value 1 as bound.
     */
    private int jzBindBankcardStatus;

    public AddPayeeVo() {
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public int getJzBindBankcardStatus() {
        return jzBindBankcardStatus;
    }

    /**
     * Bound when the bank card binding status is 1 (as in PayeeVo).
     */
    public boolean isBind() {
        // Any value other than 1 gives false; for example, a status of 0 or 2 counts as not bound.
        return jzBindBankcardStatus == 1;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: seven strings from payeeId to bankCityName, then the status int. The Parcel
        // constructor reads them in exactly this order, and swapping two lines would swap their
        // values on arrival.
        dest.writeString(this.payeeId);
        dest.writeString(this.payeeName);
        dest.writeString(this.idCard);
        dest.writeString(this.bankCard);
        dest.writeString(this.openBank);
        dest.writeString(this.openBankName);
        dest.writeString(this.bankCity);
        dest.writeString(this.bankCityName);
        dest.writeInt(this.jzBindBankcardStatus);
    }

    /**
     * Reads back in write order; a null string that was written comes back as null.
     */
    protected AddPayeeVo(Parcel in) {
        this.payeeId = in.readString();
        this.payeeName = in.readString();
        this.idCard = in.readString();
        this.bankCard = in.readString();
        this.openBank = in.readString();
        this.openBankName = in.readString();
        this.bankCity = in.readString();
        this.bankCityName = in.readString();
        this.jzBindBankcardStatus = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR so the receiver can rebuild the object from the
     * extra.
     */
    public static final Creator<AddPayeeVo> CREATOR = new Creator<AddPayeeVo>() {
        @Override
        public AddPayeeVo createFromParcel(Parcel source) {
            return new AddPayeeVo(source);
        }

        @Override
        public AddPayeeVo[] newArray(int size) {
            return new AddPayeeVo[size];
        }
    };
}
