/*
 * Holds two balance values as strings with plain getters and setters; any parsing into numbers or
 * formatting is left to callers.
 */
package com.weldadex.network.vo;

public class BalanceVo {

    private String balanceLNG;
    private String balanceOil;

    public String getBalanceLNG() {
        return balanceLNG;
    }

    public String getBalanceOil() {
        return balanceOil;
    }

    public void setBalanceLNG(String balanceLNG) {
        this.balanceLNG = balanceLNG;
    }

    public void setBalanceOil(String balanceOil) {
        this.balanceOil = balanceOil;
    }
}
