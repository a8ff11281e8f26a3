/*
 * Declares form-encoded POST endpoints for trailers: two list calls, detail lookups by map and by
 * trailer number, and add, update, delete and update-trailer actions. Every call sends its option
 * map entries as form fields and yields an Observable of LogisStatusVo.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.HandCarVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HandCarApi {
    @FormUrlEncoded
    @POST("trailer/listApp")
    Observable<LogisStatusVo<HandCarVo>> getHandCarList(@FieldMap Map<String,String> option);


    /**
     * Yields the same HandCarVo type as getHandCarList, but from the ownerTrailer module.
     */
    @FormUrlEncoded
    @POST("ownerTrailer/getTrailerListByDriverId")
    Observable<LogisStatusVo<HandCarVo>> getHandCarListByDriver(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("trailer/getDetail")
    Observable<LogisStatusVo<HandCarDetailVo>> getDetail(@FieldMap Map<String,String> option);

    /**
     * Shares HandCarDetailVo with getDetail, so both lookups can feed the same detail handling.
     */
    @FormUrlEncoded
    @POST("ownerTrailer/getTrailerByTrailerNo")
    Observable<LogisStatusVo<HandCarDetailVo>> getDetailByTruckNo(@FieldMap Map<String,String> option);


    @FormUrlEncoded
    @POST("trailer/add")
    Observable<LogisStatusVo<String>> addHandCar(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("trailer/update")
    Observable<LogisStatusVo<String>> modifyHandCar(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("trailer/deleteDriver")
    Observable<LogisStatusVo<String>> deleteHandCar(@FieldMap Map<String,String> option);

    /**
     * Posts under vehicle/ rather than trailer/, and its payload is typed Object.
     */
    @FormUrlEncoded
    @POST("vehicle/updateTrailer2")
    Observable<LogisStatusVo<Object>> updateTrailer2(@FieldMap Map<String,String> option);

}
