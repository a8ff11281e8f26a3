/*
 * Drives the add and edit vehicle screen: it validates and submits the vehicle form, loads a
 * vehicle by id or by plate, reads a driving-license photo through OCR and uploads pictures. Each
 * request follows the same pattern. Parameters are serialized with Gson into the single json field
 * of a map, and the Retrofit call is mapped through LogisStatusFunc. The call runs on the io
 * scheduler and is observed on the main thread, and its Disposable is added to disposables.
 * Picture uploads are handed to ImageUploadCallback and UploadResultSubscriber, which use this
 * presenter's view, activity, releasables and disposables.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.view.VehicleEditView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.VehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddVehicleParamVo;
import com.weldadex.network.paramvo.OcrParamvo;
import com.weldadex.network.paramvo.VehicleDetailParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VehicleEditPresenter extends BasePresenter<VehicleEditView, BaseActivity> {
    //车牌号正则
    public static boolean isCarNO(String carNo) {
        // Null or empty input is rejected up front; without this check the pattern's outer * would
        // match an empty string.
        if (TextUtils.isEmpty(carNo)) {
            return false;
        }
        // The pattern takes one character from the listed set or A-Z, then one letter, then four
        // or five letters or digits, then one letter, digit or listed suffix character, so a plate
        // is 7 or 8 characters long. For example, 京A12345 splits as 京, A, 1234, 5 and matches.
        // Because the suffix set includes 挂, trailer plates match here too.
        String reg = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4,5}[A-Z0-9挂学警港澳专]{1})*$";
        Pattern regex = Pattern.compile(reg);
        Matcher matcher = regex.matcher(carNo);
        return matcher.matches();
    }

    public static boolean isTrailerNO(String carNo) {
        if (TextUtils.isEmpty(carNo)) {
            return false;
        }
        // This uses the same leading characters as isCarNO, but exactly four letters or digits and
        // a final 挂 are required, so only 7-character plates such as 京A1234挂 match.
        String reg = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}挂)*$";
        Pattern regex = Pattern.compile(reg);
        Matcher matcher = regex.matcher(carNo);
        return matcher.matches();
    }

    /**
     * Validates the form and then adds or modifies the vehicle. validateTrailer requires a
     * selected trailer id for both kinds of vehicle. When isTrailer is true, every plate and
     * picture check is skipped. Each failed check shows its own toast and returns, so only the
     * first failure is reported.
     */
    public void addVehicle(AddVehicleParamVo paramVo, String addOrModifyAction, boolean isTrailer, int plateNoLength, boolean validateTrailer , boolean validateTransport ) {
        if (validateTrailer && TextUtils.isEmpty(paramVo.getTrailerId())) {
            view.showToast(R.string.add_hand_car_select_hint);
            return;
        }
        if (!isTrailer) {
            if (TextUtils.isEmpty(paramVo.getTruckNo())) {
                view.showToast(R.string.me_vehicle_plate_num_hint);
                return;
            }
            //加密车牌号，解密处理校验
            paramVo.setTruckNo(AESOperator.encryptECB(AESOperator.decryptECB(paramVo.getTruckNo()).toUpperCase()));
            // Any one of three rules rejects the plate: failing the isCarNO pattern, a length
            // other than the caller's plateNoLength, or containing 挂, which isCarNO alone would
            // allow. With plateNoLength 7, 京A12345 passes, 京A123456 matches the pattern but fails
            // the length, and 京A1234挂 fails the last rule.
            if (!VehicleEditPresenter.isCarNO(AESOperator.decryptECB(paramVo.getTruckNo())) || plateNoLength != AESOperator.decryptECB(paramVo.getTruckNo()).length() || AESOperator.decryptECB(paramVo.getTruckNo()).contains("挂")) {
                view.showToast(R.string.hint_me_plate_format_wrong);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getLicensePlateColor())) {
                view.showToast(R.string.driver_auth_plate_color_hint);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getDrivingLicenseFirstPic())) {
                view.showToast(R.string.me_drive_license_pic_isnull);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getDrivingLicenseSecondPic())) {
                view.showToast(R.string.me_drive_second_pic_isnull);
                return;
            }
            //凭证是必填非必填，在不同地方调用的时候看实际业务。
            if ( validateTransport && TextUtils.isEmpty(paramVo.getTransportLicensePic())) {
                view.showToast(R.string.me_trans_license_pic_isnull);
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        LoginVo    loginVo = LoginManager.getInstance().getLoginVo();
        // The account id becomes the relation id only when a login with an account exists;
        // otherwise whatever the caller set is kept.
        if (loginVo != null && loginVo.getAccount() != null) {
            paramVo.setRelationId(loginVo.getAccount().getAccountId());
        }
        // Every space in the serialized JSON is removed, including any inside field values.
        map.put("json", new Gson().toJson(paramVo).replaceAll(" ", ""));
        Observable<String> observable;
        // Only the exact string modify selects the modify endpoint; null or any other value adds a
        // new vehicle.
        if (addOrModifyAction != null && addOrModifyAction.equals("modify")) {
            observable = RetrofitClient.createService(VehicleApi.class).modifyVehicle(map).map(new LogisStatusFunc<String>());
        } else {
            observable = RetrofitClient.createService(VehicleApi.class).addVehicle(map).map(new LogisStatusFunc<String>());
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        // A server error shows the server's message when present; otherwise the
                        // add-failure text appears, and it is used on the modify path as well.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            } else {
                                view.showToast(R.string.me_add_vehicle_failure);
                            }
                        } else {
                            view.showToast(R.string.me_add_vehicle_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String var) {
                        // The server's returned string is shown as a toast before the view is told
                        // the save succeeded.
                        view.showToast(var);
                        view.addSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Loads one vehicle by its id for editing; a failure shows the server's message or the
     * detail-failure text.
     */
    public void getDetail(String truckId) {
        Map<String, String> map = new HashMap<>();
        VehicleDetailParamVo paramVo = new VehicleDetailParamVo();
        paramVo.setTruckId(truckId);
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(VehicleApi.class).getDetail(map).map(new LogisStatusFunc<VehicleDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VehicleDetailVo>(new SubscriberListener<VehicleDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            } else {
                                view.showToast(R.string.me_get_detail_failure);
                            }
                        } else {
                            view.showToast(R.string.me_get_detail_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleDetailVo val) {
                        view.getDetailSuccess(val);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Unlike getDetail, this uses the plate as the lookup key, encrypted with AESOperator before
     * it is serialized. Errors are swallowed and no progress is shown, so a failed lookup leaves
     * the view unchanged.
     */
    public void getDetailByTruckNo(String truckNo) {
        Map<String, String> map = new HashMap<>();
        VehicleDetailParamVo paramVo = new VehicleDetailParamVo();
        paramVo.setTruckNo(AESOperator.encryptECB(truckNo));
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(VehicleApi.class).getDetailByTruckNo(map).map(new LogisStatusFunc<VehicleDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VehicleDetailVo>(new SubscriberListener<VehicleDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleDetailVo val) {
                        view.getDetailByTruckNoSuccess(val);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * Sends the picture URL with the type vehicleLicense. A null result is ignored and errors are
     * silent, so the view hears only about successful reads.
     */
    public void ocrVehicleLicense(String picUrl) {
        Map<String, String> map = new HashMap<>();
        OcrParamvo paramvo = new OcrParamvo();
        paramvo.setUrl(picUrl);
        paramvo.setType("vehicleLicense");
        map.put("json", new Gson().toJson(paramvo));
        RetrofitClient.createService(AccountApi.class).ocrVehicleLicense(map)
                .map(new LogisStatusFunc<VehicleLicenseVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<VehicleLicenseVo>(new SubscriberListener<VehicleLicenseVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                    }

                    @Override
                    public void onNext(VehicleLicenseVo vo) {
                        if (vo != null) {
                            view.ocrVehicleLicenseSuccess(vo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).showProgress(false));
    }

    /**
     * Starts the upload of one picture. The widget's spinner is turned on and the file at picUrl
     * is compressed with Tiny. ImageUploadCallback then takes over with this presenter, a weak
     * reference to the widget and the slot position.
     */
    public void uploadPic(String picUrl, ProgressImageView progressImage, final int position) {
        // Held weakly so the compression and upload chain does not keep the widget alive after the
        // screen goes away.
        final WeakReference reference = new WeakReference<ProgressImageView>(progressImage);
        progressImage.showProgress(true);
        // compression options: quality 60, no sampling kept, size limit
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = 4 * 1000 * 1000;
        Tiny.getInstance()
                .source(picUrl)
                .asFile()
                .withOptions(options)
                .compress(new ImageUploadCallback(this, reference, position));
    }
}
