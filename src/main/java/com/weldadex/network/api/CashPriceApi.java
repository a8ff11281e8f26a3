/*
 * Declares two form-encoded POST calls that read a cash account's totals and its bill list, with
 * every field supplied by the caller through a map.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.PriceListVo;
import com.weldadex.network.vo.PriceSumVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each map entry becomes one form field, and Retrofit throws on a null key or value; both replies
 * are parsed as LogisStatusVo.
 */
public interface CashPriceApi {
    /**
     * 现金账号获取账户相关信息
     */
    @FormUrlEncoded
    @POST("waybill/getDriverCashPriceSum")
    Observable<LogisStatusVo<PriceSumVo>> priceSum(@FieldMap Map<String,String> params);


    /**
     * 现金账号获取账单
     */
    @FormUrlEncoded
    @POST("waybill/getDriverCashPriceList")
    Observable<LogisStatusVo<PriceListVo>> priceList(@FieldMap Map<String,String> params);


}
