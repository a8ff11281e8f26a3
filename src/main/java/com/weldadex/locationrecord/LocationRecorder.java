/*
 * Static entry points that tie continuous location recording to waybills. Stored waybill rows
 * carry a Now flag marking the one being tracked: startRecord sets it, start resumes a flagged row
 * after launch, and stopRecord clears it. All three paths go through startRecordService
 * (stopRecord only stops it), which records the id in currentWaybillId, checks location permission
 * and starts RecordService. startUploadService runs UploadService on its own.
 * requestLocationPermission drives the runtime request and, from API level Q, chains into
 * BackgroundPermissionCallback.
 */
package com.weldadex.locationrecord;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.network.domain.GreenDaoHelper;
import com.weldadex.network.domain.LocationWaybill;
import com.weldadex.network.domain.LocationWaybillDao;
import com.winspread.base.util.ServiceUtils;
import com.winspread.base.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.ys.logisticsdriverszt.R;

import java.util.List;

public class LocationRecorder {


    /**
     * Waybill id last passed to startRecordService, null or empty ids included; stopRecord uses it
     * to find the row to clear. Being static, it lasts only as long as the process.
     */
    public static String currentWaybillId;

    /**
     * sdk初始化
     */
    public static void init(Context context) {
        // start launches recording only when a stored waybill is flagged, while the upload service
        // is started either way.
        start(context);
        startUploadService(context);
    }

