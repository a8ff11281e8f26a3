/*
 * Declares endpoints for contract checks, settlement info, signing status, and signing with an
 * uploaded file. Most calls are form-encoded, and signWithFile is multipart.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BillConfirmVo;
import com.weldadex.network.vo.SignDetailVo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ContractApi {
    @FormUrlEncoded
    @POST("riRiShunPDF/checkContractSz")
    Observable<LogisStatusVo<Object>> checkContractSZ(@Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("riRiShunBillConfirm/showSettlementInfo")
    Observable<LogisStatusVo<BillConfirmVo>> settleToPdf(@Field("settlementId") String settlementId);

    @FormUrlEncoded
    @POST("riRiShunPDF/downloadContractSz")
    Observable<LogisStatusVo<SignDetailVo>> checkStatus(@FieldMap Map<String, String> options);

    /**
     * Unlike its neighbours, this path has no module prefix, so it resolves directly against the
     * client's base URL.
     */
    @FormUrlEncoded
    @POST("downloadReceiveSignatureRrsCheck")
    Observable<LogisStatusVo<Object>> checkDownloadStatus(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("riRiShunPDF/signContractSz")
    Observable<LogisStatusVo<SignDetailVo>> signSuccess(@FieldMap Map<String, String> options);

    /**
     * Sent as multipart. The RequestBody goes out as the part named settlementId, whatever the
     * parameter is called.
     */
    @Multipart
    @POST("riRiShunBillConfirm/signWithFile")
    Observable<LogisStatusVo<Object>> signWithFile(@Part MultipartBody.Part file, @Part("settlementId") RequestBody studentId);

}
