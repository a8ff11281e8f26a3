/*
 * Drives the driver verification screen. It checks the typed name and ID number and encrypts
 * personal values with AESOperator. It then serializes each request object with Gson into a single
 * "json" form field, sends it through a Retrofit service and reports the outcome to the
 * DriverAuthView. Each request runs on an IO thread, is observed on the main thread, unwraps the
 * server status with LogisStatusFunc and stores its Disposable in the inherited disposables
 * collection; several onError handlers show the server's message when a LogisApiException carries
 * one. Pictures are compressed with Tiny before upload and wrapped in Releasable so byte progress
 * can drive a ProgressImageView, and uploadPic hands that work to UploadPicCallback.
 * getESignResult chains into getVehicleList, which either opens the main screen or tells the view
 * that no vehicle was found.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.DriverAuthView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.paramvo.DriverAvatarParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.OcrParamvo;
import com.weldadex.network.paramvo.RegistParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.ProgressListener;
import com.winspread.base.rx.subscriber.Releasable;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DriverAuthPresenter extends BasePresenter<DriverAuthView, BaseActivity> {

    /**
     * Path of the latest uploaded avatar. uploadAvatar clears it before each upload, the flatMap
     * step fills it from the first upload result on the IO thread, and onNext reads it on the main
     * thread to report it to the view, so an empty upload result reports an empty path.
     */
    private String avatarPath = "";

    /**
     * 校验身份证号码
     */
    public void getCheckIdCard(String idCode) {
        // Validation runs before any request; the first failing rule shows its toast and stops the
        // method.
        if (TextUtils.isEmpty(idCode)) {
            view.showToast(R.string.driver_auth_id_code_isnull);
            return;
        }
        // Only the length is checked locally: fewer than 18 characters is rejected, while 18 or
        // more goes on to the server check.
        if (idCode.length() < 18) {
            view.showToast(R.string.driver_auth_id_code_wrong_format);
            return;
        }
        Map<String, String> params = new HashMap<>();
        RegistParamVo registParamVo = new RegistParamVo();
        // The ID number leaves the device only in encrypted form.
        String identityCard = AESOperator.encryptECB(idCode);
        registParamVo.setIdentityCard(identityCard);
        // The encrypted value travels inside the serialized RegistParamVo as the single "json"
        // form field, the same envelope most requests here use.
        params.put("json", new Gson().toJson(registParamVo));
        RetrofitClient.createService(AccountApi.class)
                .checkIdentityCard(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view == null) {
                            return;
                        }
                        if (t instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) t;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            // An exception code of -9999 shows no toast at all; any other code
                            // prefers the server's message and falls back to the generic
                            // check-failure text.
                            if (apiException.getCode() != -9999) {
                                if (logisStatusVo != null && 2002 == logisStatusVo.getCode()) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.hint_check_fail);
                                }
                            }
                        } else {
                            // Any throwable that is not a LogisApiException shows the generic
                            // check-failure text.
                            view.showToast(R.string.hint_check_fail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object object) {
                        // A passing check is reported only as a toast of the returned object's
                        // text; a null result shows nothing.
                        if (object != null) {
                            view.showToast(object.toString());
                        }
                    }
                }, activity));
    }

    /**
     * Requests recognition of an ID card image at the given url, tagging the request type
     * "idcard"; a non-null IdCardVo goes to view.ocrIdcardSuccess, and showProgress(false) keeps
     * the loading dialog hidden.
     */
    public void ocrIdCard(String url) {
        Map<String, String> params = new HashMap<>();
        OcrParamvo ocrParamvo = new OcrParamvo();
        ocrParamvo.setUrl(url);
        ocrParamvo.setType("idcard");
        params.put("json", new Gson().toJson(ocrParamvo));
        RetrofitClient.createService(AccountApi.class)
                .ocrIdCard(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<IdCardVo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(IdCardVo idCardVo) {
                        if (null != idCardVo) {
                            view.ocrIdcardSuccess(idCardVo);
                        }
                    }
                }, activity).showProgress(false));
    }

    /**
     * Same flow as ocrIdCard with type "drivingLicense", except that a failure is forwarded to
     * view.ocrDrivingLicenseFail so the screen can react to it.
     */
    public void ocrDrivingLicense(String url) {
        Map<String, String> params = new HashMap<>();
        OcrParamvo ocrParamvo = new OcrParamvo();
        ocrParamvo.setUrl(url);
        ocrParamvo.setType("drivingLicense");
        params.put("json", new Gson().toJson(ocrParamvo));
        RetrofitClient.createService(AccountApi.class)
                .ocrDriveLicense(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<DriveLicenseVo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view == null) {
                            return;
                        }
                        view.ocrDrivingLicenseFail();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriveLicenseVo driveLicenseVo) {
                        if (null != driveLicenseVo) {
                            view.ocrDrivingLicenseSuccess(driveLicenseVo);
                        }
                    }
                }, activity).showProgress(false));
    }

    /**
     * Loads the driver's saved verification details using the driverId from loginVo; when loginVo
     * or its driver is null the request still goes out with no driverId set, and its progress
     * dialog cannot be dismissed by tapping outside.
     */
    public void getDriverDetail(LoginVo loginVo) {
        Map<String, String> params = new HashMap<>();
        GetDriverDetailParamVo getDriverDetailParamVo = new GetDriverDetailParamVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            getDriverDetailParamVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        params.put("json", new Gson().toJson(getDriverDetailParamVo));
        RetrofitClient.createService(AccountApi.class)
                .getDriverDetail(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<DriverDetailVo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view == null) {
                            return;
                        }
                        if (t instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) t;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.driver_auth_driver_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.driver_auth_driver_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        // The result is passed on even when null, so getDriverDetailSuccess must
                        // accept null.
                        view.getDriverDetailSuccess(driverDetailVo);
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Validates the name, then the ID number, the qualification photo, the front and back ID card
     * photos and the licence photo, stopping at the first failure with a toast. It then fills in
     * account and driver IDs, encrypts the personal fields and posts the whole object.
     * driverAuthParamVo must be non-null, because its getters are called during validation.
     */
    public void submit(DriverAuthParamVo driverAuthParamVo, LoginVo loginVo, String name, String idCode, int authId) {
        if (TextUtils.isEmpty(name)) {
            view.showToast(R.string.driver_auth_name_isnull);
            return;
        }
        // A one-character name is rejected; two characters or more pass.
        if (name.length() < 2) {
            view.showToast(R.string.driver_auth_name_too_short);
            return;
        }
        if (TextUtils.isEmpty(idCode)) {
            view.showToast(R.string.driver_auth_id_code_isnull);
            return;
        }
        if (idCode.length() < 18) {
            view.showToast(R.string.driver_auth_id_code_wrong_format);
            return;
        }
        // An empty licence class skips the qualification photo rule entirely.
        if (!TextUtils.isEmpty(driverAuthParamVo.getQuasiDriving())) {
            // The qualification photo is required only when the licence class text contains A or
            // B: "A2" or "B1" needs it, "C1" does not.
            if ((driverAuthParamVo.getQuasiDriving().contains("A") || driverAuthParamVo.getQuasiDriving().contains("B")) && TextUtils.isEmpty(driverAuthParamVo.getQualificationPic())) {
                view.showToast(R.string.driver_auth_certification_card_pic_isnull);
                return;
            }
        }
        if (TextUtils.isEmpty(driverAuthParamVo.getIDcardFrontPic())) {
            view.showToast(R.string.driver_auth_id_card_forground_pic_isnull);
            return;
        }
        if (TextUtils.isEmpty(driverAuthParamVo.getIDcardObversePic())) {
            view.showToast(R.string.driver_auth_id_card_background_pic_isnull);
            return;
        }

        if (TextUtils.isEmpty(driverAuthParamVo.getDriverLicenseOriginalPic())) {
            view.showToast(R.string.driver_auth_drive_card_forground_pic_isnull);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // IDs come from the login data when present; a null loginVo leaves whatever IDs the param
        // object already held.
        if (loginVo != null && loginVo.getAccount() != null) {
            driverAuthParamVo.setAccountId(loginVo.getAccount().getAccountId());
        }
        if (loginVo != null && loginVo.getDriver() != null) {
            driverAuthParamVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        // These setters overwrite the plain values, so after this call the caller's object holds
        // ciphertext.
        driverAuthParamVo.setRealName(AESOperator.encryptECB(name));
        driverAuthParamVo.setIdentityCard(AESOperator.encryptECB(idCode));
        // drivingCard receives the same encrypted ID number as identityCard.
        driverAuthParamVo.setDrivingCard(AESOperator.encryptECB(idCode));
        // replaceAll strips every space from the JSON text, including spaces inside values, so a
        // value such as "A2 B1" is sent as "A2B1".
        params.put("json", new Gson().toJson(driverAuthParamVo).replaceAll(" ", ""));

        RetrofitClient.createService(AccountApi.class)
                .authUpdate(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view == null) {
                            return;
                        }
                        if (t instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) t;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.driver_auth_upload_failure);
                            }
                        } else {
                            view.showToast(R.string.driver_auth_upload_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String str) {
                        // The same param object, now carrying the IDs and encrypted fields, is
                        // handed back together with the server's string.
                        view.submitSuccess(str, driverAuthParamVo);
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Decides where the driver goes after verification: it opens the main screen when at least one
     * vehicle exists and calls vehicleIsNull otherwise; a failed request also counts as having no
     * vehicle.
     */
    public void getVehicleList(LoginVo loginVo) {
        //来源为"1"的司机不查询车辆列表
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        VehicleParamVo vehicleParamVo = new VehicleParamVo();
        vehicleParamVo.setPageNo(1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for every vehicle in a single page;
        // below, only whether the list is empty matters.
        vehicleParamVo.setPageSize(Integer.MAX_VALUE);
        params.put("json", new Gson().toJson(vehicleParamVo));
        RetrofitClient.createService(VehicleApi.class)
                .getVehicleList(params)
                .map(new LogisStatusFunc<VehicleVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<VehicleVo>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable t) {
                        if (view == null) {
                            return;
                        }
                        view.vehicleIsNull();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo vehicleVo) {
                        if (vehicleVo != null && vehicleVo.getList() != null && vehicleVo.getList().size() != 0) {
                            ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                            // This activity finishes after navigating, so going back does not
                            // return to the verification screen.
                            activity.finish();
                        } else {
                            view.vehicleIsNull();
                        }
                    }
                }, activity).showProgress(true));
    }

    /**
     * Checks the e-signature status of the logged-in driver and does nothing when there is no
     * driver.
     */
    public void getESignResult(LoginVo loginVo) {
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        RetrofitClient.createService(ESignApi.class)
                .getESignResult(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<ESignResultVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<ESignResultVo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed status lookup does not block the driver: it continues to the
                        // vehicle check as if signing were done.
                        getVehicleList(loginVo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ESignResultVo result) {
                        // Only authStatus "1" continues to the vehicle check; any other status, or
                        // a null result, opens the face-auth agreement screen with typeFrom set to
                        // "driver_auth".
                        if (result != null && "1".equals(result.getAuthStatus())) {
                            getVehicleList(loginVo);
                        } else {
                            ARouter.getInstance()
                                    .build("/logis_app/FaceAuthAgreementActivity")
                                    .withString("typeFrom", "driver_auth")
                                    .navigation();
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Compresses the picked image and uploads it, then in the same chain saves the returned path
     * as the account's userLogo for accountId. When the chain completes it reports avatarPath
     * through getAvatarSuccess.
     */
    public void uploadAvatar(String filePath, ProgressImageView imageView, String accountId) {
        // Callbacks hold the image view only weakly, so they check get() for null before each use.
        WeakReference<ProgressImageView> viewRef = new WeakReference<>(imageView);
        // The spinner shows before compression starts; the compression failure, completion and
        // error paths below each hide it again.
        imageView.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.quality = 60;
        options.isKeepSampling = false;
        // Compression uses quality 60 and a size target of 4 * 1000 * 1000, and does not keep the
        // original sampling.
        options.size = (float) (4 * 1000 * 1000);
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // If the view has detached by the time compression ends, nothing further happens,
                // not even the upload.
                if (view == null) {
                    return;
                }
                if (!isSuccess) {
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                    }
                    view.showToast(R.string.driver_auth_avatar_update_failure);
                    return;
                }
                // Cleared before the upload, so a path from an earlier upload is never reported
                // for this one.
                avatarPath = "";
                Map<String, RequestBody> files = new HashMap<>();
                File file = new File(outfile);
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                Releasable releasable = new Releasable(requestFile, new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total) {
                        // Progress is a fraction from 0 to 1: 512 of 2048 bytes sends 0.25 to
                        // setCurrentPercent.
                        float c = ((float) progress) / total;
                        if (viewRef.get() != null) {
                            viewRef.get().setCurrentPercent(c);
                        }
                        Logger.d("progress:::" + progress + "/" + total);
                    }
                });
                // Retrofit writes the part header as name="<key>", so for a file named x.jpg this
                // key yields name="files";filename="x.jpg", adding a filename to the part.
                files.put("files\";filename=\"" + file.getName(), releasable);
                // The Releasable is registered in the presenter's inherited releasables
                // collection, next to the disposables.
                releasables.add(releasable);
                RetrofitClient.createService(AccountApi.class)
                        .upload(files)
                        .map(new LogisStatusFunc<List<UploadVo>>())
                        .flatMap(new Function<List<UploadVo>, ObservableSource<LogisStatusVo<String>>>() {
                            @Override
                            public ObservableSource<LogisStatusVo<String>> apply(List<UploadVo> lists) throws Exception {
                                Map<String, String> params = new HashMap<>();
                                DriverAvatarParamVo driverAvatarParamVo = new DriverAvatarParamVo();
                                driverAvatarParamVo.setAccountId(accountId);
                                if (lists != null && lists.size() > 0) {
                                    driverAvatarParamVo.setUserLogo(lists.get(0).getPath());
                                    avatarPath = lists.get(0).getPath();
                                }
                                params.put("json", new Gson().toJson(driverAvatarParamVo));
                                return RetrofitClient.createService(AccountApi.class).uploadDriverAvatar(params);
                            }
                        })
                        .map(new LogisStatusFunc<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                            @Override
                            public void onCompleted() {
                                if (viewRef.get() != null) {
                                    viewRef.get().showProgress(false);
                                }
                            }


                            @Override
                            public void onError(Throwable t) {
                                if (viewRef.get() != null) {
                                    viewRef.get().showProgress(false);
                                }
                                // The spinner is hidden before this check, so it stops even when
                                // the view has detached.
                                if (view == null) {
                                    return;
                                }
                                if (t instanceof LogisApiException) {
                                    LogisApiException apiException = (LogisApiException) t;
                                    LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.driver_auth_avatar_update_failure);
                                    }
                                } else {
                                    view.showToast(R.string.driver_auth_avatar_update_failure);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(String s) {
                                // Reports the path captured in the flatMap step rather than the
                                // server's string s.
                                view.getAvatarSuccess(avatarPath);
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });
    }

    /**
     * Uses the same compression as uploadAvatar, but hands upload and reporting to
     * UploadPicCallback, which carries position so that uploadPicSuccess can tell which picture
     * the result belongs to.
     */
    public void uploadPic(String filePath, ProgressImageView imageView, int position) {
        WeakReference<ProgressImageView> viewRef = new WeakReference<>(imageView);
        imageView.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = (float) (4 * 1000 * 1000);
        Tiny.getInstance()
                .source(filePath)
                .asFile()
                .withOptions(options)
                .compress(new UploadPicCallback(this, viewRef, position));
    }
}