    /**
     * 连续定位权限申请
     * <p>
     * 没有权限时，是否弹框提示false(不弹框)true(弹框提示)
     */
    public static void requestLocationPermission(Activity activity, boolean showPermissionDialog, LocationResultCallback callback) {
        // From API level Q a fine and coarse grant does not report success directly. It goes to
        // BackgroundPermissionCallback, which asks for background location before calling back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

                    .onGranted(new BackgroundPermissionCallback(activity, callback, showPermissionDialog))
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            // With showPermissionDialog true, a denial only shows a toast and the
                            // callback is never called. With false, the callback receives true
                            // even though the permission was refused.
                            if (showPermissionDialog) {
                                // The resource message is used only when a rationale would be
                                // shown for both fine and coarse location; the fixed text is shown
                                // otherwise.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    ToastUtil.showShortlToast(activity.getResources().getString(R.string.login_location_permission_failed));
                                } else {
                                    ToastUtil.showShortlToast("需要定位权限，请在权限管理页面设置定位权限为始终允许");
                                }
                            } else {
                                callback.onResult(true);
                            }
                        }
                    }).start();
        } else {
            // Below API level Q there is no separate background permission, so a fine and coarse
            // grant reports success at once; denial handling matches the branch above.
            AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            callback.onResult(true);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            if (showPermissionDialog) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    ToastUtil.showShortlToast(activity.getResources().getString(R.string.login_location_permission_failed));
                                } else {
                                    ToastUtil.showShortlToast("需要定位权限，请在权限管理页面设置定位权限为始终允许");
                                }
                            } else {
                                callback.onResult(true);
                            }
                        }
                    }).start();
        }
    }

    /**
     * Result hook for the permission flow; every call in this code passes true.
     */
    public interface LocationResultCallback {
        void onResult(Boolean isSuccess);
    }

    /**
     * 开始连续定位,只要有未结束的运单就开启定位
     */
    public static void start(Context context) {
        // Only the first row with Now set is used, and an empty result starts nothing.
        List<LocationWaybill> list = GreenDaoHelper.getDaoSession().getLocationWaybillDao().queryBuilder().where(LocationWaybillDao.Properties.Now.eq(true)).list();
        if (list != null && list.size() > 0) {
            startRecordService(context, list.get(0).getWaybillId());
        }
    }

    /**
     * 开始连续定位
     */
    public static void startRecord(Context context, String waybillId) {
        // Loads every stored waybill, clears Now on rows whose id differs and keeps the matching
        // row. Each stored row must have a non-null waybill id, since equals is called on it.
        // Example: with rows A (flagged) and B, calling with B leaves A cleared and B flagged.
        List<LocationWaybill> locationWaybillList = GreenDaoHelper.getDaoSession().getLocationWaybillDao().queryBuilder().list();
        LocationWaybill currWaybill = null;
        for (LocationWaybill locationWaybill : locationWaybillList) {
            if (locationWaybill.getWaybillId().equals(waybillId)) {
                currWaybill = locationWaybill;
            } else {
                locationWaybill.setNow(false);
            }
        }
        //如果此次没有找到定位数据，则新增当前运单
        if (currWaybill == null) {
            currWaybill = new LocationWaybill();
            currWaybill.setWaybillId(waybillId);
        }
        currWaybill.setNow(true);
        // The cleared rows are written back in one transaction, then the current row is written.
        // When currWaybill came from the list, it is written by both calls with Now already true.
        GreenDaoHelper.getDaoSession().getLocationWaybillDao().insertOrReplaceInTx(locationWaybillList);
        GreenDaoHelper.getDaoSession().getLocationWaybillDao().insertOrReplace(currWaybill);
        startRecordService(context, waybillId);
    }

    /**
     * 开启连续定位服务
     */
    public static void startRecordService(Context context, String waybillId) {
        // The id is stored before the empty check, so a null or empty id still replaces
        // currentWaybillId but starts nothing.
        currentWaybillId = waybillId;
        if (!TextUtils.isEmpty(waybillId)) {
            // Below API level M permissions are granted at install time, so the service is started
            // without a runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both fine and coarse location must be granted to start immediately; otherwise
                // the prompt path below is taken.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(context, RecordService.class);
                    intent.putExtra("waybillId", waybillId);
                    // While RecordService is running no new intent is sent, so the service does
                    // not receive a new waybill id extra.
                    if (!ServiceUtils.isServiceRunning(context, RecordService.class.getName())) {
                        // From API level O a service started from the background must go through
                        // startForegroundService, which obliges the service to call
                        // startForeground shortly afterwards.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent);
                        } else {
                            context.startService(intent);
                        }
                    }
                } else if (context instanceof Activity) {
                    // Without permission, a prompt is shown first; it needs an Activity context,
                    // so with any other context nothing is started here.
                    PermissionUtils.showPermissionDialog(context, context.getResources().getString(R.string.dialog_permission_title),
                            context.getResources().getString(R.string.dialog_permission_location), new PermissionUtils.CallBackListener() {
                                // Confirming the prompt runs the runtime request with toasts on.
                                // The service starts only once every requested permission is
                                // granted, background location included from API level Q, because
                                // with true passed a denial never calls back.
                                @Override
                                public void callBack() {
                                    requestLocationPermission((Activity) context, true, new LocationResultCallback() {
                                        @Override
                                        public void onResult(Boolean isSuccess) {
                                            Intent intent = new Intent(context, RecordService.class);
                                            intent.putExtra("waybillId", waybillId);
                                            if (!ServiceUtils.isServiceRunning(context, RecordService.class.getName())) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    context.startForegroundService(intent);
                                                } else {
                                                    context.startService(intent);
                                                }
                                            }
                                        }
                                    });

                                }
                            }, new PermissionUtils.CancelListener() {
                                // Cancelling the prompt still starts the service, with the
                                // location permissions not granted.
                                @Override
                                public void cancel() {
                                    Intent intent = new Intent(context, RecordService.class);
                                    intent.putExtra("waybillId", waybillId);
                                    if (!ServiceUtils.isServiceRunning(context, RecordService.class.getName())) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            context.startForegroundService(intent);
                                        } else {
                                            context.startService(intent);
                                        }
                                    }

                                }
                            });
                }
            } else {
                Intent intent = new Intent(context, RecordService.class);
                intent.putExtra("waybillId", waybillId);
                if (!ServiceUtils.isServiceRunning(context, RecordService.class.getName())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                }
            }
        }
    }

    /**
     * 开启定位上传服务
     */
    public static void startUploadService(Context context) {
        // Uses plain startService. From API level O the system can refuse a start from the
        // background by throwing, and the catch keeps that from crashing init.
        Intent intent = new Intent(context, UploadService.class);
        if (!ServiceUtils.isServiceRunning(context, UploadService.class.getName())) {
            try {
                context.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结束本次运单连续定位
     */
    public static void stopRecord(Context context) {
        //停止指定运单的连续定位
        // With no current waybill (none started in this process) or no row for it, only the
        // service is stopped.
        List<LocationWaybill> list = currentWaybillId == null ? null : GreenDaoHelper.getDaoSession().getLocationWaybillDao().queryBuilder().where(LocationWaybillDao.Properties.WaybillId.eq(currentWaybillId)).list();
        // Clears Now on the first row for the current waybill so that start will not resume it on
        // the next launch. The service is stopped regardless, and currentWaybillId keeps its
        // value.
        if (list != null && list.size() > 0) {
            LocationWaybill waybill = list.get(0);
            waybill.setNow(false);
            GreenDaoHelper.getDaoSession().getLocationWaybillDao().insertOrReplace(waybill);
        }
        context.stopService(new Intent(context, RecordService.class));
    }


}
