/*
 * Describes, as Retrofit annotations only, the POST calls the driver app makes for account work.
 * These cover phone and password checks, sending and checking SMS codes, registration and login,
 * profile and identity data, document OCR, file upload, account closing, captcha, and version and
 * dictionary lookups. Retrofit builds the implementing object, and each method returns an RxJava
 * Observable that yields the parsed reply. Almost every reply is parsed as LogisStatusVo around a
 * payload type. The three captcha methods use VerifycationStatusVo instead, and getPublicKey
 * yields a bare String.
 */
package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.func.VerifycationStatusVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.CancelAccountVo;
import com.weldadex.network.vo.CaptchaCheckIt;
import com.weldadex.network.vo.CaptchaGetIt;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.weldadex.network.vo.VersionVo;
import com.weldadex.network.vo.WordCaptchaGetIt;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Request bodies take three forms. FormUrlEncoded methods send their Field or FieldMap values as
 * an application/x-www-form-urlencoded body; a null Field value is left out, but Retrofit rejects
 * a null key or value inside a FieldMap. upload sends each PartMap entry as one multipart part,
 * and the captcha methods post a caller-built RequestBody unchanged. Some calls share a path: the
 * four ocr methods differ only in the type their reply is parsed into, so only the map contents
 * tell those requests apart. getRegistCheckSms and getFindPwdCheckSms build identical requests,
 * and getCaptcha and getWordCaptcha differ only in reply type.
 */
public interface AccountApi {
    /**
     * 获取加密公钥
     */
    @POST("account/getPublicKey")
    Observable<String> getPublicKey();

    /**
     * 检测手机号码是否已注册
     */
    @FormUrlEncoded
    @POST("account/check")
    Observable<LogisStatusVo<Object>> checkPhone(@Field("mobile") String mobile,
                                  @Field("type") String type);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("driver/register")
    Observable<LogisStatusVo<LoginVo>> regist(@FieldMap Map<String, String> param);

    /**
     * 注册时发送验证码
     */
    @FormUrlEncoded
    @POST("account/sendSmsCode")
    Observable<LogisStatusVo<Object>> sendSmsCode(@Field("mobile") String mobile,
                                         @Field("code") String type);

    /**
     * 注册或找回密码时发送验证码
     */
    @FormUrlEncoded
    @POST("account/sendSmsCodeTwo")
    Observable<LogisStatusVo<Object>> getRegistCheckSms(@Field("mobile") String mobile,
                                              @Field("captchaVerification") String captchaVerification);

    /**
     * 登录时发送验证码
     */
    @FormUrlEncoded
    @POST("account/sendLoginSmsCode")
    Observable<LogisStatusVo<Object>> getLoginCheckSms(@Field("mobile") String mobile,
                                              @Field("captchaVerification") String captchaVerification);

    /**
     * 登录时发送验证码（滑块校验）
     */
    @FormUrlEncoded
    @POST("account/sendLoginSmsCodeApp")
    Observable<LogisStatusVo<Object>> getLoginCheckSmsNew(@Field("mobile") String mobile,
                                              @Field("captchaVerification") String captchaVerification);

    /**
     * 忘记密码时发送验证码
     */
    @FormUrlEncoded
    @POST("account/sendSmsCodeTwo")
    Observable<LogisStatusVo<Object>> getFindPwdCheckSms(@Field("mobile") String mobile,
                                              @Field("captchaVerification") String captchaVerification);
    /**
     * 发送找回密码的验证码
     */
    @FormUrlEncoded
    @POST("account/recoverPasswordCode")
    Observable<LogisStatusVo<Object>> sendForgetPwdSmsCode(@Field("mobile") String mobile);
    /**
     * 找回密码时发送短信验证码
     */
    @FormUrlEncoded
    @POST("account/recoverPasswordCodeTwo")
    Observable<LogisStatusVo<Object>> getFindPwdSms(@Field("mobile") String mobile,
                                           @Field("captchaVerification") String captchaVerification);

    /**
     * 校验验证码是否正确
     */
    @FormUrlEncoded
    @POST("account/validateRecoverPasswordCode")
    Observable<LogisStatusVo<Object>> verifyCheckCode(@Field("mobile") String mobile,
                                 @Field("code") String code);
    /**
     * 校验验证码是否正确（带滑块校验）
     */
    @FormUrlEncoded
    @POST("account/validateRecoverPasswordCodeApp")
    Observable<LogisStatusVo<Object>> verifyCheckCodeNew(@Field("mobile") String mobile,
                                              @Field("code") String code,
                                              @Field("captchaVerification") String captchaVerification);

    /**
     * 设置新密码
     */
    @FormUrlEncoded
    @POST("account/updatePwd")
    Observable<LogisStatusVo<String>> setNewPwd(@Field("newPwd") String newPwd,
                              @Field("mobile") String mobile,
                              @Field("code") String code);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("account/updateMobile")
    Observable<LogisStatusVo<Object>> updateNewMobile(
                                          @Field("oldMobile") String oldMobile,
                                          @Field("newMobile") String newMobile,
                                          @Field("code") String code);

    /**
     * 检测旧手机号码校验码是否正确
     */
    @FormUrlEncoded
    @POST("account/updateMobileCheck")
    Observable<LogisStatusVo<Object>> updateMobileCheck(@Field("mobile") String oldMobile,
                                    @Field("code") String code);
    /**
     * 发送更换手机号码的验证码（滑块）
     */
    @FormUrlEncoded
    @POST("account/updateMobileSmsCode")
    Observable<LogisStatusVo<Object>> updateMobileSmsCode(@Field("mobile") String oldMobile,
                                                 @Field("captchaVerification") String captchaVerification,
                                                 @Field("type") String type);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<LogisStatusVo<LoginVo>> login(@FieldMap Map<String, String> param);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("security/updatePwd")
    Observable<LogisStatusVo<String>> modifyPwd(@Field("new_pwd") String newPwd);

