/*
 * Declares form-encoded POST endpoints that upload a location point, fetch a stored path as a
 * list, and fetch a newer map result. Each call sends every options entry as a form field.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LocationVo;
import com.weldadex.network.vo.ZJXLNewLocationVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MapApi {
    /**
     * The upload reports back only a String payload inside LogisStatusVo.
     */
    @FormUrlEncoded
    @POST("map/addMapPath")
    Observable<LogisStatusVo<String>> uploadLocation(@FieldMap Map<String,String> options);

    @FormUrlEncoded
    @POST("map/findMapPath")
    Observable<LogisStatusVo<List<LocationVo>>> getLocation(@FieldMap Map<String,String> options);

    @FormUrlEncoded
    @POST("map/newFindMap")
    Observable<LogisStatusVo<ZJXLNewLocationVo>> getZjxlMap(@FieldMap Map<String,String> options);
}
