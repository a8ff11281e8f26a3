/*
 * Holds one banner record of four strings and two ints with accessors, and implements Parcelable:
 * writeToParcel and the protected Parcel constructor move bannerName, bannerUrl, content, flag,
 * urlFlag and url in that order, and CREATOR rebuilds instances.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerVo implements Parcelable {

    private String bannerName;
    private String bannerUrl;
    private String content;
    /**
     * Both flags are plain ints with no range check; unset they read 0, and this class gives no
     * value any meaning.
     */
    private int flag;
    private int urlFlag;
    private String url;


    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlFlag() {
        return urlFlag;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlFlag(int urlFlag) {
        this.urlFlag = urlFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints sit between strings here, so the constructor must call readInt at the same
        // two positions or every later value shifts.
        dest.writeString(this.bannerName);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.content);
        dest.writeInt(this.flag);
        dest.writeInt(this.urlFlag);
        dest.writeString(this.url);
    }

    /**
     * Needed because the Parcel constructor removes Java's implicit default constructor.
     */
    public BannerVo() {
    }

    protected BannerVo(Parcel in) {
        this.bannerName = in.readString();
        this.bannerUrl = in.readString();
        this.content = in.readString();
        this.flag = in.readInt();
        this.urlFlag = in.readInt();
        this.url = in.readString();
    }

    public static final Creator<BannerVo> CREATOR = new Creator<BannerVo>() {
        @Override
        public BannerVo createFromParcel(Parcel source) {
            return new BannerVo(source);
        }

        @Override
        public BannerVo[] newArray(int size) {
            return new BannerVo[size];
        }
    };

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
