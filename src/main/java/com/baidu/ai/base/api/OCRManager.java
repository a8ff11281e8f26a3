/*
 * Single entry point that starts the bank-card, ID-card, driver-card or permit-card capture screen
 * from a parameter map and relays events and results back to one registered callback.
 * accessService reads the method key, parses optional flags into ints, stores the callback and
 * starts the matching activity by class name with an extra bundle. Results come back through
 * onResult (BankCardActivity calls it) and events through onEvent. A result or a cancel event
 * clears the callback, so each registration receives at most one result. All three entry points
 * lock the same instance, so registration and delivery never overlap.
 */
package com.baidu.ai.base.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.ai.base.util.LogUtil;

import java.util.Map;

public class OCRManager {

    public static final String TAG = "OCRManager";
    /**
     * The only registered callback. Each recognised method replaces it, and onResult or a cancel
     * event sets it back to null.
     */
    private ServiceCallBack serviceCallBack;

    /**
     * Holder is loaded on the first call, so the instance is created lazily, and JVM class
     * initialization ensures that creation happens once.
     */
    public static OCRManager getInstance() {
        return Holder.instance;
    }

    public void accessService(Context appContext
            , final Map<String, Object> params,
                              ServiceCallBack callBack) {
        // Locks the same monitor as onEvent and onResult, so a new registration cannot interleave
        // with a result being delivered.
        synchronized (this) {

            // Any null argument ends the call silently: no event is fired and no callback is
            // stored.
            if (appContext == null || params == null || callBack == null) {
                return;
            }
            // A map without method, or with a method name that matches none of the four branches,
            // does nothing and leaves the previous callback in place.
            if (params.containsKey("method")) {
                Object object = params.get("method");
                if (object.toString().equals("reconginzeBankCard")) {
                    String bankCardKey = "";
                    if (params.containsKey("bankCardKey")) {
                        // The key is read with toString, so any value type is accepted; an absent
                        // key leaves an empty string.
                        bankCardKey = params.get("bankCardKey").toString();
                    }

                    // Flags accept an Integer or a numeric String; any other type, or a string
                    // that fails to parse, leaves 0. For example, "1" gives 1, while "yes" logs a
                    // parse error and stays 0.
                    int noEdit = 0;
                    if (params.containsKey("noEdit")) {
                        Object noEditObjc = params.get("noEdit");

                        if (noEditObjc instanceof Integer) {
                            noEdit = (Integer) noEditObjc;
                        } else if (noEditObjc instanceof String) {
                            try {
                                noEdit = Integer.parseInt((String) noEditObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "noEdit parse error");
                            }
                        }
                    }
                    int noInput = 0;
                    if (params.containsKey("noInput")) {
                        Object noInputObjc = params.get("noInput");
                        if (noInputObjc instanceof Integer) {
                            noInput = (Integer) noInputObjc;
                        } else if (noInputObjc instanceof String) {
                            try {
                                noInput = Integer.parseInt((String) noInputObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "noInput parse error");
                            }
                        }
                    }
                    int noPhoto = 0;
                    if (params.containsKey("noPhoto")) {
                        Object noPhotoObjc = params.get("noPhoto");
                        if (noPhotoObjc instanceof Integer) {
                            noPhoto = (Integer) noPhotoObjc;
                        } else if (noPhotoObjc instanceof String) {
                            try {
                                noPhoto = Integer.parseInt((String) noPhotoObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "noPhoto parse error");
                            }
                        }
                    }
                    // The callback is stored and the start event fired before the activity is
                    // looked up, so a ClassNotFoundException leaves the callback registered with
                    // no screen started.
                    this.serviceCallBack = callBack;
                    this.serviceCallBack.onEvent("event_common_scan_start", "扫描开始");
                    try {
                        // Activities are located by class name at run time, so this class holds no
                        // compile-time reference to them.
                        Intent intent = new Intent(appContext, Class.forName("com.baidu.ai.bank.OCRBankCardActivity"));
                        Bundle bundle = new Bundle();
                        bundle.putString("bankCardKey", bankCardKey);
                        // The scanning screen starts with take_picture_type 0; its manual-capture
                        // handoff later uses 1.
                        bundle.putInt("take_picture_type", 0);
                        bundle.putInt("mask_type", 3);
                        bundle.putInt("noEdit", noEdit);
                        bundle.putInt("noInput", noInput);
                        bundle.putInt("noPhoto", noPhoto);
                        intent.putExtra("extra", bundle);

                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        appContext.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        LogUtil.error(TAG, "bankcard activity call fail");
                    }
                } else if (object.toString().equals("reconginzeIDCard")) {
                    String idCardQualityKey = "";
                    if (params.containsKey("idCardQualityKey")) {
                        idCardQualityKey = params.get("idCardQualityKey").toString();
                    }
                    int side = 0;
                    if (params.containsKey("side")) {
                        Object sideObjc = params.get("side");
                        if (sideObjc instanceof Integer) {
                            side = (Integer) sideObjc;
                        } else if (sideObjc instanceof String) {
                            try {
                                side = Integer.parseInt((String) sideObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "side parse error");
                            }
                        }
                        // Only 0, 1 and 2 are kept. For example, side "5" parses to 5 and is reset
                        // to 0. The result is sent as mask_type, matching the three values
                        // IDcardCardActivity handles.
                        if (side < 0 || side > 2) {
                            side = 0;
                        }
                    }
                    int needComplete = 0;
                    if (params.containsKey("needComplete")) {
                        Object needCompleteObjc = params.get("needComplete");
                        if (needCompleteObjc instanceof Integer) {
                            needComplete = (Integer) needCompleteObjc;
                        } else if (needCompleteObjc instanceof String) {
                            try {
                                needComplete = Integer.parseInt((String) needCompleteObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "needComplete parse error");
                            }
                        }
                    }
                    int noEdit = 0;
                    if (params.containsKey("noEdit")) {
                        Object noEditObjc = params.get("noEdit");

                        if (noEditObjc instanceof Integer) {
                            noEdit = (Integer) noEditObjc;
                        } else if (noEditObjc instanceof String) {
                            try {
                                noEdit = Integer.parseInt((String) noEditObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "noEdit parse error");
                            }
                        }
                    }
                    int noPhoto = 0;
                    if (params.containsKey("noPhoto")) {
                        Object noPhotoObjc = params.get("noPhoto");
                        if (noPhotoObjc instanceof Integer) {
                            noPhoto = (Integer) noPhotoObjc;
                        } else if (noPhotoObjc instanceof String) {
                            try {
                                noPhoto = Integer.parseInt((String) noPhotoObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "noPhoto parse error");
                            }
                        }
                    }
                    this.serviceCallBack = callBack;
                    this.serviceCallBack.onEvent("event_common_scan_start", "扫描开始");
                    try {
                        Intent intent = new Intent(appContext, Class.forName("com.baidu.ai.idcard.OCRIDCardDetectUIActivity"));
                        Bundle bundle = new Bundle();
                        bundle.putString("idCardQualityKey", idCardQualityKey);
                        bundle.putInt("take_picture_type", 0);
                        // Here mask_type carries the chosen side instead of the fixed 3 used by
                        // the other screens.
                        bundle.putInt("mask_type", side);
                        bundle.putInt("needComplete", needComplete);
                        bundle.putInt("noEdit", noEdit);
                        bundle.putInt("noPhoto", noPhoto);
                        intent.putExtra("extra", bundle);
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        appContext.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        LogUtil.error(TAG, "idcard activity call fail");
                    }
                } else if (object.toString().equals("reconginzeDriverCard")) {
                    String driverCardKey = "";
                    if (params.containsKey("driverCardKey")) {
                        driverCardKey = params.get("driverCardKey").toString();
                    }
                    int noPhoto = 0;
                    if (params.containsKey("noPhoto")) {
                        Object noPhotoObjc = params.get("noPhoto");
                        if (noPhotoObjc instanceof Integer) {
                            noPhoto = (Integer) noPhotoObjc;
                        } else if (noPhotoObjc instanceof String) {
                            try {
                                noPhoto = Integer.parseInt((String) noPhotoObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "noPhoto parse error");
                            }
                        }
                    }
                    // The driver and permit branches store the callback without firing the
                    // scan-start event.
                    this.serviceCallBack = callBack;
                    try {
                        Intent intent = new Intent(appContext, Class.forName("com.baidu.ai.driver.OCRDriverCardActivity"));
                        Bundle bundle = new Bundle();
                        // Driver and permit requests both open OCRDriverCardActivity; the method
                        // string in the bundle is what tells them apart.
                        bundle.putString("method", object.toString());
                        bundle.putString("driverCardKey", driverCardKey);
                        bundle.putInt("take_picture_type", 0);
                        bundle.putInt("mask_type", 3);
                        // noInput is fixed at 1 here instead of being read from params.
                        bundle.putInt("noInput", 1);
                        bundle.putInt("noPhoto", noPhoto);
                        intent.putExtra("extra", bundle);
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        appContext.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        LogUtil.error(TAG, "driver card take photo activity call fail");
                    }
                } else if (object.toString().equals("reconginzePermitCard")) {
                    String permitCardKey = "";
                    if (params.containsKey("permitCardKey")) {
                        permitCardKey = params.get("permitCardKey").toString();
                    }
                    int noPhoto = 0;
                    if (params.containsKey("noPhoto")) {
                        Object noPhotoObjc = params.get("noPhoto");
                        if (noPhotoObjc instanceof Integer) {
                            noPhoto = (Integer) noPhotoObjc;
                        } else if (noPhotoObjc instanceof String) {
                            try {
                                noPhoto = Integer.parseInt((String) noPhotoObjc);
                            } catch (Exception e) {
                                LogUtil.error(TAG, "noPhoto parse error");
                            }
                        }
                    }
                    this.serviceCallBack = callBack;
                    try {
                        Intent intent = new Intent(appContext, Class.forName("com.baidu.ai.driver.OCRDriverCardActivity"));
                        Bundle bundle = new Bundle();
                        // The permit key is sent under the driverCardKey name, the same bundle key
                        // the driver branch uses.
                        bundle.putString("driverCardKey", permitCardKey);
                        bundle.putString("method", object.toString());
                        bundle.putInt("take_picture_type", 0);
                        bundle.putInt("mask_type", 3);
                        bundle.putInt("noInput", 1);
                        bundle.putInt("noPhoto", noPhoto);
                        intent.putExtra("extra", bundle);
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        appContext.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        LogUtil.error(TAG, "driver card take photo activity call fail");
                    }
                }
            }
        }
    }

    /**
     * Events are forwarded while a callback is registered. A cancel event is forwarded and then
     * clears the callback, so later events and results for that scan are dropped.
     */
    public synchronized void onEvent(String eventName, String message) {
        if (serviceCallBack != null) {
            serviceCallBack.onEvent(eventName, message);
            if ("event_common_scan_cancel".equals(eventName)) {
                serviceCallBack = null;
            }
        }
    }

    /**
     * Delivers at most once per registration: the callback is cleared right after it is invoked,
     * so a second result is ignored.
     */
    public synchronized void onResult(Map<String, String> result, String log) {
        if (serviceCallBack != null) {
            serviceCallBack.onResult(result, log);
            serviceCallBack = null;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private OCRManager() {

    }

    private static final class Holder {

        private static final OCRManager instance = new OCRManager();
    }

    /**
     * Returns a fixed string.
     */
    public String getVersion() {
        return "1.3.0.3";
    }

}
