/*
 * Declares one form-encoded POST that fetches tax information for a driver id.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.TaxInfoVo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit leaves a null driverId out of the form body.
 */
public interface TaxInfoApi {
    /**
     * 获取税务信息
     */
    @FormUrlEncoded
    @POST("jq/tax/info")
    Observable<LogisStatusVo<TaxInfoVo>> taxInfo( @Field("driverId" ) String driverId);
}
