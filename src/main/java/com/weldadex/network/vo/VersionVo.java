/*
 * Holds one app-version record as a mutable bean and produces a readable dump of all its fields
 * through toString.
 */
package com.weldadex.network.vo;

public class VersionVo {

    private String id;
    private String versionName;
    /**
     * versionCode is an int, so callers can compare it numerically, and an unset value reads as 0.
     * versionName and the other fields stay as strings.
     */
    private int versionCode;
    /**
     * isCoerce is text, not boolean, so callers compare its string value and must allow for null.
     */
    private String isCoerce;
    private String createTime;
    private String describe;
    private String appUrl;
    private String appType;

    public String getAppType() {
        return appType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getIsCoerce() {
        return isCoerce;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCoerce(String isCoerce) {
        this.isCoerce = isCoerce;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order. String fields appear in single quotes, and
        // a null one prints as 'null'. versionCode prints without quotes, for example
        // versionCode=0 if it was never set.
        return "VersionVo{" +
                "id='" + id + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", isCoerce='" + isCoerce + '\'' +
                ", createTime='" + createTime + '\'' +
                ", describe='" + describe + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appType='" + appType + '\'' +
                '}';
    }
}
