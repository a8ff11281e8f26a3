/*
 * Declares form-encoded POST endpoints for waybills: a list and its detail, load/unload reports
 * and their updates, unload lookup, dispatch, QR-code callback, center info, driver evaluation,
 * and the transport protocol. Each call yields an Observable of LogisStatusVo, and the calls that take a map
 * send every entry as a form field.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.CenterInfoVo;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.TransAgreementVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WaybillApi2 {

    @FormUrlEncoded
    @POST("riRiShunWaybill/getWaybillListSZT")
    Observable<LogisStatusVo<HaierOrderListVo>> getRiOrderList(@FieldMap Map<String, String> option);

    @FormUrlEncoded
    @POST("riRiShunWaybill/getWaybill")
    Observable<LogisStatusVo<HaierOrderListDetailVo>> getRiOrderDetail(@Field("waybillId") String waybillId);

    /**
     * Returns only a String payload, so callers learn the outcome from the envelope rather than an
     * updated waybill.
     */
    @FormUrlEncoded
    @POST("riRiShunWaybill/waybillLoadOrUnload")
    Observable<LogisStatusVo<String>> riloadOrUnload(@FieldMap Map<String, String> option);


    /**
     * Posts to a different path from riloadOrUnload but with the same map-of-fields shape.
     */
    @FormUrlEncoded
    @POST("riRiShunWaybill/updateWaybillLoadOrUnload")
    Observable<LogisStatusVo<String>> wayBillModify(@FieldMap Map<String, String> option);


    /**
     * This path and dispatch sit under waybill/ rather than riRiShunWaybill/.
     */
    @FormUrlEncoded
    @POST("waybill/getUnloadWaybill")
    Observable<LogisStatusVo<String>> getUnloadBill(@Field("waybillId") String waybillId);


    @FormUrlEncoded
    @POST("waybill/dispatchWaybill")
    Observable<LogisStatusVo<String>> recOrder(@FieldMap Map<String, String> options);

    /**
     * The callback answers with a full OrderDetailVo, the same type as GoodsApi.getOrderDetail.
     */
    @FormUrlEncoded
    @POST("QRCode/callback")
    Observable<LogisStatusVo<OrderDetailVo>> getRecOrderDetail(@FieldMap Map<String, String> option);

    @FormUrlEncoded
    @POST("riRiShunWaybill/getCenterInfoByWaybillId")
    Observable<LogisStatusVo<CenterInfoVo>> getCenterInfo(@Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST("evaluate/driverEvaluate")
    Observable<LogisStatusVo<String>> evaluate(@FieldMap Map<String,String> options);

    /**
     * The options map becomes form fields, and the reply is parsed as a TransAgreementVo.
     */
    @FormUrlEncoded
    @POST("waybill/protocol")
    Observable<LogisStatusVo<TransAgreementVo>> getTransAgreement(@FieldMap Map<String,String> options);
}