    /**
     * 校验旧密码的正确性
     */
    @FormUrlEncoded
    @POST("security/confirmPwd")
    Observable<LogisStatusVo<String>> checkOldPwd(@Field("old_pwd") String oldPwd);

    /**
     * 修改司机头像
     */
    @FormUrlEncoded
    @POST("driver/driverManage/updateUserLogo")
    Observable<LogisStatusVo<String>> uploadDriverAvatar(@FieldMap Map<String, String> param);

    /**
     * 司机认证接口
     */
    @FormUrlEncoded
    @POST("driver/authenticate")
    Observable<LogisStatusVo<String>> auth(@FieldMap Map<String, String> param);

    /**
     * 更新认证信息
     */
    @FormUrlEncoded
    @POST("driver/driverManage/update")
    Observable<LogisStatusVo<String>> authUpdate(@FieldMap Map<String, String> param);

    /**
     * 获取司机认证信息
     */
    @FormUrlEncoded
    @POST("driver/driverManage/getDetail")
    Observable<LogisStatusVo<DriverDetailVo>> getDriverDetail(@FieldMap Map<String, String> param);

    /**
     * 身份证信息识别
     */
    @FormUrlEncoded
    @POST("tencent/ocrByUrl")
    Observable<LogisStatusVo<IdCardVo>> ocrIdCard(@FieldMap Map<String, String> param);

    /**
     * 驾驶证信息识别
     */
    @FormUrlEncoded
    @POST("tencent/ocrByUrl")
    Observable<LogisStatusVo<DriveLicenseVo>> ocrDriveLicense(@FieldMap Map<String, String> param);

    /**
     * 银行卡信息识别
     */
    @FormUrlEncoded
    @POST("tencent/ocrByUrl")
    Observable<LogisStatusVo<OcrBankCardVo>> ocrBankCard(@FieldMap Map<String, String> param);

    /**
     * 车辆行驶证信息识别
     */
    @FormUrlEncoded
    @POST("tencent/ocrByUrl")
    Observable<LogisStatusVo<VehicleLicenseVo>> ocrVehicleLicense(@FieldMap Map<String, String> param);

    /**
     * 校验身份证信息
     */
    @FormUrlEncoded
    @POST("driver/checkIdentityCard")
    Observable<LogisStatusVo<Object>> checkIdentityCard(@FieldMap Map<String, String> param);

    /**
     * 文件上传
     */
    @Multipart
    @POST("upload")
    Observable<LogisStatusVo<List<UploadVo>>> upload(@PartMap Map<String, RequestBody> param);

    /**
     * 司机投诉
     */
    @FormUrlEncoded
    @POST("complaint/createDriverComplaint")
    Observable<LogisStatusVo<String>> complaint(@Field("content") String driverId);

    /**
     * 获取银行字典
     */
    @POST("dict/getMSBankDict")
    Observable<LogisStatusVo<List<BankCodeVo>>> getBankDict();


    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("security/updateDriver")
    Observable<LogisStatusVo<String>> cancelAccount(@FieldMap Map<String, String> param);

    /**
     * 秒抵注销账号
     */
    @FormUrlEncoded
    @POST("security/acctClose")
    Observable<LogisStatusVo<CancelAccountVo>> cancelAccountNew(@FieldMap Map<String, String> param);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("account/oneClickLogin")
    Observable<LogisStatusVo<LoginVo>> oneKeyLogin(@Field("accessToken") String accessToken,
                                          @Field("type") String type);


    /**
     * 短信上验证码登录||找回密码
     */
    @FormUrlEncoded
    @POST("account/login/sms")
    Observable<LogisStatusVo<LoginVo>> loginByCheckCode(@Field("mobile") String mobile,
                                               @Field("code") String code,
                                               @Field("type") String type);

    /**
     * 获取登录相关的验证码
     */
    @POST("captcha/get")
    Observable<VerifycationStatusVo<CaptchaGetIt>> getCaptcha(@Body okhttp3.RequestBody mRequestBody);
    /**
     * 校验登录相关的验证码
     */
    @POST("captcha/check")
    Observable<VerifycationStatusVo<CaptchaCheckIt>> checkCaptcha(@Body okhttp3.RequestBody mRequestBody);

    /**
     * 获取登录记录
     */
    @POST("driver/getLoginAction")
    Observable<LogisStatusVo<Object>> getLoginRecord();

    /**
     * 获取最新版本信息
     */
    @FormUrlEncoded
    @POST("version/getNewVersion")
    Observable<LogisStatusVo<VersionVo>> getNewVersion(@Field("appType") String appType);
    /**
     * 获取城市字典
     */
    @POST("cities")
    Observable<LogisStatusVo<List<CityInfoBeanVo>>> getCityDict();
    /**
     * 获取字典 城市信息（秒抵）
     */
    @POST("dict/getMSCitys")
    Observable<LogisStatusVo<List<MsCityInfoBeanVo>>> getMsCityDict();

    /**
     * 获取文字验证码
     */
    @POST("captcha/get")
    Observable<VerifycationStatusVo<WordCaptchaGetIt>> getWordCaptcha(@Body okhttp3.RequestBody mRequestBody);
}
