/*
 * Holds twenty-one string fields for an oil order (ids, driver and gas details, gun number, prices
 * and balances) and lets the object cross Android component boundaries as a Parcelable. Callers
 * either fill a fresh instance through the setters after the no-argument constructor, or get a
 * copy rebuilt by CREATOR from a Parcel. writeToParcel and the Parcel constructor share one
 * contract: they write and read the fields in exactly the same sequence, which is also the order
 * of the field declarations. Prices and balances stay as text, so nothing here parses, rounds or
 * checks them.
 */
package com.weldadex.network.paramvo;

import android.os.Parcel;
import android.os.Parcelable;

public class OilOrderParamVo implements Parcelable {
    /**
     * Field order here matches the parcel write and read order; keep all three in step when
     * adding, removing or moving a field.
     */
    private String oilOrderId;
    private String amountGun;
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String gasId;
    private String gasName;
    private String gasAddress;
    /**
     * Every price value, like every other field, is a raw string; a null or non-numeric value
     * passes through the setters and the parcel unchanged, so callers must parse it themselves.
     */
    private String groupOilPrice;
    private String gunNo;
    private String makeupPrice;
    private String oilName;
    private String oilNo;
    private String oilPrice;
    private String oilProductName;
    private String oilType;
    private String priceGun;
    private String priceUnit;
    private String platformPrice;
    private String oilBalance;
    private String gasBalance;

    public String getAmountGun() {
        return amountGun;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public String getGasBalance() {
        return gasBalance;
    }

    public String getGasId() {
        return gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGroupOilPrice() {
        return groupOilPrice;
    }

    public String getGunNo() {
        return gunNo;
    }

    public String getMakeupPrice() {
        return makeupPrice;
    }

    public String getOilBalance() {
        return oilBalance;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilNo() {
        return oilNo;
    }

    public String getOilOrderId() {
        return oilOrderId;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public String getOilProductName() {
        return oilProductName;
    }

    public String getOilType() {
        return oilType;
    }

    public String getPlatformPrice() {
        return platformPrice;
    }

    public String getPriceGun() {
        return priceGun;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setAmountGun(String amountGun) {
        this.amountGun = amountGun;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public void setGasBalance(String gasBalance) {
        this.gasBalance = gasBalance;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setGroupOilPrice(String groupOilPrice) {
        this.groupOilPrice = groupOilPrice;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setMakeupPrice(String makeupPrice) {
        this.makeupPrice = makeupPrice;
    }

    public void setOilBalance(String oilBalance) {
        this.oilBalance = oilBalance;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public void setOilOrderId(String oilOrderId) {
        this.oilOrderId = oilOrderId;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }

    public void setOilProductName(String oilProductName) {
        this.oilProductName = oilProductName;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }


    /**
     * Leaves every field null; unmarshalling from a Parcel goes through the protected constructor
     * instead.
     */
    public OilOrderParamVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel carries no special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel stores values by position, not by name, so the Parcel constructor must read
        // these twenty-one strings back in this same order; writeString also records null, so an
        // unset field reads back as null.
        dest.writeString(this.oilOrderId);
        dest.writeString(this.amountGun);
        dest.writeString(this.driverId);
        dest.writeString(this.driverName);
        dest.writeString(this.driverPhone);
        dest.writeString(this.gasId);
        dest.writeString(this.gasName);
        dest.writeString(this.gasAddress);
        dest.writeString(this.groupOilPrice);
        dest.writeString(this.gunNo);
        dest.writeString(this.makeupPrice);
        dest.writeString(this.oilName);
        dest.writeString(this.oilNo);
        dest.writeString(this.oilPrice);
        dest.writeString(this.oilProductName);
        dest.writeString(this.oilType);
        dest.writeString(this.priceGun);
        dest.writeString(this.priceUnit);
        dest.writeString(this.platformPrice);
        dest.writeString(this.oilBalance);
        dest.writeString(this.gasBalance);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; if, for example, gasId and gasName
     * were read in swapped order, the copy would hold the name in gasId and the id in gasName with
     * no error raised.
     */
    protected OilOrderParamVo(Parcel in) {
        this.oilOrderId = in.readString();
        this.amountGun = in.readString();
        this.driverId = in.readString();
        this.driverName = in.readString();
        this.driverPhone = in.readString();
        this.gasId = in.readString();
        this.gasName = in.readString();
        this.gasAddress = in.readString();
        this.groupOilPrice = in.readString();
        this.gunNo = in.readString();
        this.makeupPrice = in.readString();
        this.oilName = in.readString();
        this.oilNo = in.readString();
        this.oilPrice = in.readString();
        this.oilProductName = in.readString();
        this.oilType = in.readString();
        this.priceGun = in.readString();
        this.priceUnit = in.readString();
        this.platformPrice = in.readString();
        this.oilBalance = in.readString();
        this.gasBalance = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so its
     * name and type must stay as they are.
     */
    public static final Creator<OilOrderParamVo> CREATOR = new Creator<OilOrderParamVo>() {
        @Override
        public OilOrderParamVo createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the next twenty-one strings
            // from source.
            return new OilOrderParamVo(source);
        }

        @Override
        public OilOrderParamVo[] newArray(int size) {
            // Returns an array of the requested size with every slot null; callers fill it
            // themselves.
            return new OilOrderParamVo[size];
        }
    };
}
