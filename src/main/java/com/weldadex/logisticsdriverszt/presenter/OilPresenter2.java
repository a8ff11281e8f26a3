/*
 * Loads fuel-station data for an OilStationView and binds one station row of a recycler list.
 * getBrandList and getOilList_select each send one OilApi request on the io scheduler and deliver
 * it on the main thread. Each forwards the result to the view or, on failure, calls
 * getOilListFailure and shows a toast with either the server message or a fallback string. setList
 * fills a row from an OilSelectListVo.DataBean and wires two click targets: the row opens the
 * station page through ARouter after location-permission checks, and the distance label asks the
 * view to navigate. getOilHtml5 encrypts the driver's mobile number, requests a string for the
 * view and shows a progress dialog while it runs.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liys.doubleclicklibrary.ViewDoubleHelper;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.view.OilStationView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OilBrandVo;
import com.weldadex.network.vo.OilSelectListVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.Logger;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilPresenter2 extends BasePresenter<OilStationView, BaseActivity> {

    @SuppressLint("WrongConstant")
    public void getBrandList() {
        // A missing token comes back as null and is passed to getOilBrandList unchanged.
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        RetrofitClient.createService(OilApi.class).getOilBrandList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OilBrandVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OilBrandVo oilBrandBean) {
                        Logger.v("===oilbrand", oilBrandBean.toString());
                        // Results that arrive after the view has detached are only logged.
                        if (view != null) {
                            view.getBrandSuccess(oilBrandBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.v("===oil", e.toString());
                        if (view == null) {
                            return;
                        }
                        // The view hears of the failure before the toast, which is the server
                        // message when a LogisApiException carries one and oil_list_get_failure in
                        // every other case.
                        view.getOilListFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException exception  = (LogisApiException) e;
                            LogisStatusVo     statusInfo = exception.getLogisStatusVo();
                            if (statusInfo != null && statusInfo.getMsg() != null) {
                                view.showToast(statusInfo.getMsg());
                            } else {
                                view.showToast(R.string.oil_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_list_get_failure);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @SuppressLint("WrongConstant")
    public void getOilList_select(String oilName, String sortType, String oilTypeList, String longitude, String latitude,
                                  String startPoint, String endPoint) {
        SharedPrefs.getStringValue("shared_preference_token", null);
        // Each argument is stored under its own key, giving seven entries: a call with ("a", "1",
        // ...) yields oilName=a, sortType=1 and so on. HashMap accepts null values, so a null
        // argument becomes a null entry rather than a missing key.
        Map<String, String> map = new HashMap<>();
        map.put("oilName", oilName);
        map.put("sortType", sortType);
        map.put("oilTypeList", oilTypeList);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("startPoint", startPoint);
        map.put("endPoint", endPoint);

        // Only the map is sent here; no token is passed to getOilList.
        RetrofitClient.createService(OilApi.class).getOilList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OilSelectListVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OilSelectListVo oilBrandBean) {
                        Logger.v("===oilbrand", "" + oilBrandBean.getData());
                        if (view != null) {
                            view.getOilListSuccess(oilBrandBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.v("===oil", e.toString());
                        if (view == null) {
                            return;
                        }
                        // Failure handling matches getBrandList: the view is notified first, then
                        // the server message or oil_list_get_failure is shown.
                        view.getOilListFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException exception  = (LogisApiException) e;
                            LogisStatusVo     statusInfo = exception.getLogisStatusVo();
                            if (statusInfo != null && statusInfo.getMsg() != null) {
                                view.showToast(statusInfo.getMsg());
                            } else {
                                view.showToast(R.string.oil_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_list_get_failure);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The position is compared with the adapter's current count, so the adapter must already hold
     * the full list when a row is bound.
     */
    public void setList(ViewHolder holder, OilSelectListVo.DataBean oilListVo, int position, List<Object> list, ItemDataSource adapter) {
        // The last row has no divider: with 5 items, position 4 hides it and positions 0 to 3 show
        // it. Both branches set visibility because recycled rows keep the state of an earlier
        // bind.
        if (position == adapter.getItemCount() - 1) {
            holder.getChildView(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
        } else {
            holder.getChildView(com.megvii.meglive_sdk.R.id.line).setVisibility(View.VISIBLE);
        }
        TextView line = holder.getChildView(R.id.tvNormalPrice);
        // setFlags replaces the paint's flags rather than adding to them, so every bind leaves
        // exactly strike-through plus anti-aliasing on the official price.
        line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 加删除线

        // The official price uses oil_price_gun_unit, and the current price below uses
        // oil_price_unit.
        line.setText(String.format(context.getResources().getString(R.string.oil_price_gun_unit),
                oilListVo.getPriceOfficial()));
        holder.setText(R.id.tvCurrPrice, String.format(context.getResources().getString(R.string.oil_price_unit),
                oilListVo.getPriceYfq()));
        // The format is chosen by the string form of getOilType(): a value of 3 gives "3" and
        // selects oil_lng_unit_price, while any other value, such as 1, selects oil_unit_price.
        // The discount is turned into a String before formatting.
        holder.setText(R.id.tvCurrOilNo,
                "3".equals(String.valueOf(oilListVo.getOilType())) ?
                        String.format(context.getResources().getString(R.string.oil_lng_unit_price),
                                oilListVo.getDiscountAmount() + "") :
                        String.format(context.getResources().getString(R.string.oil_unit_price),
                                oilListVo.getDiscountAmount() + ""));
        holder.setText(R.id.tvName, oilListVo.getGasName());
        holder.setText(R.id.tvAddress, oilListVo.getGasAddress());
        // The distance goes through UnitUtil.addCommaDots before filling oil_unit_distance_km, and
        // it is read from App.instance resources rather than the presenter's context.
        holder.setText(R.id.tvNavi, String.format(App.instance.getResources().getString(R.string.oil_unit_distance_km), UnitUtil.addCommaDots(oilListVo.getDistance())));
        ImageView iv = holder.getChildView(R.id.ivPic);
        // load_pic_bg is the placeholder while the rounded logo loads.
        ImageLoadUtil.loadCorner(oilListVo.getGasLogoBig(), iv, R.mipmap.load_pic_bg);
        // This local named view hides the presenter's view field for the rest of the method.
        View view = holder.getChildView(R.id.viewClick);
        ViewDoubleHelper.hookView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // From API 23 on, location is a runtime permission, and both fine and coarse must
                // be granted to open the station page directly. Below 23 they are granted at
                // install, so navigation happens at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    int ret_location = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    int ret_write_SD = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (ret_location != PackageManager.PERMISSION_GRANTED ||
                            ret_write_SD != PackageManager.PERMISSION_GRANTED) {
                        // When either permission is missing, an explanation dialog appears first,
                        // and only its callback starts the real request through
                        // LocationPermission.
                        PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                                activity.getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_location), new PermissionUtils.CallBackListener() {

                                    @Override
                                    public void callBack() {
                                        new LocationPermission().requestLocationPermission(activity, true,
                                                new LocationPermission.OnLocationPermissionResultListener() {
                                                    @Override
                                                    public void onResult(Boolean granted) {
                                                        // When permission is granted, the row's DataBean is
                                                        // passed as the Parcelable extra "oilListVo". When
                                                        // it is refused, a settings dialog with
                                                        // setting_dialog_location is offered instead.
                                                        if (granted) {
                                                            ARouter.getInstance().build("/logis_app/OilSelActivity").withParcelable("oilListVo", oilListVo).navigation();
                                                        } else {
                                                            SettingDialog.createDialog(activity, activity.getResources().getString(R.string.setting_dialog_location));
                                                        }
                                                    }
                                                });

                                    }
                                },
                                null);
                        // Returning here leaves navigation to the permission result callback
                        // above.
                        return;
                    } else {
                        ARouter.getInstance().build("/logis_app/OilSelActivity").withParcelable("oilListVo", oilListVo).navigation();
                    }
                } else {
                    ARouter.getInstance().build("/logis_app/OilSelActivity").withParcelable("oilListVo", oilListVo).navigation();
                }
            }
        });

        TextView tvNavi = holder.getChildView(R.id.tvNavi);
        ViewDoubleHelper.hookView(tvNavi);
        tvNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified OilPresenter2.this.view is required because both the onClick
                // parameter and the local view variable hide the presenter's field.
                OilPresenter2.this.view.toNavi(oilListVo);
            }
        });

    }

    public void getOilHtml5() {
        // The mobile number stays empty when there is no login or no driver, and that empty string
        // is still encrypted and sent.
        LoginVo loginVo           = LoginManager.getInstance().getLoginVo();
        String  driverPhoneNumber = "";
        if (loginVo != null && loginVo.getDriver() != null) {
            driverPhoneNumber = loginVo.getDriver().getMobile();
        }
        // The phone number is encrypted with AESOperator.encryptECB before the call, and
        // LogisStatusFunc unwraps the response to a String. The wrapper shows a progress dialog
        // but suppresses the not-connected toast.
        RetrofitClient.createService(OilApi.class).getOilHtml5(AESOperator.encryptECB(driverPhoneNumber))
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String oilInfo) {
                        // The string is handed to the view only while it is still attached.
                        if (view != null) {
                            view.getOilHtmlUrl(oilInfo);
                        }
                    }

                    @Override
                    public void onCompleted()  {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // A LogisApiException message is shown when present; otherwise, or for any
                        // other error, oil_info_get_failure is shown.
                        if (e instanceof LogisApiException) {
                            LogisApiException exception  = (LogisApiException) e;
                            LogisStatusVo     statusInfo = exception.getLogisStatusVo();
                            if (statusInfo != null && statusInfo.getMsg() != null) {
                                view.showToast(statusInfo.getMsg());
                            } else {
                                view.showToast(R.string.oil_info_get_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_info_get_failure);
                        }
                    }
                }, activity).showProgress(true).showUnConnectedToast(false));
    }


}
