/*
 * Carries the values returned when a signing flow starts (flowId, id, authUrl, originalUrl and
 * expire) and lets them pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ESignLaunchVo implements Parcelable {
    private String flowId;
    private String id;
    private String authUrl;
    private String originalUrl;
    /**
     * A primitive long, so it reads as 0 when the value was never set.
     */
    private long expire;

    public ESignLaunchVo() {
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public long getExpire() {
        return expire;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getId() {
        return id;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the class holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is flowId, id, authUrl, originalUrl, expire. The constructor below reads
        // the values back in exactly this order, so reordering either side mixes up the fields.
        parcel.writeString(this.flowId);
        parcel.writeString(this.id);
        parcel.writeString(this.authUrl);
        parcel.writeString(this.originalUrl);
        parcel.writeLong(this.expire);
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel. It delegates to the
     * protected constructor.
     */
    public static final Creator<ESignLaunchVo> CREATOR = new Creator<ESignLaunchVo>() {
        @Override
        public ESignLaunchVo createFromParcel(Parcel parcel) {
            return new ESignLaunchVo(parcel);
        }

        @Override
        public ESignLaunchVo[] newArray(int i) {
            return new ESignLaunchVo[i];
        }
    };

    /**
     * Reads the values back in the order writeToParcel wrote them.
     */
    protected ESignLaunchVo(Parcel parcel) {
        this.flowId = parcel.readString();
        this.id = parcel.readString();
        this.authUrl = parcel.readString();
        this.originalUrl = parcel.readString();
        this.expire = parcel.readLong();
    }
}
