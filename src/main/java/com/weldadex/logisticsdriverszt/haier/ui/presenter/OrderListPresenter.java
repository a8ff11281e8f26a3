/*
 * Drives the waybill list screen: it loads pages of waybills, binds each item to its row, and runs
 * the checks that must pass before a driver may start loading. A loading tap goes through
 * WaybillClickListener's location check, then getESignResult, which either proceeds to loading
 * (after a fence check when the waybill has a fence) or offers face verification. Face
 * verification chains getDriverDetailToAuth, getBizToken, the permission and token helper classes,
 * preDetect, the SDK callbacks and submitFaceVerify, sharing megLiveManager and waitDialog across
 * these steps. Each request adds its Disposable to the base presenter's disposables, and each
 * onError returns early when view is null.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.liys.doubleclicklibrary.ViewDoubleHelper;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.haier.ui.view.OrderListView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.api.WaybillApi2;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.CenterInfoVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.HaierOrderListVo;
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
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The package-private helper classes read activity, view, disposables and the two fields below
 * directly, so these must stay package-visible.
 */
public class OrderListPresenter extends BasePresenter<OrderListView, BaseActivity> {
    /**
     * Assigned by preDetect and used later by PreDetectCallbackImpl to start detection; it stays
     * null until the first preDetect call.
     */
    MegLiveManager megLiveManager;
    /**
     * Created on demand by FaceAuthPermissionConsumer and dismissed by whichever face-verification
     * step ends the flow, which is why every reader null-checks it.
     */
    WaitDialog waitDialog;

