package com.weldadex.logisticsdriverszt.ui.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.paramvo.AutoLoadOrUploadParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.Logger;
import com.ys.logisticsdriverszt.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Automatic clocking ("自动打卡") of one waybill: the one accepted with RecOrderActivity's auto-track
 * switch on (extra "orderListDetailVo"), or the driver's current automatic waybill
 * (WaybillPresenter.getAutoWaybill). It runs in the foreground from its start, as RecordService
 * does, takes a fix every 30 seconds, and reports through waybill/autoLoadOrUpload the load once a
 * fix comes within the waybill's punch range of its start position, then the unload once a fix
 * comes within that range of its end position; after the unload it stops. The range is in metres,
 * compared with MapNavigator.getDistance as the Haier loading screens compare a server range.
 */
public class AutoWaybillService extends Service {

    /**
     * The report's type is the waybill's status: status 0 waits for loading and 1 for unloading,
     * and the waybill list sends those same values as the load (0) and unload (1) types of
     * waybill/waybillLoadOrUnload.
     */
    private static final int TYPE_LOAD = 0;
    private static final int TYPE_UNLOAD = 1;
    /**
     * RecordService's notification holds 6466; both services may run at once.
     */
    private static final int NOTIFICATION_ID = 6467;

    private OrderListDetailVo waybill;
    private int type;
    private AMapLocationClient locationClient;
    /**
     * A report in flight; fixes arriving meanwhile send nothing.
     */
    private Disposable reporting;

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null || location.getErrorCode() != 0 || reporting != null) {
                return;
            }
            Double siteLatitude = type == TYPE_LOAD ? waybill.getStartLatitude() : waybill.getEndLatitude();
            Double siteLongitude = type == TYPE_LOAD ? waybill.getStartLongitude() : waybill.getEndLongitude();
            if (siteLatitude == null || siteLongitude == null) {
                return;
            }
            double distance = MapNavigator.getDistance(location.getLatitude(), location.getLongitude(), siteLatitude, siteLongitude);
            if (distance <= waybill.getPunchRange()) {
                report(location);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OrderListDetailVo vo = intent == null ? null : intent.getParcelableExtra("orderListDetailVo");
        // Nothing to follow, or the waybill is past unloading.
        if (vo == null || (vo.getStatus() != TYPE_LOAD && vo.getStatus() != TYPE_UNLOAD)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        waybill = vo;
        type = vo.getStatus();
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                stopSelf();
                return START_NOT_STICKY;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(30 * 1000);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        }
        // Not restarted by the system: WaybillPresenter.getAutoWaybill starts it again with the
        // waybill as the server has it now.
        return START_NOT_STICKY;
    }

    /**
     * Sends the fix as the load or unload of the waybill; the fields go as one "json" field, as the
     * hand-made load and unload reports send theirs, with the fix's region on the loading side for
     * a load and on the receiving side for an unload.
     */
    private void report(AMapLocation location) {
        AutoLoadOrUploadParamVo paramVo = new AutoLoadOrUploadParamVo();
        paramVo.setWaybillId(waybill.getWaybillId());
        paramVo.setType(type);
        paramVo.setLatitude(String.valueOf(location.getLatitude()));
        paramVo.setLongitude(String.valueOf(location.getLongitude()));
        paramVo.setAddress(location.getAddress());
        if (type == TYPE_LOAD) {
            paramVo.setLoadingCountrySubdivisionCodeSystem(location.getAdCode());
        } else {
            paramVo.setReceiptCountrySubdivisionCodeSystem(location.getAdCode());
        }
        Map<String, String> map = new HashMap<>();
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(WaybillApi.class).autoLoadOrUpload(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        reporting = d;
                    }

                    @Override
                    public void onNext(String s) {
                        reported();
                    }

                    @Override
                    public void onError(Throwable e) {
                        reporting = null;
                        // Success without data ("done") arrives as code -9999.
                        if (e instanceof LogisApiException && ((LogisApiException) e).getCode() == LogisStatusFunc.DATE_IS_NULL) {
                            reported();
                        } else {
                            // The next fix in range tries again.
                            Logger.d("autoLoadOrUpload::失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        reporting = null;
                    }
                }, null).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * After the load the service follows the waybill to its end position; after the unload it is
     * done.
     */
    private void reported() {
        if (type == TYPE_LOAD) {
            type = TYPE_UNLOAD;
        } else {
            stopSelf();
        }
    }

    private void showNotification() {
        String channelId = "yschannel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.launch_icon_driver)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.main_waybill_auto))
                .setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        if (reporting != null && !reporting.isDisposed()) {
            reporting.dispose();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
