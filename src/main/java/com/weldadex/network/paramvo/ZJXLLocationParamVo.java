/*
 * Carries a truck number, an order id, start and end time strings and the isBak boolean, and lets
 * them cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the five values in the same sequence, because a parcel stores them by
 * position.
 */
package com.weldadex.network.paramvo;

import android.os.Parcel;
import android.os.Parcelable;

public class ZJXLLocationParamVo implements Parcelable {
    private String truckNo;
    private String orderId;
    /**
     * Times are stored as text; nothing here parses them or checks that startTime comes before
     * endTime.
     */
    private String startTime;
    private String endTime;

    private boolean isBak;

    public String getEndTime() {
        return endTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTruckNo() {
        return truckNo;
    }


    public boolean isBak() {
        return isBak;
    }

    public void setBak(boolean bak) {
        isBak = bak;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public ZJXLLocationParamVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.truckNo);
        dest.writeString(this.orderId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // The boolean travels as one byte: true writes 1 and false writes 0.
        dest.writeByte(this.isBak ? (byte) 1 : (byte) 0);
    }

    protected ZJXLLocationParamVo(Parcel in) {
        this.truckNo = in.readString();
        this.orderId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true restores true and the 0
        // restores false.
        this.isBak = in.readByte() != 0;
    }

    public static final Creator<ZJXLLocationParamVo> CREATOR = new Creator<ZJXLLocationParamVo>() {
        @Override
        public ZJXLLocationParamVo createFromParcel(Parcel source) {
            return new ZJXLLocationParamVo(source);
        }

        @Override
        public ZJXLLocationParamVo[] newArray(int size) {
            return new ZJXLLocationParamVo[size];
        }
    };
}
