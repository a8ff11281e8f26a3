/*
 * Runs a driver face-verification flow and sends its outcome to a result screen. getESignResult
 * checks the stored driver's sign status; when the driver is not yet authenticated it calls
 * getDriverDetail, which copies the decrypted name, ID card and other fields into the login record
 * and then calls getBizToken. getBizToken asks for camera permission, requests a token from the
 * server with the AES-encrypted name and ID number, and passes the token to preDetect, which
 * prepares the MegLive SDK and starts live detection through a chain of static callback classes.
 * Each finished detection is counted with addFaceNum, and a successful one goes to verifyFace for
 * the server check. The faceManager and waitDialog fields are shared across these stages, and at
 * each exit a source string decides which flags the result screen gets, whether the host activity
 * finishes, and whether an event is posted.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.Manifest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.view.HintView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.FaceResultVo;
import com.weldadex.network.vo.LoginVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.WaitDialog;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter bound to a HintView for toasts and a BaseActivity used as the navigation origin; the
 * view, activity, context and disposables members it uses come from BasePresenter.
 */
public class DriverAuthPresenter2 extends BasePresenter<HintView, BaseActivity> {

    // MARK - 变量定义
    MegLiveManager faceManager;
    /**
     * Created on first use when camera permission is granted, then reused on later runs; it stays
     * open through the token request, SDK setup and detection, and it is closed on a failure exit
     * or when verifyFace ends.
     */
    WaitDialog waitDialog;

    /**
     * 申请相机权限后获取人脸识别的BizToken
     */
    public void getBizToken(final LoginVo loginVo, final String source) {
        // The RxPermissions request emits a single Boolean for CAMERA, so the consumer runs once
        // per call; the subscription is added to disposables with the presenter's other calls.
        RxPermissions rxPermission = new RxPermissions(activity);
        disposables.add(rxPermission.request(Manifest.permission.CAMERA).subscribe(new CameraPermissionConsumer(this, loginVo, source)));
    }

    /**
     * A static nested class with an explicit presenter reference; it carries loginVo and source
     * forward so BizTokenCallback can pass them on to preDetect.
     */
    static class CameraPermissionConsumer implements Consumer<Boolean> {

        final DriverAuthPresenter2 presenter;
        final LoginVo loginVo;
        final String source;

        CameraPermissionConsumer(DriverAuthPresenter2 presenter, LoginVo loginVo, String source) {
            this.presenter = presenter;
            this.loginVo = loginVo;
            this.source = source;
        }

        @Override
        public void accept(Boolean granted) throws Exception {

            // Only a granted permission starts the token request; a refusal goes straight to the
            // failure screen, and no dialog or network call is made.
            if (granted) {
                // Lazy creation lets repeated runs share one dialog instance, which the later
                // callbacks close through the same field.
                if (presenter.waitDialog == null) {
                    presenter.waitDialog = new WaitDialog(presenter.activity);
                }

                // The isShow check keeps a second request from showing the dialog again; touches
                // outside do not close it, but the back key can.
                if (!presenter.waitDialog.isShow()) {
                    presenter.waitDialog.setCanceledOnTouchOutside(false);
                    presenter.waitDialog.setCancelable(true);
                    presenter.waitDialog.showWaiteDialog();
                }

                // Empty strings are the defaults, so a missing loginVo or driver still sends a
                // request, with encrypted empty values and an empty user id.
                String name = "";
                String idNumber = "";
                String userId = "";

                if (loginVo != null && loginVo.getDriver() != null) {
                    name = loginVo.getDriver().getRealName();
                    idNumber = loginVo.getDriver().getIdentityCard();
                    userId = loginVo.getDriver().getDriverId();
                }

                // 请求服务端生成Token
                // 姓名和身份证号加密后传给服务端
                RetrofitClient.createService(ESignApi.class).getBizToken(AESOperator.encryptECB(name), AESOperator.encryptECB(idNumber), userId)
                        .map(new LogisStatusFunc<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<BizTokenVo>(new BizTokenCallback(this), presenter.activity)
                                .setCanceledOnTouchOutside(false)
                                .showProgress(false));
            } else {
                // Permission refused: each known source opens FaceResultActivity with success
                // false and the camera-permission message, using REQUEST_CODE_FACE_RESULT so the
                // result comes back to this activity; a source that matches no case does nothing,
                // and no branch here finishes the activity.
                switch (source) {
                    case "login":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed)).navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        break;

                    case "driver_auth":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed)).navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        break;

