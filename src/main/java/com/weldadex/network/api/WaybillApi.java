/*
 * Declares the driver app's waybill calls: order detail, sign-in and sign-out, bidding, order
 * taking, transport agreement, overload check, lists and settlement. It also covers contract
 * signing and preview, insurance links, evaluation, and cancel and edit. Every method is a
 * form-encoded POST. All replies except one are parsed as LogisStatusVo around a payload.
 * singleSignShow returns the raw OkHttp ResponseBody, which no converter consumes, so the caller
 * must read it and close it.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.BatchResultVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.OverloadVo;
import com.weldadex.network.vo.SignDetailVo;
import com.weldadex.network.vo.TransAgreementVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Argument names do not always match the field sent: checkZcWaybill sends its driverId argument as
 * waybillId. The int type arguments of checkZcWaybill and getLoadWaybill appear as their decimal
 * text in the form body. getWaybillListDetail sends ids as one field, so any joining of several
 * ids happens before the call. Several pairs take the same parameters and differ only by path, so
 * choosing the method chooses the server handler. These include getOrderDetail and
 * getBiddingOrderDetail, loadOrUnload and loadOrUnloadSt, sign and signSub, and signWithParam and
 * signWithParamSub.
 */
public interface WaybillApi {
    /**
     * 送货单信息
     */
    @FormUrlEncoded
    @POST("waybill/getWaybillById")
    Observable<LogisStatusVo<OrderListDetailVo>> getOrderDetail(@Field("id") String orderId,@Field("flag") String flag);

    /**
     * 送货单信息 - 竞价
     */
    @FormUrlEncoded
    @POST("offerGoods/waybillInfo")
    Observable<LogisStatusVo<OrderListDetailVo>> getBiddingOrderDetail(@Field("id") String orderId,@Field("flag") String flag);

    /**
     * 签到/签退
     */
    @FormUrlEncoded
    @POST("waybill/waybillLoadOrUnload")
    Observable<LogisStatusVo<LoadResultVo>> loadOrUnload(@FieldMap Map<String, String> param);

    /**
     * 签到/签退 - St
     */
    @FormUrlEncoded
    @POST("waybill/waybillLoadOrUnloadSt")
    Observable<LogisStatusVo<LoadResultVo>> loadOrUnloadSt(@FieldMap Map<String, String> param);

    /**
     * 竞价报价
     */
    @FormUrlEncoded
    @POST("waybill/addBiddingPrice")
    Observable<LogisStatusVo<String>> bidding(@FieldMap Map<String, String> param);

    /**
     * 接单
     */
    @FormUrlEncoded
    @POST("QRCode/callback")
    Observable<LogisStatusVo<OrderDetailVo>> getRecOrderDetail(@FieldMap Map<String, String> param);

    /**
     * 获取运输协议
     */
    @FormUrlEncoded
    @POST("waybill/protocol")
    Observable<LogisStatusVo<TransAgreementVo>> getTransAgreement(@FieldMap Map<String, String> param);

    /**
     * 判断车辆是否可以装货
     */
    @FormUrlEncoded
    @POST("waybill/overloadVerification")
    Observable<LogisStatusVo<OverloadVo>> overloadVerification(@Field("truckId") String truckId,@Field("loadingAmount") String loadingAmount);
    /**
     * 自动签到/签退
     */
    @FormUrlEncoded
    @POST("waybill/waybillLoadOrUnloadNoParams")
    Observable<LogisStatusVo<String>> autoLoadOrUpload(@FieldMap Map<String, String> param);

    /**
     * 获取运单列表
     */
    @FormUrlEncoded
    @POST("waybill/getTruckWaybillList")
    Observable<LogisStatusVo<OrderListVo>> getOrderList(@FieldMap Map<String, String> param);

    /**
     * 派单接单
     */
    @FormUrlEncoded
    @POST("waybill/dispatchWaybill")
    Observable<LogisStatusVo<OrderListDetailVo>> recOrder(@FieldMap Map<String, String> param);

    /**
     * 批量装卸货
     */
    @FormUrlEncoded
    @POST("waybill/batchZcWaybillLoadOrUnload")
    Observable<LogisStatusVo<List<BatchResultVo>>> batchZcWaybill(@FieldMap Map<String, String> param);

    /**
     * 卸货时获取卸货码
     */
    @FormUrlEncoded
    @POST("waybill/getUnloadWaybill")
    Observable<LogisStatusVo<String>> getUnloadBill( @Field("waybillId") String waybillId);

    /**
     * 校验司机签约或保险状态
     */
    @FormUrlEncoded
    @POST("waybill/checkDriverSignOrInsurance")
    Observable<LogisStatusVo<String>> checkCondition(@FieldMap Map<String, String> param);

    /**
     * 获取保险/意外险信息
     */
    @FormUrlEncoded
    @POST("qzg/getUrl")
    Observable<LogisStatusVo<String>> getInsurance(@Field("waybillId") String waybillId);

    /**
     * 司机评价
     */
    @FormUrlEncoded
    @POST("evaluate/driverEvaluate")
    Observable<LogisStatusVo<String>> evaluate(@FieldMap Map<String, String> param);

