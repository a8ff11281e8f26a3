/*
 * Declares form-encoded POST endpoints for e-signing, face verification and phone authentication
 * of a driver. Each call yields an Observable of LogisStatusVo around the response payload.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AuthPhoneVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.ESignLaunchVo;
import com.weldadex.network.vo.ESignResultVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ESignApi {
    @FormUrlEncoded
    @POST("esign/launchFace")
    Observable<LogisStatusVo<ESignLaunchVo>> esignLaunch(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("driver/auth/check")
    Observable<LogisStatusVo<ESignResultVo>> getESignResult(@Field("driverId") String driverId);

    /**
     * The bizToken value is sent back as a form field together with megliveData and driverId.
     * getBizToken returns the same BizTokenVo type.
     */
    @FormUrlEncoded
    @POST("face/verify")
    Observable<LogisStatusVo<BizTokenVo>> faceVerify(@Field("bizToken") String bizToken,@Field("megliveData") String megliveData,@Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("esign/launchISP")
    Observable<LogisStatusVo<AuthPhoneVo>> getCheckCode(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("esign/launchISPAuth")
    Observable<LogisStatusVo<AuthPhoneVo>> phoneAuth(@FieldMap Map<String,String> option);

    /**
     * The payload is typed Object, so callers can rely only on the LogisStatusVo envelope.
     */
    @FormUrlEncoded
    @POST("auth/authAddNumber")
    Observable<LogisStatusVo<Object>> addFaceNum(@Field("driverId") String driverId);


    @FormUrlEncoded
    @POST("face/token")
    Observable<LogisStatusVo<BizTokenVo>> getBizToken(@Field("realName") String realName,@Field("identityCard") String identityCard,@Field("driverId") String driverId);
}
