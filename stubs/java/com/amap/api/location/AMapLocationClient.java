// Stand-in for the AMap location SDK (a device, not served): fixes come from the system properties amap.latitude/amap.longitude, moved by amap.step degrees per fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every registered listener gets a fix on the main looper as soon as startLocation runs, and again
 * after each option interval until stopped; fixCount is static, so all clients in the process
 * advance one shared track, and with amap.step 0.001 the third fix from any client is 0.002
 * degrees higher on both coordinates than the start.
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    /** Fixes given so far in this process: the device moves by amap.step with each one. */
    private static int fixCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = nextFix();
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMap location: privacy terms not shown and agreed (updatePrivacyShow/updatePrivacyAgree)");
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private static synchronized AMapLocation nextFix() {
        double step = Double.parseDouble(System.getProperty("amap.step", "0"));
        double latitude = Double.parseDouble(System.getProperty("amap.latitude", "31.2304")) + step * fixCount;
        double longitude = Double.parseDouble(System.getProperty("amap.longitude", "121.4737")) + step * fixCount;
        fixCount++;
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
