/*
 * Wraps an AMap location client so that callers can get single location fixes on demand. init
 * releases any earlier client, stores the listener and builds a new client bound to the shared
 * callback. Each requestLoc then sets up a one-shot fix and restarts the client. The callback
 * turns every result into a LocationInfo and passes it to the listener, whether the fix succeeded
 * or failed. release frees the client, and requestLoc does nothing until init runs again.
 */
package com.weldadex.locationrecord;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.winspread.base.app.App;
import com.winspread.base.util.Logger;

public class LocationTracker {
    private LocationListener listener;
    private AMapLocationClient client;
    /**
     * Coordinates, address and the other fields are filled only when the error code is 0. On an
     * error only errorCode and errorMsg are set. A null result still reaches the listener as an
     * info with every field at its default, which means errorCode 0 and coordinates 0,0.
     */
    private AMapLocationListener locationCallback = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LocationInfo info = new LocationInfo();
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    info.setAddress(aMapLocation.getAddress());
                    info.setCity(aMapLocation.getCity());
                    info.setAdCode(aMapLocation.getAdCode());
                    info.setLatitude(aMapLocation.getLatitude());
                    info.setLongitude(aMapLocation.getLongitude());
                    info.setTime(aMapLocation.getTime());
                    info.setSpeed(aMapLocation.getSpeed());
                    info.setBearing(aMapLocation.getBearing());
                } else {
                    Logger.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    info.setErrorCode(aMapLocation.getErrorCode());
                    // The listener gets the location detail as its message, while getErrorInfo is
                    // only logged.
                    info.setErrorMsg(aMapLocation.getLocationDetail());
                }
            }
            // The listener is read when the callback fires, so a later init changes who receives
            // results still in flight.
            if (listener != null) {
                listener.onLocationChanged(info);
            }
        }
    };

    /**
     * 初始化定位
     *
     * @param listener 监听
     */
    public void init(LocationListener listener) {
        // Releasing first means that calling init twice leaves a single live client.
        release();
        this.listener = listener;
        try {
            // If construction fails, client stays null, and requestLoc will then do nothing.
            client = new AMapLocationClient(App.instance);
            client.setLocationListener(locationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁定位
     */
    public void release() {
        if (client != null) {
            // The shared callback is detached from this client before it is destroyed. Nulling the
            // field turns requestLoc into a no-op until the next init.
            client.unRegisterLocationListener(locationCallback);
            client.onDestroy();
            client = null;
        }
    }

    /**
     * Each call builds a new option set: one fix instead of continuous updates, GPS not preferred
     * first, cached results allowed, an address requested and mock locations refused. The result
     * arrives once through locationCallback.
     */
    public void requestLoc(boolean isActivityCall) {
        if (client == null) {
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setSensorEnable(true);
        option.setGpsFirst(false);
        option.setLocationCacheEnable(true);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        // The options are set before the stop and start calls below, so the restarted request runs
        // with them.
        client.setLocationOption(option);
        //停止之前的定位
        client.stopLocation();
        //开启新的定位
        client.startLocation();
    }


    /**
     * Called once per fix attempt. Check getErrorCode before using the coordinates.
     */
    public interface LocationListener {
        void onLocationChanged(LocationInfo info);
    }

    /**
     * LocationInfo is an inner, non-static class, so each instance holds a reference to its
     * tracker. Its fields stay at 0 or null unless the callback sets them.
     */
    public class LocationInfo {
        private double latitude;
        private double longitude;
        private float bearing;
        private float speed;
        private String city;
        private String address;
        private int errorCode;
        private String errorMsg;
        private long time;
        private String adCode;

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public float getBearing() {
            return bearing;
        }

        public void setBearing(float bearing) {
            this.bearing = bearing;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
