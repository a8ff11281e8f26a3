/*
 * Declares form-encoded POST endpoints for e-signing, face verification and phone authentication
 * of a driver. Each call yields a z of LogisStatusVo around the response payload.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AuthPhoneVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.ESignLaunchVo;
import com.weldadex.network.vo.ESignResultVo;

import io.reactivex.z;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ESignApi {
    @FormUrlEncoded
    @POST("esign/launchFace")
    z<LogisStatusVo<ESignLaunchVo>> esignLaunch(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("driver/auth/check")
    z<LogisStatusVo<ESignResultVo>> getESignResult(@Field("driverId") String driverId);

    /**
     * The bizToken value is sent back as a form field together with megliveData and driverId.
     * getBizToken returns the same BizTokenVo type.
     */
    @FormUrlEncoded
    @POST("face/verify")
    z<LogisStatusVo<BizTokenVo>> faceVerify(@Field("bizToken") String bizToken,@Field("megliveData") String megliveData,@Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("esign/launchISP")
    z<LogisStatusVo<AuthPhoneVo>> getCheckCode(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("esign/launchISPAuth")
    z<LogisStatusVo<AuthPhoneVo>> phoneAuth(@FieldMap Map<String,String> option);

    /**
     * The payload is typed Object, so callers can rely only on the LogisStatusVo envelope.
     */
    @FormUrlEncoded
    @POST("auth/authAddNumber")
    z<LogisStatusVo<Object>> addFaceNum(@Field("driverId") String driverId);


    @FormUrlEncoded
    @POST("face/token")
    z<LogisStatusVo<BizTokenVo>> getBizToken(@Field("realName") String realName,@Field("identityCard") String identityCard,@Field("driverId") String driverId);
}
