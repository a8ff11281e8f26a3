/*
 * Holds a user id string and two status codes through plain accessors, with no logic.
 */
package com.weldadex.network.vo;

public class CheckAcctStatusVo {

    private String merchantUserId;
    /**
     * Both status codes are boxed Integers and can be null. Unboxing either one into an int while
     * it is null throws NullPointerException.
     */
    private Integer jzBindBankcardStatus;
    private Integer acctStatus;

    public Integer getAcctStatus() {
        return acctStatus;
    }

    public Integer getJzBindBankcardStatus() {
        return jzBindBankcardStatus;
    }

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public void setAcctStatus(Integer acctStatus) {
        this.acctStatus = acctStatus;
    }

    public void setJzBindBankcardStatus(Integer jzBindBankcardStatus) {
        this.jzBindBankcardStatus = jzBindBankcardStatus;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }
}