    /**
     * 获取结算列表
     */
    @FormUrlEncoded
    @POST("waybill/getSettlementList")
    Observable<LogisStatusVo<OrderListVo>> getSettleList(@FieldMap Map<String, String> param);

    /**
     * 获取单据详情、以及签约信息
     */
    @FormUrlEncoded
    @POST("pdf/waybillSign")
    Observable<LogisStatusVo<SignDetailVo>> singleSign(@Field("waybillId") String waybillId);

    /**
     * 获取是否签约
     */
    @FormUrlEncoded
    @POST("pdf/waybillSignCheck")
    Observable<LogisStatusVo<Object>> singleSignCheck(@Field("waybillId") String waybillId);

    /**
     * 获取预览
     */
    @FormUrlEncoded
    @POST("pdf/waybillSignShow")
    Observable<ResponseBody> singleSignShow(@Field("waybillId") String waybillId);

    /**
     * 获取多个单据详情
     */
    @FormUrlEncoded
    @POST("waybill/getWaybills")
    Observable<LogisStatusVo<OrderListVo>> getWaybillListDetail(@Field("ids") String ids);

    /**
     * 运营模式下司机的合同详情信息
     */
    @FormUrlEncoded
    @POST("driverSignPdfDetailsSz")
    Observable<LogisStatusVo<SignDetailVo>> getSignDetails(@Field("driverId") String driverId);

    /**
     * 校验运单信息
     */
    @FormUrlEncoded
    @POST("waybill/checkZcWaybill")
    Observable<LogisStatusVo<List<OrderListVo.ListBean>>> checkZcWaybill(@Field("waybillId") String driverId, @Field("type") int type);

    /**
     * 运营模式下司机签约--根据传入信息
     */
    @FormUrlEncoded
    @POST("driverSignatureSz")
    Observable<LogisStatusVo<SignDetailVo>> signWithParam(@Field("driverId") String driverId,@Field("driverName") String driverName,@Field("driverIdCard") String driverIdCard);
    /**
     * 运营模式下司机签约
     */
    @FormUrlEncoded
    @POST("driverSignPdfSz")
    Observable<LogisStatusVo<SignDetailVo>> sign(@Field("driverId") String driverId);
    /**
     * 查询司机是否存在运单
     */
    @FormUrlEncoded
    @POST("waybill/isExistWaybill")
    Observable<LogisStatusVo<OrderListDetailVo>> getLoadWaybill(@Field("driverId") String driverId, @Field("type") int type);

    /**
     * 获取司机自动打卡的运单
     */
    @FormUrlEncoded
    @POST("waybill/getDriverAutomaticClockingWaybill")
    Observable<LogisStatusVo<OrderListDetailVo>> getAutoWaybill(@Field("driverId") String driverId);

    /**
     * 司机绑定 - 跳转到小程序
     */
    @FormUrlEncoded
    @POST("jq/wx/sign")
    Observable<LogisStatusVo<WxUrlVo>> toWXMinProgram(@Field("driverId") String driverId);



    /**
     * 司机绑定 - 跳转到小程序 -- check
     */
    @FormUrlEncoded
    @POST("jq/driver/check")
    Observable<LogisStatusVo<Object>> toWXMinProgramCheck(@Field("driverId") String driverId );

    /**
     * 运单作废和取消
     */
    @FormUrlEncoded
    @POST("waybill/editWaybillStatus")
    Observable<LogisStatusVo<String>> wayBillCancle(@FieldMap Map<String, String> param);

    /**
     * 修改运单
     */
    @FormUrlEncoded
    @POST("waybill/editWaybill")
    Observable<LogisStatusVo<String>> wayBillModify(@FieldMap Map<String, String> param);


    /**
     * 司机绑定 - 税务跳转链接
     */
    @FormUrlEncoded
    @POST("jq/licence")
    Observable<LogisStatusVo<String>> businessLicense(@Field("driverId") String driverId );





    /**
     * 运营模式下司机代款旧版合同     获取企业信息
     */
    @FormUrlEncoded
    @POST("yunShunJzPDF/downloadContract")
    Observable<LogisStatusVo<SignDetailVo>> getSignDetailsSub(@Field("driverId") String driverId);

    /**
     * 运营模式下司机代款旧版合同     签约
     */
    @FormUrlEncoded
    @POST("yunShunJzPDF/signContract")
    Observable<LogisStatusVo<SignDetailVo>> signSub(@Field("driverId") String driverId);

    /**
     * 运营模式下司机代款旧版合同     签约--根据传入信息
     */
    @FormUrlEncoded
    @POST("yunShunJzPDF/signContractParam")
    Observable<LogisStatusVo<SignDetailVo>> signWithParamSub(@Field("driverId") String driverId,@Field("driverName") String driverName,@Field("driverIdCard") String driverIdCard);

    /**
     * 汇票操作 - 获取电子合同
     */
    @FormUrlEncoded
    @POST("yunShunJzPDF/downloadAgreementZx")
    Observable<LogisStatusVo<SignDetailVo>> checkStatusZx(@Field("driverId") String driverId);

    /**
     * 汇票签约
     */
    @FormUrlEncoded
    @POST("yunShunJzPDF/signAgreementZx")
    Observable<LogisStatusVo<SignDetailVo>> signZx(@Field("driverId") String driverId);

}
