// Stand-in for the AMap 3D map SDK (a renderer, not served): names a drawable resource, loads nothing.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
