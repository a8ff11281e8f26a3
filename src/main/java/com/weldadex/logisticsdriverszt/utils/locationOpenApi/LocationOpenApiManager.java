/*
 * Drives the LocationOpenApi location-reporting SDK for the driver's waybills. It registers, stops
 * stale waybills, starts, restarts or stops the current one, and then keeps sending it on a
 * repeating timer. Each public entry point (load, reStart, stop) first calls auth, and the rest of
 * the work runs only inside its success callback. Before starting, getStops asks the waybill API
 * which SDK-cached notes to stop, leaving out the current waybill and notes owned by other
 * drivers; if stopping them fails, they are deleted from the SDK cache by reflection. All state is
 * static and shared: mActivity, set by init and cleared by release, is the Context for every SDK
 * call, and disposableSend holds the pending send timer, so init must run before anything else.
 */
package com.weldadex.logisticsdriverszt.utils.locationOpenApi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.weldadex.locationrecord.LocationRecorder;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.util.Logger;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocationOpenApiManager {
    /**
     * Credentials for LocationOpenApi.auth; auth passes APP_ID together with the _JZ security
     * value and the _JZ sender code.
     */
    private final static String APP_ID = "YOUR_APP_ID";
    private final static String APP_SECURITY = "YOUR_APP_SECURITY";
    private final static String APP_SECURITY_JZ = "YOUR_APP_SECURITY_JZ";
    private final static String ENTERPRISE_SENDER_CODE = "YOUR_ENTERPRISE_SENDER_CODE";
    private final static String ENTERPRISE_SENDER_CODE_JZ = "YOUR_ENTERPRISE_SENDER_CODE_JZ";

    /**
     * Context for every SDK and LocationRecorder call. It is null before init and after release,
     * and while it is null sendTimer schedules nothing.
     */
    static Activity mActivity;
    /**
     * The pending send timer. sendTimer cancels the old one through stopSend before creating a new
     * one, so at most one timer from this class is live at a time.
     */
    private static Disposable disposableSend;

    public static void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * 待停止列表结果-接口
     */
    interface OnStopResultListener {
        /**
         * @param stops ShippingNoteInfo对象集合
         */
        void onResult(List<ShippingNoteInfo> stops);
    }

    /**
     * 向SDK注册
     *
     * @param register 是否向SDK注册
     * @param listener SDK注册结果监听
     */
    private static void auth(boolean register, OnResultListener listener) {
        // When register is false nothing is called, so the listener never fires and load, reStart
        // and stop do no work at all.
        if (register) {
            LocationOpenApi.auth(mActivity, APP_ID, APP_SECURITY_JZ, ENTERPRISE_SENDER_CODE_JZ, "release", listener);
        }
    }

    /**
     * 通过反射删除SDK缓存的运单信息
     */
    static void clearCache(List<ShippingNoteInfo> snis) {
        // Looks up a declared SDK method by name with a (Context, List) signature and invokes it
        // on a fresh LocationOpenApi instance; setAccessible lets it be called whatever its
        // visibility.
        try {
            Class[] parameterTypes = new Class[2];
            parameterTypes[0] = Context.class;
            parameterTypes[1] = List.class;
            Method deleteShippingNoteInfo = LocationOpenApi.class.getDeclaredMethod("deleteShippingNoteInfo", parameterTypes);
            deleteShippingNoteInfo.setAccessible(true);
            deleteShippingNoteInfo.invoke(LocationOpenApi.class.newInstance(), mActivity, snis);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // This is a separate try block, so if the first lookup or invocation fails the second
        // still runs. Every reflection failure is only printed and never rethrown to the caller.
        try {
            Class[] parameterTypes = new Class[2];
            parameterTypes[0] = Context.class;
            parameterTypes[1] = List.class;
            Method deleteShippingNotes = LocationOpenApi.class.getDeclaredMethod("deleteShippingNotes", parameterTypes);
            deleteShippingNotes.setAccessible(true);
            deleteShippingNotes.invoke(LocationOpenApi.class.newInstance(), mActivity, snis);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼接snis
     */
    static String createStr(List<ShippingNoteInfo> snis) {
        // Each number is followed by "--", the last one included: notes A and B give "A--B--", and
        // an empty list gives an empty string. The result is used only in log lines.
        StringBuilder sb = new StringBuilder();
        for (ShippingNoteInfo sni : snis) {
            sb.append(sni.getShippingNoteNumber());
            sb.append("--");
        }
        return sb.toString();
    }

    /**
     * 获取需要停止的ShippingNoteInfo对象集合（排除当前运单及不属于当前司机的运单）
     */
    static void getStops(String waybillId, List<ShippingNoteInfo> snis, OnStopResultListener listener) {
        // Example: cached notes A, B and C with waybillId B give stops [A, C]. A null waybillId
        // keeps every cached note as a candidate.
        List<ShippingNoteInfo> stops = new ArrayList<>();
        if (waybillId != null) {
            for (ShippingNoteInfo sni : snis) {
                if (!waybillId.equals(sni.getShippingNoteNumber())) {
                    stops.add(sni);
                }
            }
        } else {
            // Here stops is the caller's own list, so the removals further down also change snis.
            stops = snis;
        }
        List<ShippingNoteInfo> finalStops = stops;
        // Builds the comma-separated id list for the detail query and trims the trailing comma, so
        // [A, C] becomes "A,C".
        StringBuilder sb = new StringBuilder();
        for (ShippingNoteInfo sni : stops) {
            sb.append(sni.getShippingNoteNumber());
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        RetrofitClient.createService(WaybillApi.class)
                .getWaybillListDetail(sb.toString())
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderListVo value) {
                        // The logged-in driver's id. If it is missing, or the response has no
                        // list, the listener gets null and no filtering happens.
                        String realDriverId = null;
                        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
                            realDriverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
                        }
                        if (realDriverId == null || value == null || value.getList() == null) {
                            listener.onResult(null);
                            return;
                        }
                        // Waybills that the server reports as held by a different driver are
                        // dropped from the stop list and are not stopped here. Example: if the
                        // server says A belongs to another driver, [A, C] becomes [C].
                        List<String> waybillIdList = new ArrayList<>();
                        for (OrderListVo.ListBean listBean : value.getList()) {
                            if (!realDriverId.equals(listBean.getDriverId())) {
                                waybillIdList.add(listBean.getWaybillId());
                            }
                        }
                        if (waybillIdList.size() > 0) {
                            Iterator<ShippingNoteInfo> it = finalStops.iterator();
                            while (it.hasNext()) {
                                if (waybillIdList.contains(it.next().getShippingNoteNumber())) {
                                    it.remove();
                                }
                            }
                        }
                        listener.onResult(finalStops);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query also yields null, which callers treat the same as having
                        // nothing to stop.
                        listener.onResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 注册后停止其他运单，再按类型启动或停止
     */
    public static void load(int type, LocationParams locationParams, boolean register) {
        // The snis handed to onSuccess are the notes the SDK still holds, and they become the
        // candidates for stopping.
        auth(register, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> snis) {
                Logger.d("--sdk注册成功--" + createStr(snis));
                String waybillId = locationParams.getWaybillId();
                getStops(waybillId, snis, new OnStopResultListener() {
                    @Override
                    public void onResult(List<ShippingNoteInfo> stops) {
                        // Null (failed query or no driver) or an empty list means there is nothing
                        // to stop, so the current waybill starts at once.
                        if (stops == null || stops.size() <= 0) {
                            start(type, locationParams);
                        } else {
                            // All stale notes are stopped in one call, using the first note's
                            // vehicle number and driver name for the whole batch.
                            LocationOpenApi.stop(mActivity, stops.get(0).getVehicleNumber(), stops.get(0).getDriverName(), "", stops.toArray(new ShippingNoteInfo[]{}), new OnResultListener() {
                                @Override
                                public void onSuccess(List<ShippingNoteInfo> snis) {
                                    Logger.d("--sdk停止成功--" + createStr(snis));
                                    start(type, locationParams);
                                }

                                @Override
                                public void onFailure(String code, String message) {
                                    Logger.d("--sdk停止失败--" + code + "--" + message);
                                    // If the stop fails, the stale notes are deleted from the SDK
                                    // cache instead. start runs after either outcome.
                                    clearCache(stops);
                                    start(type, locationParams);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.d("--sdk注册失败--" + code + "--" + message);
            }
        });
    }

    /**
     * Copies the parameters into a new ShippingNoteInfo and uses the fixed serial number "0000".
     */
    private static ShippingNoteInfo makeShippingNoteInfo(LocationParams locationParams) {
        ShippingNoteInfo sni = new ShippingNoteInfo();
        sni.setShippingNoteNumber(locationParams.getWaybillId());
        sni.setSerialNumber("0000");
        sni.setStartCountrySubdivisionCode(locationParams.getStartCountyCode());
        sni.setEndCountrySubdivisionCode(locationParams.getEndCountyCode());
        sni.setStartLongitude(locationParams.getStartLongitude());
        sni.setStartLatitude(locationParams.getStartLatitude());
        sni.setEndLongitude(locationParams.getEndLongitude());
        sni.setEndLatitude(locationParams.getEndLatitude());
        sni.setStartLocationText(locationParams.getStartLocationText());
        sni.setEndLocationText(locationParams.getEndLocationText());
        sni.setVehicleNumber(locationParams.getVehicleNumber());
        sni.setDriverName(locationParams.getDriverName());
        return sni;
    }

    /**
     * 重启
     */
    public static void reStart(OrderListDetailVo orderListDetailVo, boolean register) {
        auth(register, new OnResultListener() {

            @Override
            public void onSuccess(List<ShippingNoteInfo> snis) {
                Logger.d("--sdk注册成功--" + createStr(snis));
                String waybillId = null;
                boolean hasNote = false;
                ShippingNoteInfo sni = null;

                // With no order, waybillId stays null and hasNote stays false, so getStops treats
                // every cached note as a candidate to stop.
                if (orderListDetailVo != null) {
                    waybillId = orderListDetailVo.getWaybillId();
                    // If several cached notes match, the last one is kept. It carries the SDK's
                    // own interval, which sendTimer then uses.
                    for (ShippingNoteInfo temp : snis) {
                        if (orderListDetailVo.getWaybillId().equals(temp.getShippingNoteNumber())) {
                            hasNote = true;
                            sni = temp;
                        }
                    }
                }
                stopOthers(orderListDetailVo, waybillId, snis, hasNote, sni);
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.d("--sdk注册失败--" + code + "--" + message);
            }
        });
    }

    public static void release() {
        // Cancels the pending send before dropping the Activity; afterwards sendTimer schedules
        // nothing because mActivity is null.
        stopSend();
        mActivity = null;
    }

    /**
     * 重启后发送出去
     */
    private static void sendContinue(OrderListDetailVo orderListDetailVo, boolean hasNote, ShippingNoteInfo sni) {
        // hasNote means the SDK still holds this waybill, so sending resumes with its cached note.
        // Otherwise a note is rebuilt from the order and the SDK is restarted before the timer
        // begins. With neither a cached note nor an order, nothing happens.
        if (hasNote) {
            //SDK中已有，直接发送
            sendTimer(sni);
        } else {
            //SDK中没有，重启
            if (orderListDetailVo != null) {
                sni = new ShippingNoteInfo();
                sni.setShippingNoteNumber(orderListDetailVo.getWaybillId());
                sni.setSerialNumber("0000");
                sni.setStartCountrySubdivisionCode(orderListDetailVo.getStartCountyCode());
                sni.setEndCountrySubdivisionCode(orderListDetailVo.getEndCountyCode());
                sni.setStartLongitude(orderListDetailVo.getStartLongitude());
                sni.setStartLatitude(orderListDetailVo.getStartLatitude());
                sni.setEndLongitude(orderListDetailVo.getEndLongitude());
                sni.setEndLatitude(orderListDetailVo.getEndLatitude());
                // Both texts use the good_src_send_address format. When both address parts are
                // empty, the placeholder string fills the first slot and the second slot is empty.
                sni.setStartLocationText((TextUtils.isEmpty(orderListDetailVo.getStartAddress()) && TextUtils.isEmpty(orderListDetailVo.getStartAddressDetail())) ? String.format(mActivity.getResources().getString(R.string.good_src_send_address), mActivity.getResources().getString(R.string.placeholder), "") : String.format(mActivity.getResources().getString(R.string.good_src_send_address), orderListDetailVo.getStartAddress(), orderListDetailVo.getStartAddressDetail()));
                sni.setEndLocationText((TextUtils.isEmpty(orderListDetailVo.getEndAddress()) && TextUtils.isEmpty(orderListDetailVo.getEndAddressDetail())) ? String.format(mActivity.getResources().getString(R.string.good_src_send_address), mActivity.getResources().getString(R.string.placeholder), "") : String.format(mActivity.getResources().getString(R.string.good_src_send_address), orderListDetailVo.getEndAddress(), orderListDetailVo.getEndAddressDetail()));
                sni.setVehicleNumber(orderListDetailVo.getTruckNo());
                sni.setDriverName(orderListDetailVo.getDriver() != null ? orderListDetailVo.getDriver().getRealName() : "");
                // Effectively final copy of the note, so the callback can reference it.
                ShippingNoteInfo finalSni = sni;
                LocationOpenApi.restart(mActivity, finalSni.getVehicleNumber(), finalSni.getDriverName(), "", new ShippingNoteInfo[]{finalSni}, new OnResultListener() {

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> snis) {
                        Logger.d("--sdk启动成功--" + createStr(snis));
                        sendTimer(finalSni);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // A failed restart only logs: no timer is scheduled, so nothing is sent
                        // until another call starts the cycle again.
                        Logger.d("--sdk启动失败--" + code + "--" + message);
                    }
                });
            }
        }
    }

    /**
     * 发送运单信息
     */
    private static void sendShippingNodeInfo(ShippingNoteInfo sni) {
        // Each successful send schedules the next one. This forms a loop that runs until stopSend,
        // release or one of the two terminal failure codes ends it.
        LocationOpenApi.send(mActivity, sni.getVehicleNumber(), sni.getDriverName(), "", new ShippingNoteInfo[]{sni}, new OnSendResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Logger.d("--sdk发送成功--" + createStr(list));
                sendTimer(sni);
            }

            @Override
            public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {
                Logger.d("--sdk发送失败--" + s + "--" + s1 + "--" + list);
                if ("100045".equals(s) || "100044".equals(s)) {//这两个错误码时清除缓存，不再继续发送
                    ArrayList<ShippingNoteInfo> shippingNoteInfos = new ArrayList<>();
                    shippingNoteInfos.add(sni);
                    clearCache(shippingNoteInfos);
                } else {
                    // Any other failure keeps the loop going by rescheduling the same note.
                    sendTimer(sni);
                }
            }
        });
    }

    /**
     * 按SDK返回的间隔定时发送
     */
    private static void sendTimer(ShippingNoteInfo sni) {
        // Cancelling first means the new schedule replaces any earlier one rather than running
        // alongside it.
        stopSend();
        if (sni != null && mActivity != null) {
            // The delay before the next send, in milliseconds, comes from the ShippingNoteInfo. A
            // null sni, or no Activity after release, schedules nothing.
            long interval = sni.getInterval();
            Logger.d("--sdk启动成功--" + sni.getShippingNoteNumber() + "--" + interval + "毫秒");
            // A one-shot timer: onNext fires once after the interval and calls
            // sendShippingNodeInfo, whose callbacks call sendTimer again.
            Observable.timer(interval, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so that stopSend can cancel the timer before it fires.
                            disposableSend = d;
                        }

                        @Override
                        public void onNext(Object value) {
                            sendShippingNodeInfo(sni);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * operateType 0：启动，1：停止
     */
    static void start(int operateType, LocationParams locationParams) {
        // operateType 0 starts recording and the SDK, and 1 stops both. Any other value builds the
        // note and then does nothing.
        ShippingNoteInfo sni = makeShippingNoteInfo(locationParams);
        if (operateType == 0) {
            // Local recording starts before the SDK call and stays on even if the SDK start fails.
            LocationRecorder.startRecord(mActivity, locationParams.getWaybillId());
            LocationOpenApi.start(mActivity, locationParams.getVehicleNumber(), locationParams.getDriverName(), "", new ShippingNoteInfo[]{sni}, new OnResultListener() {

                @Override
                public void onSuccess(List<ShippingNoteInfo> snis) {
                    Logger.d("--sdk启动成功--" + createStr(snis));
                    sendTimer(sni);
                }

                @Override
                public void onFailure(String code, String message) {
                    Logger.d("--sdk启动失败--" + code + "--" + message);
                }
            });
        } else if (operateType == 1) {
            LocationRecorder.stopRecord(mActivity);
            // The pending send is cancelled before the SDK stop, so the loop does not send a note
            // that is being stopped.
            stopSend();
            LocationOpenApi.stop(mActivity, sni.getVehicleNumber(), sni.getDriverName(), "", new ShippingNoteInfo[]{sni}, new OnResultListener() {
                @Override
                public void onSuccess(List<ShippingNoteInfo> snis) {
                    Logger.d("--sdk停止成功--" + createStr(snis));
                }

                @Override
                public void onFailure(String code, String message) {
                    Logger.d("--sdk停止失败--" + code + "--" + message);
                }
            });
        }
    }

    /**
     * Unlike start with type 1, this path registers first, and the recorder and timer are stopped
     * only once registration succeeds.
     */
    public static void stop(LocationParams locationParams, boolean register) {
        auth(register, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> snis) {
                Logger.d("--sdk注册成功--" + createStr(snis));
                LocationRecorder.stopRecord(mActivity);
                stopSend();
                ShippingNoteInfo sni = makeShippingNoteInfo(locationParams);
                LocationOpenApi.stop(mActivity, sni.getVehicleNumber(), sni.getDriverName(), "", new ShippingNoteInfo[]{sni}, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> snis) {
                        Logger.d("--sdk停止成功--" + createStr(snis));
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        Logger.d("--sdk停止失败--" + code + "--" + message);
                    }
                });
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.d("--sdk注册失败--" + code + "--" + message);
            }
        });
    }

    /**
     * 停止其他-排除当前正在操作的
     */
    private static void stopOthers(OrderListDetailVo orderListDetailVo, String waybillId, List<ShippingNoteInfo> snis, boolean hasNote, ShippingNoteInfo sni) {
        // Same stop-others step as load, but it continues with sendContinue instead of start. Stop
        // failures likewise fall back to clearing the SDK cache, and sendContinue runs after
        // either outcome.
        getStops(waybillId, snis, new OnStopResultListener() {
            @Override
            public void onResult(List<ShippingNoteInfo> stops) {
                if (stops == null || stops.size() <= 0) {
                    sendContinue(orderListDetailVo, hasNote, sni);
                } else {
                    LocationOpenApi.stop(mActivity, stops.get(0).getVehicleNumber(), stops.get(0).getDriverName(), "", stops.toArray(new ShippingNoteInfo[]{}), new OnResultListener() {

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> snis) {
                            Logger.d("--sdk停止成功--" + createStr(snis));
                            sendContinue(orderListDetailVo, hasNote, sni);
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            Logger.d("--sdk停止失败--" + code + "--" + message);
                            clearCache(stops);
                            sendContinue(orderListDetailVo, hasNote, sni);
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing when no timer has been scheduled or the timer is already disposed.
     */
    private static void stopSend() {
        if (disposableSend != null && !disposableSend.isDisposed()) {
            disposableSend.dispose();
        }
    }
}
