/*
 * Declares one form-encoded POST listing vehicles, with every entry of options sent as a field.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.VehicleVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VehicleApi2 {

    @FormUrlEncoded
    @POST("vehicle/listAppRRS")
    Observable<LogisStatusVo<VehicleVo>> getVehicleList(@FieldMap Map<String, String> options);
}
