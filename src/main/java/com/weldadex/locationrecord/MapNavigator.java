/*
 * Static map helpers: great-circle distance, location provider and installed-app checks,
 * navigation launchers for three map apps and a web page, and conversions between GCJ-02 and BD-09
 * coordinates. openBaiDuNavi treats its inputs as GCJ-02 and converts them to BD-09 before
 * building its URI, while the other launchers pass coordinates unchanged. The three app launchers
 * fix the target package, so startActivity throws ActivityNotFoundException when that app is
 * absent.
 */
package com.weldadex.locationrecord;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.winspread.base.app.App;

public class MapNavigator {
    /**
     * 计算两点间距离(单位:m)
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula on a sphere of radius 6378137 m: a and b are the latitude and
        // longitude differences in radians and s is the central angle. Example: from (0, 0) to (0,
        // 1), a is 0 and b is about 0.0174533, so s is also about 0.0174533, or roughly
        // 111319.4908 m.
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
        // Rounds to four decimal places through a long, so 111319.490793 becomes 111319.4908.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double toRadians(double degree) {
        return degree * Math.PI / 180;
    }

    /**
     * True when either the GPS or the network provider is enabled; app permission is not checked.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    public static boolean isBaiduMapInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    /**
     * The argument is used as a package name: any installed package with that name counts, and
     * lookup failure means false.
     */
    private static boolean isAppInstalled(String uri) {
        // Asks the PackageManager; the manifest's <queries> makes the three map apps visible.
        try {
            App.instance.getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {

        return isAppInstalled("com.autonavi.minimap");
    }

    public static boolean isTencentMapInstalled() {
        return isAppInstalled("com.tencent.map");
    }

    /**
     * 调起腾讯地图导航功能
     *
     * @param context
     * @param slat      起点纬度
     * @param slong     起点经度
     * @param origin    起点
     * @param dlat      终点纬度
     * @param dlong     终点经度
     * @param dest      终点
     */
    public static void openTencentMap(Context context,
                                      double slat, double slong, String origin,
                                      double dlat, double dlong, String dest) {
        // Start parameters are added only when slat is non-zero, so a zero start latitude leaves
        // the start point and origin out of the URI.
        StringBuilder sb = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_APP_KEY");
        if (slat != 0) {
            sb.append("&from=").append(Uri.encode(origin)).append("&fromcoord=").append(slat).append(",").append(slong);
        }

        // Origin and destination names are URL-encoded when appended, so characters like & or
        // # stay part of the name.
        sb.append("&to=").append(Uri.encode(dest)).append("&tocoord=").append(dlat).append(",").append(dlong);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * 跳转公共网页
     */


    public static void openBrowserMap(Context context,
                                      double slat, double slong, String origin,
                                      double dlat, double dlong, String dest) {
        // Unlike the app launchers, the start point is always written, even when slat is 0, and no
        // package is set, so the system chooses the handler for the web URL.
        StringBuilder sb = new StringBuilder("http://uri.amap.com/navigation?");
        sb.append("from=");
        sb.append(slat);
        sb.append(",");
        sb.append(slong);
        sb.append(",");
        sb.append(Uri.encode(origin));
        sb.append("&to=");
        sb.append(dlat);
        sb.append(",");
        sb.append(dlong);
        sb.append(",");
        sb.append(Uri.encode(dest));
        sb.append("&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * 调起高德地图导航功能，如果没安装高德地图，会进入异常
     *
     * @param context
     * @param slat      起点纬度
     * @param slong     起点经度
     * @param origin    起点
     * @param dlat      终点纬度
     * @param dlong     终点经度
     * @param dest      终点
     */
    public static void openGaoDeNavi(Context context,
                                     double slat, double slong, String origin,
                                     double dlat, double dlong, String dest) {
        // As in openTencentMap, start parameters appear only when slat is non-zero. The
        // destination always carries dlat, dlon and the encoded dname.
        StringBuilder sb = new StringBuilder("amapuri://route/plan?sourceApplication=demoapp");
        if (slat != 0) {
            sb.append("&sname=").append(Uri.encode(origin))
                    .append("&slat=").append(slat)
                    .append("&slon=").append(slong);
        }

        sb.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlong)
                .append("&dname=").append(Uri.encode(dest))
                .append("&dev=0")
                .append("&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * 调起百度地图导航功能
     *
     * @param context
     * @param slat      起点纬度
     * @param slong     起点经度
     * @param origin    起点
     * @param dlat      终点纬度
     * @param dlong     终点经度
     * @param dest      终点
     */
    public static void openBaiDuNavi(Context context,
                                     double slat, double slong, String origin,
                                     double dlat, double dlong, String dest) {
        double[] s = null;
        double[] d = null;
        StringBuilder sb = new StringBuilder("baidumap://map/direction?mode=driving&");
        // Both points are converted only when slat is non-zero; with slat 0 the destination goes
        // into the URI unconverted. gcjToBd09 takes longitude first and returns longitude at index
        // 0, so index 1 becomes the latitude.
        if (slat != 0) {
            s = gcjToBd09(slong, slat);
            slat = s[1];
            slong = s[0];
            d = gcjToBd09(dlong, dlat);
            dlat = d[1];
            dlong = d[0];

            sb.append("origin=latlng:").append(slat)
                    .append(",").append(slong)
                    .append("|name:").append(Uri.encode(origin));
        }
        // The destination is written as latlng:latitude,longitude followed by |name: and the
        // encoded name.
        sb.append("&destination=latlng:").append(dlat)
                .append(",").append(dlong)
                .append("|name:").append(Uri.encode(dest));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * 坐标的转换方法（gcj02 转 bd09）
     *
     * @param x 第一个坐标分量
     * @param y 第二个坐标分量
     */
    private static double[] gcjToBd09(double x, double y) {
        // Standard GCJ-02 to BD-09 transform; the +0.0065/+0.006 offsets go to the longitude and
        // the latitude.
        double x_pi = Math.PI * 3000 / 180;
        // z and theta are the polar radius and angle of (x, y), nudged by small sine and cosine
        // terms; the point is then turned back to Cartesian form and the offsets are added.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double tempX = z * Math.cos(theta) + 0.0065;
        double tempY = z * Math.sin(theta) + 0.006;
        // Returns the components in input order: index 0 is the longitude.
        double[] gps = {tempX, tempY};
        return gps;
    }

    /**
     * Approximately inverts gcjToBd09: it subtracts the BD-09 offsets first, then applies the sine
     * and cosine terms with the opposite sign to the shifted values. The resulting GCJ-02 LatLng
     * is built as latitude, longitude.
     */
    public static LatLng BD09ToGCJ02(LatLng bd_lat) {
        double x = bd_lat.longitude - 0.0065, y = bd_lat.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double gg_lat = z * Math.sin(theta);
        double gg_lon = z * Math.cos(theta);
        return new LatLng(gg_lat, gg_lon);
    }

    /**
     * Same conversion as BD09ToGCJ02, but it takes raw latitude and longitude and returns an array
     * of longitude then latitude, the reverse of the argument order.
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gps = new double[2];
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        gps[0] = gg_lng;
        gps[1] = gg_lat;
        return gps;
    }
}
