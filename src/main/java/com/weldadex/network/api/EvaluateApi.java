/*
 * Declares one form-encoded POST that sends every entry of options as a field and yields an
 * EvaluateVo.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.EvaluateVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EvaluateApi {

    @FormUrlEncoded
    @POST("driver/driverManage/driverEvaluateGet")
    Observable<LogisStatusVo<EvaluateVo>> evaluateGet(@FieldMap Map<String,String> options);
}
