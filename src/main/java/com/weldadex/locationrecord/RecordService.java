/*
 * A foreground service that records the device's position about every 30 seconds under the current
 * waybill id. onStartCommand replaces the tracker and asks for a first fix. Each callback stores a
 * new, non-zero position through GreenDao and then schedules the next request as handler message
 * 0. onDestroy drops pending messages and releases the tracker.
 */
package com.weldadex.locationrecord;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.weldadex.network.domain.GreenDaoHelper;
import com.weldadex.network.domain.Location;
import com.winspread.base.util.Logger;

public class RecordService extends Service {
    private LocationTracker locationTracker;
    private String waybillId;
    /**
     * Last stored position, used to skip a fix that hasn't moved. It starts at 0,0, which is
     * skipped anyway.
     */
    private double lastLatitude;
    private double lastLongitude;
    /**
     * The handler runs on the main looper, and message 0 triggers the next single fix.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                RecordService.this.record();
            }
        }
    };

    public void onCreate() {
        super.onCreate();
        NotificationHelper.showNotification(this, this);
    }

    public void onDestroy() {
        // Pending polls are removed first so that none fires record after the tracker is released.
        this.handler.removeCallbacksAndMessages(null);
        if (this.locationTracker != null) {
            this.locationTracker.release();
        }

        stopForeground(true);
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command releases the old tracker and its pending polls before making a new one.
        this.handler.removeCallbacksAndMessages(null);
        if (locationTracker != null) {
            locationTracker.release();
        }
        locationTracker = new LocationTracker();
        locationTracker.init(new LocationTracker.LocationListener() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo info) {
                if (info != null) {
                    if (info.getErrorCode() == 0) {
                        Logger.d("定位中：" + waybillId + "_" + info.getLatitude() + "," + info.getLongitude() + "_" + info.getBearing() + "_" + info.getSpeed());
                        // Repeated or zero coordinates are not stored, but polling still
                        // continues.
                        if ((lastLatitude == info.getLatitude() && lastLongitude == info.getLongitude()) || info.getLatitude() == 0
                                || info.getLongitude() == 0) {
                            handler.sendEmptyMessageDelayed(0, 1000 * 30);
                            return;
                        } else {
                            Location location = new Location();
                            location.setWaybillId(waybillId);
                            location.setTime(info.getTime());
                            location.setLatitude(String.valueOf(info.getLatitude()));
                            location.setLongitude(String.valueOf(info.getLongitude()));
                            location.setSpeed(String.valueOf(info.getSpeed()));
                            location.setBearing(String.valueOf(info.getBearing()));
                            lastLatitude = info.getLatitude();
                            lastLongitude = info.getLongitude();
                            // insertOrReplace writes the row into the Location table whether or
                            // not an entry with the same key exists.
                            GreenDaoHelper.getDaoSession().getLocationDao().insertOrReplace(location);
                        }
                    }
                } else {
                    // A null result queues one poll here and returns early.
                    handler.sendEmptyMessageDelayed(0, 1000 * 30);
                    return;
                }
                // Failed fixes (non-zero error code) also reach this point and schedule the next
                // poll.
                handler.sendEmptyMessageDelayed(0, 1000 * 30);
            }
        });
        // If the extra is missing, the waybill id from an earlier start is kept.
        if (intent.getStringExtra("waybillId") != null) {
            waybillId = intent.getStringExtra("waybillId");
        }
        // The waybill id is set before this first request, so the first stored fix carries it.
        record();
        // The system restarts the service with the last intent, so the waybill id survives a
        // restart.
        return START_REDELIVER_INTENT;
    }

    public void record() {
        if (locationTracker != null) {
            locationTracker.requestLoc(false);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
