/*
 * Presenter for the trailer add/edit screen. It validates the form and sends it to the add or
 * modify endpoint, loads a trailer by id or by number, runs vehicle-license OCR on an image URL,
 * and compresses and uploads pictures. Each request serializes a parameter object with Gson into a
 * map under the key "json". Each then uses the same Rx chain: a `RetrofitClient` service,
 * `LogisStatusFunc` to unwrap the status, work on the io scheduler and observation on the main
 * thread, and a `ProgressSubscriber` bound to the activity. Every subscription's `Disposable` is
 * added to the inherited `disposables`, and results reach the `VehicleAddView` through its
 * callbacks. Trailer numbers travel AES-encrypted, and all checks run on the decrypted text.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.view.VehicleAddView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.HandCarApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddHandCarParamVo;
import com.weldadex.network.paramvo.HandCarDetailParamVo;
import com.weldadex.network.paramvo.OcrParamvo;
import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HandCarPresenter3 extends BasePresenter<VehicleAddView, BaseActivity> {

    /**
     * `paramVo` must carry an encrypted trailer number, and `length` is the expected length of the
     * plain number. A `status` of exactly "modify" selects the modify endpoint; any other value,
     * including null, adds a trailer. The checks run in order, and the first one that fails shows
     * its toast and returns, so only one message appears at a time.
     */
    public void addTrailer(AddHandCarParamVo paramVo, String status, int length) {
        if (TextUtils.isEmpty(paramVo.getTrailerNo())) {
            view.showToast("请输入挂车车牌号");
            return;
        }

        // All three conditions must hold on the decrypted number: it matches `isCarNO`, its length
        // equals `length`, and it contains 挂. For example, with `length` 7, "AB1234挂" passes,
        // while a valid 8-character number fails on length.
        if (!isCarNO(AESOperator.decryptECB(paramVo.getTrailerNo())) || length != AESOperator.decryptECB(paramVo.getTrailerNo()).length() || !AESOperator.decryptECB(paramVo.getTrailerNo()).contains("挂")) {
            view.showToast(R.string.hint_handcar_format_wrong);
            return;
        }
        paramVo.setTrailerNo(AESOperator.encryptECB(AESOperator.decryptECB(paramVo.getTrailerNo()).toUpperCase()));

        if (TextUtils.isEmpty(paramVo.getTrailerNoColor())) {
            view.showToast("请选择挂车车牌颜色");
            return;
        }

        // The three pictures are required in this order: both driving-license sides, then the
        // transport license.
        if (TextUtils.isEmpty(paramVo.getDrivingLicenseFirstPic())) {
            view.showToast(R.string.me_drive_license_pic_isnull);
            return;
        }
        if (TextUtils.isEmpty(paramVo.getDrivingLicenseSecondPic())) {
            view.showToast(R.string.me_drive_second_pic_isnull);
            return;
        }
        if (TextUtils.isEmpty(paramVo.getTransportLicensePic())) {
            view.showToast(R.string.me_trans_license_pic_isnull);
            return;
        }

        Map<String, String> body = new HashMap<>();


        // The relation id is set only when a login with an account exists; otherwise `paramVo`
        // keeps whatever value it already had.
        LoginVo vo = LoginManager.getInstance().getLoginVo();
        if (null != vo && null != vo.getAccount())
            paramVo.setRelationId(vo.getAccount().getAccountId());

        // Every space is removed from the serialized JSON, including spaces inside string values,
        // before it is sent.
        body.put("json", new Gson().toJson(paramVo).replaceAll(" ", ""));
        (status != null && status.equals("modify")
                ? RetrofitClient.createService(HandCarApi.class).modifyHandCar(body)
                : RetrofitClient.createService(HandCarApi.class).addHandCar(body))
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // A `LogisApiException` with a message shows the server text. Any other
                        // failure, or an exception without a message, shows the generic add
                        // failure.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            } else {
                                view.showToast(R.string.me_add_hand_car_failure);
                            }
                        } else {
                            view.showToast(R.string.me_add_hand_car_failure);
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's `Disposable` goes into the presenter's `disposables`, the
                        // same as the other requests here.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // The server's result string is shown as a toast, and the view is then
                        // told the add or modify succeeded.
                        view.showToast(s);
                        view.addSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }


    /**
     * 车牌号  正则验证表达式
     *
     * @return 是否有效
     */
    public static boolean isCarNO(String carNo) {
        // A null or empty string is rejected before the regex is tried.
        if (TextUtils.isEmpty(carNo)) return false;
        // `matches` tests the whole string. The pattern is one listed Chinese character or a
        // letter, then a letter, then 4 or 5 letters or digits, then one final letter, digit or
        // listed suffix character. "AB1234挂" (7 characters) and "AB12345" both match.
        String regex = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4,5}[A-Z0-9挂学警港澳专]{1})*$";
        return carNo.matches(regex);
    }

    /**
     * 车牌号  正则验证表达式
     *
     * @return 是否有效
     */
    public static boolean isTrailerNO(String carNo) {
        // A null or empty string is rejected before the regex is tried.
        if (TextUtils.isEmpty(carNo)) return false;
        // This pattern is stricter: exactly 4 letters or digits must come before a final 挂, so
        // "AB1234挂" matches and "AB12345挂" does not.
        String regex = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}挂)*$";
        return carNo.matches(regex);
    }


    /**
     * The trailer id is sent as plain text, unencrypted and with spaces kept. A progress dialog is
     * shown while the request runs.
     */
    public void getDetail(String trailerId) {
        Map<String, String> body = new HashMap<>();
        HandCarDetailParamVo paramVo = new HandCarDetailParamVo();
        paramVo.setTrailerId(trailerId);
        body.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(HandCarApi.class)
                .getDetail(body)
                .map(new LogisStatusFunc<HandCarDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<HandCarDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Error messages are chosen the same way as in `addTrailer`, but fall back
                        // to the detail-failure text.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            } else {
                                view.showToast(R.string.me_get_hand_car_detail_failure);
                            }
                        } else {
                            view.showToast(R.string.me_get_hand_car_detail_failure);
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HandCarDetailVo vo) {
                        view.getDetailSuccess(vo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true).setCanceledOnTouchOutside(false));
    }


    public void getDetailByTruckNo(String trailerId) {
        Map<String, String> body = new HashMap<>();
        HandCarDetailParamVo paramVo = new HandCarDetailParamVo();
        // The argument is AES-encrypted and sent as the trailer number, unlike `getDetail`, which
        // sends the id as it is.
        paramVo.setTrailerNo(
                AESOperator.encryptECB(trailerId
                )
        );
        body.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(HandCarApi.class)
                .getDetailByTruckNo(body)
                .map(new LogisStatusFunc<HandCarDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<HandCarDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures show no toast and leave the view unchanged.
                        if (view == null) return;

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HandCarDetailVo vo) {
                        // No progress dialog is shown for this lookup.
                        view.getDetailByTruckNoSuccess(vo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    public void ocrVehicleLicense(String path) {
        Map<String, String> body = new HashMap<>();
        OcrParamvo paramVo = new OcrParamvo();
        // The image path is sent as the URL, with the OCR type fixed to "vehicleLicense".
        paramVo.setUrl(path);
        paramVo.setType("vehicleLicense");
        body.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(AccountApi.class)
                .ocrVehicleLicense(body)
                .map(new LogisStatusFunc<VehicleLicenseVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<VehicleLicenseVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // OCR failures are silent, so the user can still fill the fields by hand.
                        if (view == null) return;

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleLicenseVo vo) {
                        // A null result is dropped, and the view is not called.
                        if (vo != null) {
                            view.ocrVehicleLicenseSuccess(vo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(false));
    }

    /**
     * Inside this method, `view` means the image parameter, not the presenter's view field. The
     * spinner starts before compression. `CompressUploadCallback` then either uploads the
     * compressed file or hides the spinner and shows a toast.
     */
    public void uploadPic(String path, ProgressImageView view, int index) {
        WeakReference<ProgressImageView> imageRef = new WeakReference<>(view);
        view.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression uses quality 60, does not keep the original sampling, and limits the output
        // size to 4 * 1000 * 1000.
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = 4 * 1000 * 1000f;
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new CompressUploadCallback(this, imageRef, index));

    }
}
