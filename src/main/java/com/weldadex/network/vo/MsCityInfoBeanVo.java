/*
 * Carries one node of an administrative-division tree through Android parcels. Each node holds
 * string codes and a name, int ordering, leaf and level values, and a list of child nodes of the
 * same type, so a whole subtree travels in one Parcel. writeToParcel and the Parcel constructor
 * must use the same field order, and CREATOR rebuilds instances from that stream. findCity looks a
 * node up by exact name in one flat list.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MsCityInfoBeanVo implements Parcelable {
    private String divisionId;
    private String divisionName;
    private String parentCode;
    private int seq;
    private String divisionCode;
    private int isLeaf;
    private int level;
    /**
     * Child nodes of this node. writeList serialises each child through its own writeToParcel, so
     * deep trees are written recursively.
     */
    private ArrayList<MsCityInfoBeanVo> childList;

    public MsCityInfoBeanVo() {
    }

    public ArrayList<MsCityInfoBeanVo> getChildList() {
        return this.childList;
    }

    public String getDivisionCode() {
        return this.divisionCode;
    }

    public String getDivisionId() {
        return this.divisionId;
    }

    public String getDivisionName() {
        return this.divisionName;
    }

    public int getIsLeaf() {
        return this.isLeaf;
    }

    public int getLevel() {
        return this.level;
    }

    public String getParentCode() {
        return this.parentCode;
    }

    public int getSeq() {
        return this.seq;
    }

    public void setChildList(ArrayList<MsCityInfoBeanVo> childList) {
        this.childList = childList;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values carry no names, so this order must match the Parcel constructor field for
     * field. Swapping two writes would shift every later read into the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.divisionId);
        dest.writeString(this.divisionName);
        dest.writeString(this.parentCode);
        dest.writeInt(this.seq);
        dest.writeString(this.divisionCode);
        dest.writeInt(this.isLeaf);
        dest.writeInt(this.level);
        dest.writeList(this.childList);
    }

    protected MsCityInfoBeanVo(Parcel in) {
        this.divisionId = in.readString();
        this.divisionName = in.readString();
        this.parentCode = in.readString();
        this.seq = in.readInt();
        this.divisionCode = in.readString();
        this.isLeaf = in.readInt();
        this.level = in.readInt();
        // The list is created before readList because readList appends into an existing list.
        // After unparcelling, childList is therefore never null, even when the sender's list was.
        this.childList = new ArrayList<>();
        in.readList(this.childList, MsCityInfoBeanVo.class.getClassLoader());
    }

    public static final Creator<MsCityInfoBeanVo> CREATOR = new Creator<MsCityInfoBeanVo>() {
        @Override
        public MsCityInfoBeanVo createFromParcel(Parcel source) {
            return new MsCityInfoBeanVo(source);
        }

        @Override
        public MsCityInfoBeanVo[] newArray(int size) {
            return new MsCityInfoBeanVo[size];
        }
    };

    /**
     * 获取city实体
     */
    public static MsCityInfoBeanVo findCity(List<MsCityInfoBeanVo> list, String name) {
        // The catch swallows everything. A null list or a null name (other than the literal below)
        // throws, is caught, and the method falls through to return null.
        try {
            // For the literal "全部" a new node is built with only the name set, so its codes are
            // null and its ints are 0. It is not an element of the list.
            if ("全部".equals(name)) {
                MsCityInfoBeanVo cityInfoBeanVo = new MsCityInfoBeanVo();
                cityInfoBeanVo.setDivisionName("全部");
                return cityInfoBeanVo;
            }
            // Only the top level is scanned, and children are never searched. The comparison is
            // exact and case-sensitive, and the first match wins when names repeat.
            for (int i = 0; i < list.size(); i++) {
                MsCityInfoBeanVo msCityInfoBeanVo = list.get(i);
                if (name.equals(msCityInfoBeanVo.getDivisionName())) {
                    return msCityInfoBeanVo;
                }
            }
        } catch (Exception e) {
        }
        // Reached when nothing matched or an exception was swallowed.
        return null;
    }
}