                    // For "home" and "me" the extra home flag is added to the result screen; apart
                    // from that they match "login" and "driver_auth".
                    case "home":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withBoolean("home", true)
                                .withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed)).navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        break;

                    case "me":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withBoolean("home", true)
                                .withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed)).navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        break;

                    // "account" posts a failed FaceResultVo on the default EventBus under message
                    // code 8227 before it opens the same screen as "home".
                    case "account":
                        EventBus.getDefault().post(new Message2<FaceResultVo>(8227, new FaceResultVo(false)));
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withBoolean("home", true)
                                .withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed)).navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        break;
                }
            }
        }

        /**
         * Receives the token request; the progress display of ProgressSubscriber is off for this
         * call, so the wait dialog is the only indicator.
         */
        static class BizTokenCallback implements SubscriberListener<BizTokenVo> {

            final CameraPermissionConsumer consumer;

            BizTokenCallback(CameraPermissionConsumer consumer) {
                this.consumer = consumer;
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // With no view attached, the method returns before any toast is shown.
                if (consumer.presenter.view == null) return;

                // The server message is shown when the error carries a status with a non-null msg;
                // in every other case, including non-API errors, the generic auth_start_failure
                // string is shown.
                if (e instanceof LogisApiException) {
                    LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                    if (vo != null && vo.getMsg() != null) {
                        consumer.presenter.view.showToast(vo.getMsg());
                    } else {
                        consumer.presenter.view.showToast(R.string.auth_start_failure);
                    }
                } else {
                    consumer.presenter.view.showToast(R.string.auth_start_failure);
                }

                // Closes the dialog opened in accept, because on this path no later stage will
                // close it.
                if (consumer.presenter.waitDialog != null) {
                    consumer.presenter.waitDialog.cancelWaiteDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription in the presenter's disposables keeps it with the
                // presenter's other network calls.
                consumer.presenter.disposables.add(d);
            }

            @Override
            public void onNext(BizTokenVo bizTokenVo) {
                // Only a delivered token moves the flow on, to SDK initialisation with the same
                // loginVo and source.
                consumer.presenter.preDetect(bizTokenVo, consumer.loginVo, consumer.source);
            }
        }
    }

    /**
     * 初始化并检测
     */
    public void preDetect(final BizTokenVo bizToken, final LoginVo loginVo, final String source) {
        // Stores the SDK singleton in faceManager before preDetect, because PreDetectCallback and
        // its startDetect call read that field later.
        faceManager = MegLiveManager.getInstance();
        // The manifest package name given to the SDK is a fixed literal, not read from the running
        // context.
        faceManager.setManifestPack(context, "com.weldadex.logisticsdriverszt");
        //初始化活体检测,模型文件从assets中拷贝
        faceManager.preDetect(context, bizToken.getBizToken(), "zh", "https://api.megvii.com",
                FileUtils.saveMegviiAssets(activity, "faceidmodel.bin", "model"),
                new PreDetectCallback(this, bizToken, loginVo, source));
    }

    /**
     * SDK setup callback; it keeps the token, loginVo and source because the detection and
     * verification stages need all three.
     */
    static class PreDetectCallback implements PreCallback {

        final DriverAuthPresenter2 presenter;
        final BizTokenVo bizToken;
        final LoginVo loginVo;
        final String source;

        PreDetectCallback(DriverAuthPresenter2 presenter, BizTokenVo bizToken, LoginVo loginVo, String source) {
            this.presenter = presenter;
            this.bizToken = bizToken;
            this.loginVo = loginVo;
            this.source = source;
        }

        /**
         * The int argument is the SDK setup status; 1000 starts detection, and any other value
         * counts as a failed setup.
         */
        @Override
        public void onPreFinish(String s, int i, String s1) {
            //int: 1000代表初始化成功, 否则代表失败
            if (i == 1000) {
                // 设置横竖屏检测
                presenter.faceManager.setVerticalDetectionType(0);
                // DetectFinishCallback keeps a reference to this object so it can reach the
                // presenter, the token and the source without copying them.
                presenter.faceManager.startDetect(new DetectFinishCallback(this));
            } else {
                // On setup failure the dialog is closed here, since detection will not run to
                // close it.
                if (presenter.waitDialog != null) {
                    presenter.waitDialog.cancelWaiteDialog();
                }

                // Setup failed: the result screen opens with success false and an empty message;
                // the "home", "me" and "account" routes also finish the host activity after
                // navigating, while "login" and "driver_auth" leave it open to receive the result.
                switch (source) {
                    case "login":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withString("result", "").navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        break;

                    case "driver_auth":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withString("result", "").navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        break;

                    case "home":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withBoolean("home", true)
                                .withString("result", "").navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        presenter.activity.finish();
                        break;

                    case "me":
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withBoolean("home", true)
                                .withString("result", "").navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        presenter.activity.finish();
                        break;

                    case "account":
                        // As in the permission branch, "account" first posts a failed FaceResultVo
                        // event with code 8227.
                        EventBus.getDefault().post(new Message2<FaceResultVo>(8227, new FaceResultVo(false)));
                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                .withBoolean("home", true)
                                .withString("result", "").navigation(presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                        presenter.activity.finish();
                        break;
                }
            }
        }

        /**
         * No action is needed when setup starts, because the wait dialog is already on screen.
         */
        @Override
        public void onPreStart() {
        }

        /**
         * Detection result callback; faceToken is the value that verifyFace sends with the biz
         * token to the server.
         */
        static class DetectFinishCallback implements DetectCallback {

            final PreDetectCallback preCallback;

            DetectFinishCallback(PreDetectCallback preCallback) {
                this.preCallback = preCallback;
            }

            @Override
            public void onDetectFinish(String s, int i, String s1, String faceToken) {

                // The attempt is counted before the result is checked, so addFaceNum runs on each
                // finished detection, whether it passed or not.
                preCallback.presenter.addFaceNum();
                //判断i ==1000 代表检测成功
                if (i == 1000) {
                    // Status 1000 is success; the wait dialog stays open and verifyFace closes it
                    // when the server replies.
                    preCallback.presenter.verifyFace(preCallback.bizToken, preCallback.loginVo, faceToken, preCallback.source);
                } else {
                    //检测失败
                    if (preCallback.presenter.waitDialog != null) {
                        preCallback.presenter.waitDialog.cancelWaiteDialog();
                    }

                    // The failure message is empty for most codes; only code 6000 maps to the
                    // auth_interrupt string. For example, code 6000 on source "home" opens the
                    // result screen with that text and the home flag, then finishes the activity.
                    String error = "";
                    if (i == 6000) {
                        error = App.instance.getResources().getString(R.string.auth_interrupt);
                    }

                    // The routing per source matches the setup-failure switch, except that the
                    // message may be the interrupt text.
                    switch (preCallback.source) {
                        case "login":
                            ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                    .withString("result", error).navigation(preCallback.presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                            break;

                        case "driver_auth":
                            ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                    .withString("result", error).navigation(preCallback.presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                            break;

                        case "home":
                            ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                    .withBoolean("home", true)
                                    .withString("result", error).navigation(preCallback.presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                            // Finishing after navigation closes the host activity, so a result for
                            // REQUEST_CODE_FACE_RESULT is not handled by it on the home, me and
                            // account routes.
                            preCallback.presenter.activity.finish();
                            break;

                        case "me":
                            ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                    .withBoolean("home", true)
                                    .withString("result", error).navigation(preCallback.presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                            preCallback.presenter.activity.finish();
                            break;

                        case "account":
                            EventBus.getDefault().post(new Message2<FaceResultVo>(8227, new FaceResultVo(false)));
                            ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                    .withBoolean("home", true)
                                    .withString("result", error).navigation(preCallback.presenter.activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                            preCallback.presenter.activity.finish();
                            break;
                    }


                }
            }
        }
    }

    /**
     * Tells the server about one more detection attempt for the driver in LoginManager's stored
     * login, not the loginVo passed through the flow.
     */
    public void addFaceNum() {
        // Without a stored login or driver there is no id to send, so the call is skipped without
        // any message.
        LoginVo vo = LoginManager.getInstance().getLoginVo();
        if (vo == null || vo.getDriver() == null) {
            return;
        }

        // Unlike the other requests, this one shows the ProgressSubscriber progress indicator; the
        // reply body is ignored, since onNext is empty.
        RetrofitClient.createService(ESignApi.class).addFaceNum(vo.getDriver().getDriverId())
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Object>(new SubscriberListener<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only reported when a view is attached.
                        if (view == null) {
                            return;
                        }

                        // Only an API error that carries a server message gives a toast; other
                        // errors pass silently, and the detection flow does not depend on this
                        // call.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object object) {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Sends the biz token, face token and driver id for server checking; loginVo and its driver
     * must be non-null here, because the driver id is read from them directly.
     */
    final void verifyFace(final BizTokenVo bizToken, final LoginVo loginVo, final String faceToken, final String source) {
        // 提交人脸检测结果进行验证
        RetrofitClient.createService(ESignApi.class).faceVerify(bizToken.getBizToken(), faceToken, loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<BizTokenVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<BizTokenVo>() {
                    @Override
                    public void onCompleted() {
                        // The dialog opened in CameraPermissionConsumer is closed when the call
                        // completes normally, which ends the wait that began before the token
                        // request.
                        if (waitDialog != null) {
                            waitDialog.cancelWaiteDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the view check, so it closes even when no
                        // view is attached.
                        if (waitDialog != null) {
                            waitDialog.cancelWaiteDialog();
                        }

                        if (view == null) {
                            return;
                        }

                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            // An API error with code -9999 is treated as a passed verification:
                            // each source opens the success screen with plain navigation(), with
                            // no request code, and then finishes the activity.
                            if (exception.getCode() == -9999) {
                                switch (source) {
                                    case "login":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", true)
                                                .navigation();
                                        activity.finish();
                                        break;

                                    case "driver_auth":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", true)
                                                .navigation();
                                        activity.finish();
                                        break;

                                    case "home":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", true)
                                                .withBoolean("home", true)
                                                .navigation();
                                        activity.finish();
                                        break;

                                    case "me":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", true)
                                                .withBoolean("home", true)
                                                .navigation();
                                        activity.finish();
                                        break;

                                    case "account":
                                        // On success "account" posts a FaceResultVo(true) event
                                        // with code 8227, and unlike the failure routes it does
                                        // not set the home flag on the screen.
                                        EventBus.getDefault().post(new Message2<FaceResultVo>(8227, new FaceResultVo(true)));
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", true)
                                                .navigation();
                                        activity.finish();
                                        break;
                                }
                            } else {
                                // Any other API code counts as a rejection, and the server's
                                // status message becomes the result text shown on the failure
                                // screen.
                                LogisStatusVo vo = exception.getLogisStatusVo();

                                switch (source) {
                                    // "login" and "driver_auth" keep the activity open so the
                                    // failure screen can report back through
                                    // REQUEST_CODE_FACE_RESULT; "home", "me" and "account" finish
                                    // it.
                                    case "login":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                                .withString("result", vo.getMsg()).navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                        break;

                                    case "driver_auth":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                                .withString("result", vo.getMsg()).navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                        break;

                                    case "home":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                                .withBoolean("home", true)
                                                .withString("result", vo.getMsg()).navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                        activity.finish();
                                        break;

                                    case "me":
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                                .withBoolean("home", true)
                                                .withString("result", vo.getMsg()).navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                        activity.finish();
                                        break;

                                    case "account":
                                        EventBus.getDefault().post(new Message2<FaceResultVo>(8227, new FaceResultVo(false)));
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                                .withBoolean("home", true)
                                                .withString("result", vo.getMsg()).navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                        activity.finish();
                                        break;
                                }
                            }
                        } else {
                            // A non-API error, such as a network failure, leads to the failure
                            // screen with an empty message, routed per source the same way as the
                            // rejection case.
                            switch (source) {
                                case "login":
                                    ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                            .withString("result", "").navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                    break;

                                case "driver_auth":
                                    ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                            .withString("result", "").navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                    break;

                                case "home":
                                    ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                            .withBoolean("home", true)
                                            .withString("result", "").navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                    activity.finish();
                                    break;

                                case "me":
                                    ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                            .withBoolean("home", true)
                                            .withString("result", "").navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                    activity.finish();
                                    break;

                                case "account":
                                    EventBus.getDefault().post(new Message2<FaceResultVo>(8227, new FaceResultVo(false)));
                                    ARouter.getInstance().build("/logis_app/FaceResultActivity").withBoolean("success", false)
                                            .withBoolean("home", true)
                                            .withString("result", "").navigation(activity, AppConstants.REQUEST_CODE_FACE_RESULT);
                                    activity.finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The returned body is not used, since the outcome is decided in onError and
                    // onCompleted.
                    @Override
                    public void onNext(BizTokenVo vo) {

                    }
                }, activity)
                        .setCanceledOnTouchOutside(false)
                        .showProgress(false));
    }

    /**
     * 获取司机详情
     */
    public void getDriverDetail(final LoginVo loginVo, final String source) {

        // The request body is a single form field "json" holding the Gson-serialised parameter
        // object.
        Map<String, String> paramMap = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        // Without a login driver the driverId stays unset, and the request is still sent.
        if (loginVo != null && loginVo.getDriver() != null) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        paramMap.put("json", new Gson().toJson(paramVo));

        RetrofitClient.createService(AccountApi.class).getDriverDetail(paramMap)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<DriverDetailVo>(new SubscriberListener<DriverDetailVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A toast is only shown while a view is attached; on error the flow stops
                        // and no token is requested.
                        if (view == null) {
                            return;
                        }

                        // The server message is used when present; otherwise the
                        // driver_detail_get_failure string is shown.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                view.showToast(vo.getMsg());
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
                        // The response fields arrive AES-encrypted and are decrypted one by one
                        // into the login record's driver; a null response skips this step but
                        // still goes on to getBizToken.
                        if (driverDetailVo != null) {
                            if (loginVo != null && loginVo.getDriver() != null) {
                                loginVo.getDriver().setMobile(AESOperator.decryptECB(driverDetailVo.getMobile())); // 手机号
                                loginVo.getDriver().setRealName(AESOperator.decryptECB(driverDetailVo.getRealName())); // 姓名
                                loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(driverDetailVo.getIdentityCard())); // 身份证
                                loginVo.getDriver().setDrivingCard(AESOperator.decryptECB(driverDetailVo.getDrivingCard())); // 驾驶证

                                // Saving the updated record through LoginManager before the token
                                // request means the name and ID number that getBizToken encrypts
                                // are the refreshed values.
                                LoginManager.getInstance().updateLoginVo(loginVo);
                            }
                        }

                        // The flow goes on to the camera permission and token request whether or
                        // not the details were merged.
                        getBizToken(loginVo, source);
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * 获取电子签约（执行刷脸认证）结果
     */
    public void getESignResult(final String source) {
        // Reads the stored login once and captures it as vo, so the fallback to getDriverDetail
        // uses the same record; without a driver the method returns and no request is sent.
        final LoginVo vo = LoginManager.getInstance().getLoginVo();
        if (vo == null || vo.getDriver() == null) {
            return;
        }

        RetrofitClient.createService(ESignApi.class).getESignResult(vo.getDriver().getDriverId())
                .map(new LogisStatusFunc<ESignResultVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ESignResultVo>(new SubscriberListener<ESignResultVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors only give a toast when the server status has a message; nothing else
                    // follows, so verification does not start.
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }

                        if (e instanceof LogisApiException) {
                            LogisStatusVo lsvo = ((LogisApiException) e).getLogisStatusVo();
                            if (lsvo != null && lsvo.getMsg() != null) {
                                view.showToast(lsvo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ESignResultVo esvo) {
                        if (esvo != null) {
                            // An authStatus of exactly "1" means the driver is already verified,
                            // so only the auth_success toast is shown; any other value, including
                            // null, starts the detail refresh and face verification.
                            if ("1".equals(esvo.getAuthStatus())) { // 认证成功
                                view.showToast(R.string.auth_success);
                            } else {
                                getDriverDetail(vo, source);
                            }
                        } else {
                            // A null result is treated like an unverified status and starts the
                            // same refresh-and-verify chain.
                            getDriverDetail(vo, source);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }
}
