/*
 * Holds one dictionary entry of nine strings and two ints and makes it an Android Parcelable, with
 * plain accessors and no logic beyond serialization. writeToParcel and the protected Parcel
 * constructor form a pair: the constructor reads back exactly the sequence the writer produced.
 * The two must therefore change together and in matching positions, and CREATOR is how the
 * platform reaches that constructor.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据字典实体类
 */

public class DictVo implements Parcelable {

    private String dictId;
    private String pcode;
    private String dictCode;
    private String dictValue;
    private String dictName;
    private String description;
    /**
     * seq and enable are primitive ints, so they read 0 when never set and cannot be null, unlike
     * the string fields.
     */
    private int seq;
    private String createTime;
    private String createUserId;
    private String updateTime;
    private int enable;

    public DictVo() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDescription() {
        return description;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public int getEnable() {
        return enable;
    }

    public String getPcode() {
        return pcode;
    }

    public int getSeq() {
        return seq;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields by position, with no names or count. seq goes out with writeInt between
     * description and createTime, and enable goes out last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictId);
        dest.writeString(this.pcode);
        dest.writeString(this.dictCode);
        dest.writeString(this.dictValue);
        dest.writeString(this.dictName);
        dest.writeString(this.description);
        dest.writeInt(this.seq);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserId);
        dest.writeString(this.updateTime);
        dest.writeInt(this.enable);
    }

    /**
     * Must mirror writeToParcel item for item. Swapping two readString calls silently swaps those
     * values, and reading an int where a string was written misaligns every later field.
     */
    protected DictVo(Parcel in) {
        this.dictId = in.readString();
        this.pcode = in.readString();
        this.dictCode = in.readString();
        this.dictValue = in.readString();
        this.dictName = in.readString();
        this.description = in.readString();
        this.seq = in.readInt();
        this.createTime = in.readString();
        this.createUserId = in.readString();
        this.updateTime = in.readString();
        this.enable = in.readInt();
    }

    /**
     * Android requires a public static field named CREATOR to rebuild instances from a Parcel.
     * newArray only allocates an array of the given size.
     */
    public static final Parcelable.Creator<DictVo> CREATOR = new Parcelable.Creator<DictVo>() {
        @Override
        public DictVo createFromParcel(Parcel source) {
            return new DictVo(source);
        }

        @Override
        public DictVo[] newArray(int size) {
            return new DictVo[size];
        }
    };
}
