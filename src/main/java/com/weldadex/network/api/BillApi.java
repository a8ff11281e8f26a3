/*
 * Declares endpoints to list signed and unsigned bills and to sign one bill by settlementId.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BillManageVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BillApi {
    @POST("riRiShunBillConfirm/isSignList")
    Observable<LogisStatusVo<List<BillManageVo>>> getBills();
    @POST("riRiShunBillConfirm/notSignList")
    Observable<LogisStatusVo<List<BillManageVo>>> getBillsNo();

    @FormUrlEncoded
    @POST("riRiShunBillConfirm/sign")
    Observable<LogisStatusVo<String>> toSignBill(@Field("settlementId") String settlementId);
}
