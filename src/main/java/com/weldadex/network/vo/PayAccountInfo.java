/*
 * Holds three string values, balance, income and pay, for one account; each field starts null and
 * changes only through its setter, with no parsing or checks.
 */
package com.weldadex.network.vo;

public class PayAccountInfo {
    private String balance;
    private String income;
    private String pay;

    public String getBalance() {
        return balance;
    }

    public String getIncome() {
        return income;
    }

    public String getPay() {
        return pay;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
