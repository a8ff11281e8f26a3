/*
 * Unwraps a VerifycationStatusVo by returning its repData, without looking at repCode, error or
 * success.
 */
package com.weldadex.network.func;

import io.reactivex.functions.Function;

public class VerifycationStatusFunc<T> implements Function<VerifycationStatusVo<T>, T> {

    public final static int DATE_IS_NULL = -9999;

    @Override
    public T apply(VerifycationStatusVo<T> httpResult) {
        return httpResult.getRepData();
    }
}
