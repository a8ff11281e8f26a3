/*
 * Models a node in a tree of coded, named entries whose children are the same type, and lets whole
 * trees pass through an Android Parcel. writeToParcel and the Parcel constructor must handle
 * fields in the same order, and children are written and read recursively through CREATOR.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市集合bean
 */

public class CityInfoBeanVo implements Parcelable {
    private String code;
    private String name;
    private ArrayList<CityInfoBeanVo> children;

    public CityInfoBeanVo() {
    }

    /**
     * If value is the literal "全部", returns a new node with only the name set. Otherwise it scans
     * one level of list and returns the first entry whose name equals value, so for [A, B] and "B"
     * it returns the entry at index 1. A null list, a null value or no match all give null; the
     * first two reach null through the caught exception.
     */
    public static CityInfoBeanVo findCity(List<CityInfoBeanVo> list, String value) {
        try {
            if ("全部".equals(value)) {
                CityInfoBeanVo cityInfoBeanVo = new CityInfoBeanVo();
                cityInfoBeanVo.setName("全部");
                return cityInfoBeanVo;
            }
            for (int i = 0; i < list.size(); i++) {
                CityInfoBeanVo cityInfo = list.get(i);
                if (value.equals(cityInfo.getName()))
                    return cityInfo;
            }
        } catch (Exception e) {

        }
        return null;
    }

    public ArrayList<CityInfoBeanVo> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        // Yields "" for a null name, so findCity with value "" matches an entry whose name was
        // never set.
        return name == null ? "" : name;
    }

    public void setChildren(ArrayList<CityInfoBeanVo> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CityInfoBeanVo{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", children=" + children +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeTypedList(this.children);
    }

    protected CityInfoBeanVo(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.children = in.createTypedArrayList(CREATOR);
    }

    public static final Parcelable.Creator<CityInfoBeanVo> CREATOR = new Parcelable.Creator<CityInfoBeanVo>() {
        @Override
        public CityInfoBeanVo createFromParcel(Parcel source) {
            return new CityInfoBeanVo(source);
        }

        @Override
        public CityInfoBeanVo[] newArray(int size) {
            return new CityInfoBeanVo[size];
        }
    };
}
