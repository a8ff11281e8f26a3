/*
 * Unwraps a LogisStatusVo response for RxJava: a success code with non-null data returns the data,
 * and every other outcome throws LogisApiException.
 */
package com.weldadex.network.func;

import com.winspread.base.api.network.Status;

import io.reactivex.functions.Function;

public class LogisStatusFunc<T> implements Function<LogisStatusVo<T>, T> {

    public final static int DATE_IS_NULL = -9999;

    @Override
    public T apply(LogisStatusVo<T> httpResult) {
        if (httpResult != null && httpResult.getCode() == Status.SUCCESS.getCode()) {
            if (httpResult.getData() != null) {
                return httpResult.getData();
            }
            // This branch runs only when the code already equals the success code, so DATE_IS_NULL
            // (-9999) is thrown only when that code is 0; otherwise the response message is used.
            if (httpResult.getCode() == 0) {
                throw new LogisApiException(DATE_IS_NULL);
            } else {
                throw new LogisApiException(httpResult.getMsg());
            }
        } else if (httpResult != null && httpResult.getCode() == Status.TOKEN_Invalid.getCode()) {
            throw new LogisApiException(Status.TOKEN_Invalid.getCode());
        } else {
            if (httpResult != null) {
                throw new LogisApiException(httpResult);
            } else {
                throw new LogisApiException(Status.SYSTEM_ERROR.getCode());
            }
        }

    }
}
