/*
 * Carries four strings, flowId, id, name and idNo, with accessors, and implements Parcelable so
 * Android can flatten it into a Parcel and rebuild it through CREATOR.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthPhoneVo implements Parcelable {


    /**
     * Android finds the unparceling factory by this public static field named CREATOR, so its name
     * and modifiers must stay.
     */
    public static final Creator<AuthPhoneVo> CREATOR = new Creator<AuthPhoneVo>() {
        @Override
        public AuthPhoneVo createFromParcel(Parcel in) {
            return new AuthPhoneVo(in);
        }

        @Override
        public AuthPhoneVo[] newArray(int size) {
            return new AuthPhoneVo[size];
        }
    };

    /**
     * Declared because the Parcel constructor removes Java's implicit default constructor.
     */
    public AuthPhoneVo() {
    }

    public String getFlowId() {
        return flowId;
    }

    public String getId() {
        return id;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String flowId;
    private String id;
    private String name;
    private String idNo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels are positional: this order must match the reads in the Parcel constructor
        // exactly, or values land in the wrong fields.
        dest.writeString(this.flowId);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.idNo);
    }

    protected AuthPhoneVo(Parcel in) {
        this.flowId = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.idNo = in.readString();
    }
}
