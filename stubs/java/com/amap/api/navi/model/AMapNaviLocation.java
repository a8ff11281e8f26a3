// Stand-in for the AMap navigation SDK (not served): a position during navigation (never produced here).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
