/*
 * Holds one bank entry of five strings and a static findBank that picks an entry from a list by
 * name. It is Parcelable: writeToParcel and the protected Parcel constructor move bankId,
 * bankName, bankLogo, seq and bankCode in that order, and CREATOR rebuilds instances.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankCodeVo implements Parcelable {

    private String bankId;
    private String bankName;
    private String bankLogo;
    private String seq;
    private String bankCode;


    /**
     * Scans from index 0 and returns the first entry whose bankName equals the argument exactly,
     * case included; for entries named X, Y, Y a search for Y returns the one at index 1.
     */
    public static BankCodeVo findBank(List<BankCodeVo> datas, String bankName) {
        // Any exception in the scan, such as from a null list, is swallowed and the method falls
        // through to the null return, the same result as no match.
        try {
            for (int i = 0; i < datas.size(); i++) {
                BankCodeVo bankRecord = datas.get(i);
                // The argument is the receiver, so an entry with a null name never matches a
                // non-null search.
                if (bankName.equals(bankRecord.getBankName())) {
                    return bankRecord;
                }
            }
        } catch (Exception e) {

        }

        return null;
    }

    public BankCodeVo() {
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getSeq() {
        return seq;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the reads in the Parcel constructor.
        dest.writeString(this.bankId);
        dest.writeString(this.bankName);
        dest.writeString(this.bankLogo);
        dest.writeString(this.seq);
        dest.writeString(this.bankCode);
    }

    protected BankCodeVo(Parcel in) {
        this.bankId = in.readString();
        this.bankName = in.readString();
        this.bankLogo = in.readString();
        this.seq = in.readString();
        this.bankCode = in.readString();
    }

    public static final Creator<BankCodeVo> CREATOR = new Creator<BankCodeVo>() {
        @Override
        public BankCodeVo createFromParcel(Parcel in) {
            return new BankCodeVo(in);
        }

        @Override
        public BankCodeVo[] newArray(int size) {
            return new BankCodeVo[size];
        }
    };
}
