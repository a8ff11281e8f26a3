/*
 * Declares the vehicle management calls: dictionary lookup, add, update, delete, list, and detail
 * by id or by truck number. It also covers a truck check against an order, driver licence
 * validity, driver search and changing a vehicle's main driver. Every method is a form-encoded
 * POST whose reply is parsed as LogisStatusVo around the named payload type.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.DictVo;
import com.weldadex.network.vo.SearchDriverVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method except checkVehicle takes its whole form as a map, so field names and values come
 * from the caller, and Retrofit throws on a null key or value there. checkVehicle names its two
 * fields, orderId and truckNo, and drops either one when it is null. getDetail and
 * getDetailByTruckNo call different paths but parse into the same VehicleDetailVo.
 */
public interface VehicleApi {
    /**
     * 获取车辆字典
     */
    @FormUrlEncoded
    @POST("dict/getDictByCode")
    Observable<LogisStatusVo<List<DictVo>>> getVehicleTypes(@FieldMap Map<String, String> param);

    /**
     * 新增车辆
     */
    @FormUrlEncoded
    @POST("vehicle/add")
    Observable<LogisStatusVo<String>> addVehicle(@FieldMap Map<String, String> param);
    /**
     * 校验车辆
     */
    @FormUrlEncoded
    @POST("waybill/checkTruck")
    Observable<LogisStatusVo<Object>> checkVehicle(@Field("orderId") String orderId,@Field("truckNo") String truckNo);

    /**
     * 更改车辆
     */
    @FormUrlEncoded
    @POST("vehicle/update")
    Observable<LogisStatusVo<String>> modifyVehicle(@FieldMap Map<String, String> param);

    /**
     * 停用启用车辆
     */
    @FormUrlEncoded
    @POST("vehicle/delete")
    Observable<LogisStatusVo<String>> delVehicle(@FieldMap Map<String, String> param);

    /**
     * 获取列表
     */
    @FormUrlEncoded
    @POST("vehicle/listApp")
    Observable<LogisStatusVo<VehicleVo>> getVehicleList(@FieldMap Map<String, String> param);

    /**
     * 车辆详情
     */
    @FormUrlEncoded
    @POST("vehicle/getDetail")
    Observable<LogisStatusVo<VehicleDetailVo>> getDetail(@FieldMap Map<String, String> param);

    /**
     * 车辆绑定信息
     */
    @FormUrlEncoded
    @POST("ownerVehicle/getVehicleByTruckNo")
    Observable<LogisStatusVo<VehicleDetailVo>> getDetailByTruckNo(@FieldMap Map<String, String> param);

    /**
     * 获取司机驾驶证有效期
     */
    @FormUrlEncoded
    @POST("driver/getDriverLincenseTime")
    Observable<LogisStatusVo<String>> getDriverLincenseTime(@FieldMap Map<String, String> param);


    /**
     * 获取司机列表
     */
    @FormUrlEncoded
    @POST("driver/driverManage/listAll")
    Observable<LogisStatusVo<SearchDriverVo>> getDriverList(@FieldMap Map<String, String> param);


    /**
     * 车辆变更负责人
     */
    @FormUrlEncoded
    @POST("vehicle/updateDriverId")
    Observable<LogisStatusVo<Object>> updateMainDriver(@FieldMap Map<String, String> param);
}
