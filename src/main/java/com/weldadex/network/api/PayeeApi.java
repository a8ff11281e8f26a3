/*
 * Declares the payee (收款人) endpoints: the payee lists, adding, deleting and defaulting a payee,
 * the identity-card check, bank cards and their verification, the payee's account status and SMS
 * codes, payee signing and the signed agreement. Every call is a form-encoded POST; the calls that
 * take a map send every entry as a form field (callers put one JSON string under "json").
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankVerifyVo;
import com.weldadex.network.vo.CheckAcctStatusVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignPayeeVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayeeApi {

    @FormUrlEncoded
    @POST("payee/getPayeeList")
    Observable<LogisStatusVo<ArrayList<PayeeVo>>> getPayeeList(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/getPayeeAgreementList")
    Observable<LogisStatusVo<ArrayList<PayeeVo>>> getPayeeAgreementList(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/delPayee")
    Observable<LogisStatusVo<String>> delPayee(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/setDefaultPayee")
    Observable<LogisStatusVo<String>> setDefaultPayee(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/checkIdCard")
    Observable<LogisStatusVo<String>> checkIdCard(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/addPayee")
    Observable<LogisStatusVo<AddPayeeVo>> addPayee(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/addBank")
    Observable<LogisStatusVo<String>> addBank(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/bankVerify")
    Observable<LogisStatusVo<BankVerifyVo>> bankVerify(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/getPayeeInfoByID")
    Observable<LogisStatusVo<PayeeInfo>> getPayeeInfoByID(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/removeBankCard")
    Observable<LogisStatusVo<String>> removeBankCard(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("payee/checkAcctStatus")
    Observable<LogisStatusVo<CheckAcctStatusVo>> checkAcctStatus(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("payee/checkSendMsg")
    Observable<LogisStatusVo<String>> checkSendMsg(@Field("userName") String userName, @Field("ruleCode") String ruleCode);

    @FormUrlEncoded
    @POST("payee/signPayee")
    Observable<LogisStatusVo<SignPayeeVo>> signPayee(@Field("payeeId") String payeeId, @Field("payeeName") String payeeName,
                                                     @Field("idCard") String idCard);

    /**
     * The payload is the path of the signed agreement (an image or PDF) on the picture server.
     */
    @FormUrlEncoded
    @POST("payee/getPayeeAgreementPdf")
    Observable<LogisStatusVo<String>> getPayeeAgreementPdf(@Field("driverId") String driverId, @Field("applyId") String applyId);

    @FormUrlEncoded
    @POST("payee/addPaySendSmsCode")
    Observable<LogisStatusVo<String>> addPaySendSmsCode(@Field("mobile") String mobile);
}