    /**
     * Requests one page of ten waybills, optionally narrowed to a waybill id. The parameters are
     * serialised with Gson into the single form field "json"; for example, pageNo 2 is sent as
     * pageNo "2" with pageSize "10".
     */
    public void getOrderList(final int pageNo, final String ririshunWaybillId) {
        final Map<String, String> map = new HashMap<String, String>();
        OrderListParamVo orderListParamVo = new OrderListParamVo();
        orderListParamVo.setPageNo(pageNo + "");
        orderListParamVo.setPageSize("10");
        orderListParamVo.setRirishunWaybillId(ririshunWaybillId);
        String json = new Gson().toJson(orderListParamVo);
        map.put("json", json);
        // The request can be cancelled and shows neither a progress dialog nor the no-connection
        // toast, since list refreshes happen in the background.
        RetrofitClient.createService(WaybillApi2.class).getRiOrderList(map).map(new LogisStatusFunc<HaierOrderListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<HaierOrderListVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // The view learns of the failure first. Then a toast shows the server's
                        // message or, when there is none, the generic order-list failure text.
                        view.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo obj = ((LogisApiException) e).getLogisStatusVo();
                            if (obj != null && obj.getMsg() != null) {
                                view.showToast(obj.getMsg());
                            } else {
                                view.showToast(R.string.order_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_list_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HaierOrderListVo haierOrderListVo) {
                        // A successful page is passed to the view only while view is non-null.
                        if (null != view) {
                            view.getOrderListSuccess(haierOrderListVo);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * First step of face verification. It fetches the driver's detail to refresh the real name and
     * identity card held in the login, then calls getBizToken once a response arrives. An error
     * stops the chain with a toast instead.
     */
    public void getDriverDetailToAuth(final LoginVo loginVo) {
        final Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo getDriverDetailParamVo = new GetDriverDetailParamVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            getDriverDetailParamVo.setDriverId(loginVo.getDriver().getDriverId());//秘文
        }
        String json = new Gson().toJson(getDriverDetailParamVo);
        map.put("json", json);
        RetrofitClient.createService(AccountApi.class).getDriverDetail(map).map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<DriverDetailVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo obj = ((LogisApiException) e).getLogisStatusVo();
                            if (obj != null && obj.getMsg() != null) {
                                view.showToast(obj.getMsg());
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
                        // The detail fields are decrypted with AESOperator.decryptECB before being
                        // stored and saved through LoginManager. FaceAuthPermissionConsumer later
                        // encrypts them again for the token request.
                        if (driverDetailVo != null) {
                            if (loginVo != null && loginVo.getDriver() != null) {
                                loginVo.getDriver().setRealName(AESOperator.decryptECB(driverDetailVo.getRealName()));
                                loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(driverDetailVo.getIdentityCard()));
                                LoginManager.getInstance().updateLoginVo(loginVo);
                            }
                        }
                        // This runs even when the body or the driver is null, so verification
                        // continues with whatever name and identity card the login already held.
                        getBizToken(loginVo);
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Asks for the camera permission at run time; FaceAuthPermissionConsumer receives the granted
     * flag and continues the flow.
     */
    public void getBizToken(final LoginVo loginVo) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        disposables.add(rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new FaceAuthPermissionConsumer(this, loginVo)));
    }

    /**
     * Prepares the face SDK with the token, the "zh" language code and the model path returned by
     * FileUtils.saveMegviiAssets. PreDetectCallbackImpl starts detection once preparation reports
     * success. The manager is kept in megLiveManager because that callback needs the same
     * instance.
     */
    public void preDetect(final BizTokenVo bizTokenVo, final LoginVo loginVo) {
        megLiveManager = MegLiveManager.getInstance();
        // The package name is registered with the SDK before preDetect, which relies on it.
        megLiveManager.setManifestPack(context, "com.weldadex.logisticsdriverszt");
        megLiveManager.preDetect(context, bizTokenVo.getBizToken(), "zh", "https://api.megvii.com",
                FileUtils.saveMegviiAssets(activity, "faceidmodel.bin", "model"),
                new PreDetectCallbackImpl(this, bizTokenVo, loginVo));
    }

    /**
     * Last step: sends the token, the SDK's resultObj and the driver id for verification. loginVo
     * and its driver are dereferenced without a check, so callers must pass a login that has a
     * driver.
     */
    void submitFaceVerify(final BizTokenVo bizTokenVo, final LoginVo loginVo, String resultObj) {
        RetrofitClient.createService(ESignApi.class).faceVerify(bizTokenVo.getBizToken(), resultObj, loginVo.getDriver().getDriverId()).map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<BizTokenVo>() {
                    // The wait dialog opened at the start of the flow is closed when the request
                    // completes.
                    @Override
                    public void onCompleted() {
                        if (waitDialog != null) {
                            waitDialog.cancelWaiteDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            // An API exception with code -9999 opens the success result screen and
                            // finishes this activity. Any other API code opens the failed result
                            // screen, for a result, with the server message.
                            if (((LogisApiException) e).getCode() == -9999) {
                                ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", true)
                                        .navigation();
                                activity.finish();
                            } else {
                                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", false)
                                        .withString("result", logisStatusVo.getMsg())
                                        .navigation(activity, AppConstants.FACE_RESULT_REQUEST_CODE);
                            }
                        } else {
                            // Errors that are not API exceptions open the failed result screen
                            // with an empty message.
                            ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withString("result", "")
                                    .navigation(activity, AppConstants.FACE_RESULT_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // A normal response needs no handling of its own; onCompleted closes the wait
                    // dialog.
                    @Override
                    public void onNext(BizTokenVo resultVo) {
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * 设置数据核心显示类
     */
    public void setList(ViewHolder holder, final HaierOrderListVo.ListBean listBean, int position, List<Object> payloads) {
        //订单号
        holder.setText(R.id.tvOrderId, listBean.getRirishunWaybillId());
        //创建时间
        holder.setText(R.id.tvDate, listBean.getCreateTime());
        //装货地
        holder.setText(R.id.tvCityStart, TextUtils.isEmpty(listBean.getPlaceOfLoading()) ? context.getResources().getString(R.string.placeholder) : listBean.getPlaceOfLoading());
        //收货地
        holder.setText(R.id.tvCityEnd, TextUtils.isEmpty(listBean.getGoodsReceiptPlace()) ? context.getResources().getString(R.string.placeholder) : listBean.getGoodsReceiptPlace());
        //货主公司
        holder.setText(R.id.tvOwnerCompany, context.getString(R.string.qlys));
        //货品名称
        holder.setText(R.id.tvGoodsName, listBean.getDescriptionOfGoods());
        //运输总费用
        if (listBean.getTotalMonetaryAmount() != null) {
            // UnitUtil.getPriceUnit formats the amount; a null amount shows the placeholder, like
            // the empty loading and receiving places above.
            holder.setText(R.id.tvTotalPrice, UnitUtil.getPriceUnit(listBean.getTotalMonetaryAmount()));
        } else {
            holder.setText(R.id.tvTotalPrice, App.instance.getString(R.string.placeholder));
        }

        // Both action buttons are hidden first because RecyclerView reuses holders. The status
        // branches below re-show only the buttons that apply; without this reset, a reused row
        // could keep a stale button.
        holder.getChildView(R.id.tvLoading).setVisibility(View.GONE);
        holder.getChildView(R.id.tvModify).setVisibility(View.GONE);
        // Status 0 shows the loading action and 1 shows the unload action plus modify. 2 and 4
        // show only modify, while 3, 5 and 6 show only a label. Any other value leaves tvStatus
        // untouched.
        if (listBean.getStatus() == 0) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_1));
            holder.getChildView(R.id.tvLoading).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, R.string.order_list_loading);
        } else if (listBean.getStatus() == 1) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_2));
            holder.getChildView(R.id.tvLoading).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, R.string.order_list_unload);
            holder.getChildView(R.id.tvModify).setVisibility(View.VISIBLE);
        } else if (listBean.getStatus() == 2) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_3));
            holder.getChildView(R.id.tvModify).setVisibility(View.VISIBLE);
        } else if (listBean.getStatus() == 3) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_4));
        } else if (listBean.getStatus() == 4) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_5));
            holder.getChildView(R.id.tvModify).setVisibility(View.VISIBLE);
        } else if (listBean.getStatus() == 5) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_6));
        } else if (listBean.getStatus() == 6) {
            holder.setText(R.id.tvStatus, context.getString(R.string.order_list_status_7));
        }
        //点击事件
        holder.getChildView(R.id.viewClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/HaierWaybillDetailActivity")
                        .withString("waybillId", listBean.getWaybillId())
                        .navigation();
            }
        });
        // The loading button's tap logic, including the location permission check, lives in
        // WaybillClickListener. It is attached for every status, but the button is visible only
        // for 0 and 1.
        holder.getChildView(R.id.tvLoading).setOnClickListener(new WaybillClickListener(this, listBean));
        View tvModify = holder.getChildView(R.id.tvModify);
        ViewDoubleHelper.hookView(tvModify);
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // waitUpload is true only for status 1, the only status that shows both the unload
                // action and modify.
                ARouter.getInstance().build("/logis_app/HaierModifyWayBillActivity")
                        .withString("waybillId", listBean.getWaybillId())
                        .withBoolean("waitUpload", listBean.getStatus() == 1)
                        .navigation();
            }
        });
        //运输险
        holder.getChildView(R.id.tvInsurance).setVisibility(View.GONE);
    }

    /**
     * Checks whether the driver has passed authentication before loading is allowed. With no login
     * or no driver, nothing is requested and the tap has no effect.
     */
    public void getESignResult(final LoginVo loginVo, final HaierOrderListVo.ListBean listBean) {
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(ESignApi.class).getESignResult(loginVo.getDriver().getDriverId()).map(new LogisStatusFunc<ESignResultVo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberListener<ESignResultVo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view == null) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                                if (statusVo != null && statusVo.getMsg() != null) {
                                    // Only API errors that carry a message open the dialog, and
                                    // that dialog just toasts the message again; every other
                                    // failure stays silent.
                                    showAuthDialog(loginVo, false, statusVo.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ESignResultVo eSignResultVo) {
                            // authStatus "1" lets the driver continue. Waybills with
                            // electricFenceFlag 1 go to the view's fence check, and the rest go
                            // straight to the loading screen with type 0. Any other status, or a
                            // null body, opens the dialog that leads into face verification.
                            if (eSignResultVo != null && "1".equals(eSignResultVo.getAuthStatus())) {
                                if (listBean.getElectricFenceFlag() == 1) {
                                    view.checkFence(listBean);
                                } else {
                                    ARouter.getInstance().build("/logis_app/HaierLoadingActivity")
                                            .withParcelable("orderListVo", listBean)
                                            .withInt("type", 0)
                                            .navigation();
                                }
                            } else {
                                showAuthDialog(loginVo, true, "");
                            }
                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
        }
    }

    /**
     * Decides whether the driver's position (fLatitude, fLongitude) lies close enough to one of
     * the waybill's centres to open the loading screen with type 0.
     */
    public void getCenterInfo(final HaierOrderListVo.ListBean listBean, double fLatitude, double fLongitude) {
        RetrofitClient.createService(WaybillApi2.class).getCenterInfo(listBean.getWaybillId()).map(new LogisStatusFunc<CenterInfoVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<CenterInfoVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // If the centre lookup fails, loading is allowed anyway instead of
                        // blocking the driver.
                        ARouter.getInstance().build("/logis_app/HaierLoadingActivity")
                                .withParcelable("orderListVo", listBean)
                                .withInt("type", 0)
                                .navigation();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CenterInfoVo centerInfoVo) {
                        // without any center to compare against, loading is allowed
                        boolean formInRange = true;
                        // Once at least one centre exists, the default flips to out of range until
                        // some centre is within centerInfoVo.getDistance(). For example, centres
                        // at distances 1500 and 800 against a limit of 1000 pass on the second
                        // one. getSmy is passed as the latitude and getSmx as the longitude.
                        if (centerInfoVo != null && centerInfoVo.getRiShunCenterInfoList() != null && centerInfoVo.getRiShunCenterInfoList().size() > 0) {
                            formInRange = false;
                            for (CenterInfoVo.RiShunCenterInfoListBean item : centerInfoVo.getRiShunCenterInfoList()) {
                                double distance = MapNavigator.getDistance(fLatitude, fLongitude, item.getSmy(), item.getSmx());
                                if (distance <= centerInfoVo.getDistance()) {
                                    formInRange = true;
                                    break;
                                }
                            }
                        }
                        if (formInRange) {
                            ARouter.getInstance().build("/logis_app/HaierLoadingActivity")
                                    .withParcelable("orderListVo", listBean)
                                    .withInt("type", 0)
                                    .navigation();
                        } else {
                            view.showToast(R.string.haier_waybill_out_range);
                        }
                    }
                }, activity).cancleable(true).showProgress(true));
    }

    /**
     * Continues the loading check after the location step. A grant goes on to getESignResult using
     * the current login from LoginManager, not a login passed in by the caller.
     */
    final void onLocationPermissionResult(Boolean aBoolean, final HaierOrderListVo.ListBean listBean) {
        if (aBoolean) {
            getESignResult(LoginManager.getInstance().getLoginVo(), listBean);
        } else {
            view.showToast(R.string.login_location_permission_failed);
        }
    }

    /**
     * Both buttons act the same way: with isAuth true they start face verification through
     * getDriverDetailToAuth, otherwise they toast msg. The dialog body is always the face-auth
     * tip, so msg appears only as that toast.
     */
    private void showAuthDialog(final LoginVo loginVo, final boolean isAuth, final String msg) {
        Dialog builder = new CustomDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.dialog_title_ticket))
                .setMessage(activity.getResources().getString(R.string.dialog_tip_auth_face), false)
                .setNegativeShow(true)
                .setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isAuth) {
                            getDriverDetailToAuth(loginVo);
                        } else {
                            view.showToast(msg);
                        }
                    }
                })
                .setPositive(activity.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isAuth) {
                            getDriverDetailToAuth(loginVo);
                        } else {
                            view.showToast(msg);
                        }
                    }
                })
                .create();
        // With back and outside touches disabled, one of the two buttons is the only way to close
        // the dialog, so every path reaches the isAuth branch.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }
}
