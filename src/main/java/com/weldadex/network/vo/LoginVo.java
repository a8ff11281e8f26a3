/*
 * Holds an account object, company and menus text, a token, a driver object and an int pwdOverdue.
 * It can travel through a Parcel, where writeToParcel and the Parcel constructor share one
 * six-value order. It is also the entity stored by LoginVoDao, which persists only the four plain
 * fields.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginVo implements Parcelable {

    private AccountBean account;
    private String company;
    private String menus;
    private String token;
    private DriverBean driver;
    private int pwdOverdue;

    public AccountBean getAccount() {
        return account;
    }

    public String getCompany() {
        return company;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public String getMenus() {
        return menus;
    }

    public int getPwdOverdue() {
        return pwdOverdue;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public void setPwdOverdue(int pwdOverdue) {
        this.pwdOverdue = pwdOverdue;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the object's class so that readParcelable can recreate it; a
        // null account or driver is written as null and read back as null.
        parcel.writeParcelable(this.account, i);
        parcel.writeString(this.company);
        parcel.writeString(this.menus);
        parcel.writeString(this.token);
        parcel.writeParcelable(this.driver, i);
        parcel.writeInt(this.pwdOverdue);
    }

    /**
     * Reads the six values in the same order writeToParcel writes them. The class loaders of
     * AccountBean and DriverBean are passed so that readParcelable can find those classes.
     */
    protected LoginVo(Parcel in) {
        this.account = in.readParcelable(AccountBean.class.getClassLoader());
        this.company = in.readString();
        this.menus = in.readString();
        this.token = in.readString();
        this.driver = in.readParcelable(DriverBean.class.getClassLoader());
        this.pwdOverdue = in.readInt();
    }

    public static final Creator<LoginVo> CREATOR = new Creator<LoginVo>() {
        @Override
        public LoginVo createFromParcel(Parcel source) {
            return new LoginVo(source);
        }

        @Override
        public LoginVo[] newArray(int size) {
            return new LoginVo[size];
        }
    };

    /**
     * Leaves every object field null and pwdOverdue 0.
     */
    public LoginVo() {
    }

    /**
     * Leaves account and driver null. LoginVoDao's readEntity builds rows through this
     * constructor, because the table stores only these four values.
     */
    public LoginVo(String company, String menus, String token, int pwdOverdue) {
        this.company = company;
        this.menus = menus;
        this.token = token;
        this.pwdOverdue = pwdOverdue;
    }

}
