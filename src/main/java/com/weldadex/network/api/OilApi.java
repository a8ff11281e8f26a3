/*
 * Declares the fuel-related server calls: brand and station lists, station detail, balance, H5
 * page links, fuel order creation, payment, detail and listing, price reduction lookup and a quick
 * shop link. Retrofit builds the implementation, and each call yields its parsed reply through the
 * returned RxJava Observable.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.OilBrandVo;
import com.weldadex.network.vo.OilListVo;
import com.weldadex.network.vo.OilOrderDetailVo;
import com.weldadex.network.vo.OilOrderListVo;
import com.weldadex.network.vo.OilPayEntity;
import com.weldadex.network.vo.OilSelEntity;
import com.weldadex.network.vo.OilSelectListVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.PriceAomuntEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Reply types are not uniform. getOilBrandList, getOilList, orderPay and getPriceAomunt parse the
 * whole body into their own types, while the rest expect the LogisStatusVo wrapper. getOilList and
 * getPriceAomunt are POSTs that put their map in the URL query string with encoded set to true, so
 * Retrofit does not percent-encode those values and callers must pass them already encoded.
 * getOilStationInfo is the only GET.
 */
public interface OilApi {
    /**
     * 获取油品品牌列表
     */
    @FormUrlEncoded
    @POST("gas/gasBrand")
    Observable<OilBrandVo> getOilBrandList(@Field("token") String token);

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("cemOil/getCemToken")
    Observable<LogisStatusVo<String>> getCarShopHtml5(@Field("mobileid") String mobileid);

    /**
     * 获取余额
     */
    @FormUrlEncoded
    @POST("cemOil/getOilBalance")
    Observable<LogisStatusVo<BalanceVo>> getBalance(@Field("driverId") String driverId,@Field("mobileid") String mobileid);

    /**
     * 获取加油站列表
     */
    @FormUrlEncoded
    @POST("gas/OilProductZone")
    Observable<LogisStatusVo<OilListVo>> getOilStations(@Field("pageNo") String pageNo,@Field("pageSize") String pageSize);
    /**
     * 获取加油站筛选列表
     */
    @POST("gas/list")
    Observable<OilSelectListVo> getOilList(@QueryMap(encoded = true) Map<String, String> param);
    /**
     * 获取加油站详情
     */
    @GET("gas/info")
    Observable<LogisStatusVo<List<OilStationInfo>>> getOilStationInfo(@Query("driverPhone") String driverPhone, @Query("gasId")String gasId);


    /**
     * 获取h5链接
     */
    @FormUrlEncoded
    @POST("cemOil/getH5Url")
    Observable<LogisStatusVo<String>> getOilHtml5(@Field("mobileid") String mobile_id);

    /**
     * 创建加油订单
     */
    @FormUrlEncoded
    @POST("group/createOrderOil")
    Observable<LogisStatusVo<OilSelEntity>> createOrder(@FieldMap Map<String, String> param);

    /**
     * 加油订单支付
     */
    @FormUrlEncoded
    @POST("group/payOilPrice")
    Observable<OilPayEntity> orderPay(@Field("orderNo") String userMobile);

    /**
     * Sends the value passed as userMobile in the orderNo form field, the same way orderPay does,
     * and reads the order detail inside LogisStatusVo.
     */
    @FormUrlEncoded
    @POST("gas/orderInfo")
    Observable<LogisStatusVo<OilOrderDetailVo>> getOrderDetail(@Field("orderNo") String userMobile);

    /**
     * Page number and page size travel as strings, so the caller formats them; createUserId goes
     * along as a third form field.
     */
    @FormUrlEncoded
    @POST("group/orderOilList")
    Observable<LogisStatusVo<OilOrderListVo>> getOrderList(@Field("pageNo") String pageNo,@Field("pageSize") String pageSize,@Field("createUserId") String createUserId);
    /**
     * 获取降价金额
     */
    @POST("group/queryDepreciateAmount")
    Observable<PriceAomuntEntity> getPriceAomunt(@QueryMap(encoded = true) Map<String, String> param);
    /**
     * 获取h5快捷商城链接
     */
    @POST("accountExtend/getRrsScURI")
    Observable<LogisStatusVo<String>> quickShopUrl();
}
