/*
 * Holds the strings for one agreement between two parties, along with a mobile, an identity card
 * and a truck number, with its date split into separate year, month and day parts.
 */
package com.weldadex.network.vo;

public class TransAgreementVo {
    /**
     * The date parts are independent strings with no check that they are numeric or form a valid
     * date; any code joining them chooses the order and format, and an unset part is null.
     */
    private String day;
    private String idCard;
    private String mobile;
    private String month;
    private String partyA;
    private String partyB;
    private String truckNo;
    private String year;

    public String getDay() {
        return day;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMonth() {
        return month;
    }

    public String getPartyA() {
        return partyA;
    }

    public String getPartyB() {
        return partyB;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getYear() {
        return year;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
