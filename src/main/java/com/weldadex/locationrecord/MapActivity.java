/*
 * Shows a vehicle's track on an AMap map. initView sets up the map and asks the presenter for
 * locations using the routed locationParam, and the presenter answers through
 * getNewLocationsSuccess. That method scales the raw points, drops unreadable points and repeats,
 * sorts the rest by time and chains them onto the last point of the previous batch. It then sends
 * them to LBSTraceClient for trace correction. The corrected line is drawn, or, if the query
 * fails, the raw points are drawn once. The activity forwards its lifecycle calls to the map view.
 */
package com.weldadex.locationrecord;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.network.paramvo.ZJXLLocationParamVo;
import com.weldadex.network.vo.ZJXLNewLocationVo;
import com.winspread.base.util.WaitDialog;
import com.ys.logisticsdriverszt.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

@Route(path = "/logis_location/MapActivity")
public class MapActivity extends MBaseActivity<LocationPresenter> implements LocationView {

    private AMap map;
    private TextureMapView mapView;
    private WaitDialog waitDialog;
    /**
     * Set only by the raw-point fallback in onRequestFailed, so that fallback draws at most once
     * per activity.
     */
    private boolean routeDrawn;
    private Disposable disposable;
    /**
     * Last point of the previous batch, put first in the next batch so that consecutive segments
     * join.
     */
    private TraceLocation latestTraceLocation;
    @Autowired(name = "zjxlLocationParamVo")
    ZJXLLocationParamVo locationParam;
    /**
     * Kept across calls, so a batch whose first point equals the previous batch's last kept point
     * drops that point.
     */
    private double lastLatitude = 0;
    private double lastLongitude = 0;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("车辆轨迹");
        waitDialog = new WaitDialog(activity);
        waitDialog.setCanceledOnTouchOutside(false);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        // The presenter answers through getNewLocationsSuccess.
        mPresenter.getLocations(locationParam);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new LocationPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    public void getNewLocationsSuccess(ZJXLNewLocationVo locationVo) {
        // After any callback cancels the dialog it is set to null, so later batches run without a
        // wait dialog.
        if (waitDialog != null && !waitDialog.isShow()) {
            waitDialog.showWaiteDialog();
        }
        List<ZJXLNewLocationVo.TrackArrayDTO> trackArrayDTOS = new ArrayList<>();
        if (locationVo != null) {
            for (ZJXLNewLocationVo.TrackArrayDTO trackArray : locationVo.getTrackArray()) {
                // Raw values are divided by 600000 and rounded to six decimals; see
                // parseCoordinate.
                Double latitude = parseCoordinate(trackArray.getLat());
                Double longitude = parseCoordinate(trackArray.getLon());
                if (latitude == null || longitude == null) {
                    continue;
                }
                // A point that repeats the previous one (both scaled) is skipped.
                if (lastLatitude == latitude && lastLongitude == longitude) {
                    continue;
                }
                // Points whose coordinates are empty or cannot be parsed were skipped above.
                lastLatitude = latitude;
                lastLongitude = longitude;
                // The scaled values are written back as strings, so every later step reads degrees
                // rather than raw values.
                trackArray.setLat(String.valueOf(lastLatitude));
                trackArray.setLon(String.valueOf(lastLongitude));
                trackArrayDTOS.add(trackArray);
            }
        }
        try {
            LBSTraceClient instance = LBSTraceClient.getInstance(this.getApplicationContext());
            // Sorting happens after the dedup pass, so repeats are found in arrival order, not in
            // time order.
            Collections.sort(trackArrayDTOS, new TrackTimeComparator());
            List<TraceLocation> mTrace = new ArrayList<>();
            if (latestTraceLocation != null) {
                mTrace.add(latestTraceLocation);
            }
            for (int i = 0; i < trackArrayDTOS.size(); i++) {
                ZJXLNewLocationVo.TrackArrayDTO location = trackArrayDTOS.get(i);
                TraceLocation temp = new TraceLocation();
                if (!TextUtils.isEmpty(location.getLat())) {
                    temp.setLatitude(Double.valueOf(location.getLat()));
                }
                if (!TextUtils.isEmpty(location.getLon())) {
                    temp.setLongitude(Double.valueOf(location.getLon()));
                }
                if (!TextUtils.isEmpty(location.getSpd())) {
                    temp.setSpeed(Float.valueOf(location.getSpd()));
                }
                if (!TextUtils.isEmpty(location.getAgl())) {
                    temp.setBearing(Float.valueOf(location.getAgl()));
                }
                if (!TextUtils.isEmpty(location.getGtm())) {
                    // Slashes are removed and the rest is read as a number times 1000; for example
                    // "12/34" gives 1234000.
                    temp.setTime(Long.valueOf(location.getGtm().replace("/", "")) * 1000);
                }
                mTrace.add(temp);
                // The last sorted point is kept for the next batch. An empty batch leaves the
                // earlier one in place.
                if (i == trackArrayDTOS.size() - 1) {
                    latestTraceLocation = temp;
                }
            }
            // The query runs asynchronously. Both onFinished and onRequestFailed close the dialog,
            // and each draws a line only when it has points.
            instance.queryProcessedTrace(1, mTrace, 2, new TraceListener() {
                @Override
                public void onFinished(int i, List<LatLng> list, int i1, int i2) {
                    if (waitDialog != null && waitDialog.isShow()) {
                        waitDialog.cancelWaiteDialog();
                        waitDialog = null;
                    }
                    // The camera is fitted to the bounds of all corrected points, with 100 pixels
                    // of padding.
                    if (list != null && list.size() > 0) {
                        map.addPolyline(new PolylineOptions().
                                addAll(list).width(20).color(Color.argb(255, 51, 102, 204)).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)));
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (int j = 0; j < list.size(); j++) {
                            builder.include(list.get(j));
                        }
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    }
                }

                @Override
                public void onRequestFailed(int i, String s) {
                    if (waitDialog != null && waitDialog.isShow()) {
                        waitDialog.cancelWaiteDialog();
                        waitDialog = null;
                    }
                    if (!routeDrawn) {
                        List<LatLng> latLngs = new ArrayList<>();
                        for (ZJXLNewLocationVo.TrackArrayDTO trackArrayDTO : trackArrayDTOS) {
                            // These strings hold the scaled degree values written back during the
                            // dedup pass.
                            if (!TextUtils.isEmpty(trackArrayDTO.getLat()) && !TextUtils.isEmpty(trackArrayDTO.getLon())) {
                                latLngs.add(new LatLng(Double.valueOf(trackArrayDTO.getLat()), Double.valueOf(trackArrayDTO.getLon())));
                            }
                        }
                        map.addPolyline(new PolylineOptions().
                                addAll(latLngs).width(20).color(Color.argb(255, 51, 102, 204)).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)));
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (int j = 0; j < latLngs.size(); j++) {
                            builder.include(latLngs.get(j));
                        }
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                        routeDrawn = true;
                    }
                }

                @Override
                public void onTraceProcessing(int i, int i1, List<LatLng> list) {

                }
            });
        } catch (Exception e) {
            // Bad speed, bearing or time text, or a gtm the comparator can't read, ends up here.
            // The dialog is closed and nothing is drawn.
            e.printStackTrace();
            if (waitDialog != null && waitDialog.isShow()) {
                waitDialog.cancelWaiteDialog();
                waitDialog = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (waitDialog != null && waitDialog.isShow()) {
            waitDialog.cancelWaiteDialog();
            waitDialog = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 格式化经纬度，原始值除以600000后转化为小数点后6位数，解析失败返回null
     */
    private Double parseCoordinate(String data) {
        // The value is divided by 600000 and formatted to six decimals with a dot separator, which
        // Locale.US guarantees, then read back. For example "72000001" gives 120.0000016… which
        // becomes 120.000002. Text such as "" or "abc" gives null.
        try {
            return Double.parseDouble(new DecimalFormat("######0.000000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(data) / 600000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }
}
