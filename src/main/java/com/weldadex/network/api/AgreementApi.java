/*
 * Declares two form-encoded POSTs, a check and a sign, both keyed by driverId.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AgreementApi {

    /**
     * Both paths have no module prefix, and both payloads are typed Object.
     */
    @FormUrlEncoded
    @POST("checkRrsAgreement")
    Observable<LogisStatusVo<Object>> checkStatus(@Field("driverId") String driverId);


    @FormUrlEncoded
    @POST("driverSignatureRrsAgreement")
    Observable<LogisStatusVo<Object>> signAgreement(@Field("driverId") String driverId);
}
