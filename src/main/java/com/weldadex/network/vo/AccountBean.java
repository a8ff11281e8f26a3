/*
 * Holds five account strings: id, login name, mobile, real name and user logo. Besides the empty
 * and full constructors, it can travel through a Parcel. writeToParcel writes the five fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account part of the login reply. Parcelable, because LoginVo writes it with writeParcelable, and
 * a greenDAO entity stored by AccountBeanDao under the key accountId.
 */
public class AccountBean implements Parcelable {

    private String accountId;
    private String loginName;
    private String mobile;
    private String realName;
    private String userLogo;

    public AccountBean() {
    }

    /**
     * Used by AccountBeanDao.readEntity.
     */
    public AccountBean(String accountId, String loginName, String mobile, String realName, String userLogo) {
        this.accountId = accountId;
        this.loginName = loginName;
        this.mobile = mobile;
        this.realName = realName;
        this.userLogo = userLogo;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this order must match AccountBean(Parcel); swapping
        // two lines here would, for example, put the mobile into loginName on the reading side.
        dest.writeString(this.accountId);
        dest.writeString(this.loginName);
        dest.writeString(this.mobile);
        dest.writeString(this.realName);
        dest.writeString(this.userLogo);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a field written as null comes back
     * as null.
     */
    protected AccountBean(Parcel in) {
        this.accountId = in.readString();
        this.loginName = in.readString();
        this.mobile = in.readString();
        this.realName = in.readString();
        this.userLogo = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the object. newArray only
     * allocates an array of the given size whose slots are null.
     */
    public static final Parcelable.Creator<AccountBean> CREATOR = new Parcelable.Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel source) {
            return new AccountBean(source);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };
}
