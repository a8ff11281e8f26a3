/*
 * Declares form-encoded POST endpoints for the goods hall list, goods and order detail, the
 * waiting dispatch amount, and bidding. Each call yields an Observable of LogisStatusVo around its payload.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoodsApi {
    @FormUrlEncoded
    @POST("wlGoods/getGoodsHallList")
    Observable<LogisStatusVo<GoodVo>> getGoodsList(@FieldMap Map<String, String> options);

    /**
     * Same signature and payload as getGoodsList, but posted to the v2 path.
     */
    @FormUrlEncoded
    @POST("wlGoods/v2/getGoodsHallList")
    Observable<LogisStatusVo<GoodVo>> getGoodsList2(@FieldMap Map<String, String> options);

    /**
     * The detail payload uses GoodVo.ListBean, the same type as a single list item.
     */
    @FormUrlEncoded
    @POST("wlGoods/getGoodsById")
    Observable<LogisStatusVo<GoodVo.ListBean>> getGoodsDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("wlGoods/getWaitDispatchAmount")
    Observable<LogisStatusVo<String>> getWaitDispatchAmount(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("wlOrder/getOrderById")
    Observable<LogisStatusVo<OrderDetailVo>> getOrderDetail(@Field("id") String id);

    /**
     * This one is posted under waybill/v2 rather than wlGoods.
     */
    @FormUrlEncoded
    @POST("waybill/v2/addBiddingPrice")
    Observable<LogisStatusVo<String>> bindPrice(@FieldMap Map<String, String> options);
}
