/*
 * Declares form-encoded POST endpoints for prepaid settlement advances: two paged lists, detail,
 * save, cancel, and prepayment detail. Each call yields an Observable of LogisStatusVo typed by the expected
 * payload.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AdvanceApplyEntity;
import com.weldadex.network.vo.AdvanceEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdvanceApi {


    /**
     * Page values go out as strings, so the caller formats the numbers itself, for example "1" and
     * "20".
     */
    @FormUrlEncoded
    @POST("wlFcSettlementPrepaid/applicationList")
    Observable<LogisStatusVo<AdvanceEntity>> getAdvanceList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("wlFcSettlementPrepaid/appliedList")
    Observable<LogisStatusVo<AdvanceEntity>> getAdvanceList_apply(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);


    @FormUrlEncoded
    @POST("wlFcSettlementPrepaid/applicationDetails")
    Observable<LogisStatusVo<AdvanceApplyEntity>> getAdvancet_detail(@Field("id") String id);


    /**
     * Every entry of option becomes a form field, so the keys must match the server's field names.
     */
    @FormUrlEncoded
    @POST("wlFcSettlementPrepaid/save")
    Observable<LogisStatusVo<AdvanceApplyEntity>> getAdvancet_toapply(@FieldMap Map<String,String> option);

    @FormUrlEncoded
    @POST("wlFcSettlementPrepaid/applicationCanceled")
    Observable<LogisStatusVo<AdvanceApplyEntity>> getAdvancet_cancel(@Field("id") String id);

    /**
     * This call is keyed by settlementId, whereas the detail and cancel calls take id.
     */
    @FormUrlEncoded
    @POST("wlFcSettlementPrepaid/prepaymentDetails")
    Observable<LogisStatusVo<AdvanceApplyEntity>> getAdvancet_apply(@Field("settlementId") String settlementId);
}
