package com.weldadex.network.vo;

import java.math.BigDecimal;

/**
 * Sum of the driver's cash income over the chosen period.
 */
public class PriceSumVo {

    private BigDecimal sum;

    public BigDecimal getSum() {
        return sum;
    }
}
