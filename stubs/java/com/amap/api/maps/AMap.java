// Stand-in for the AMap 3D map SDK (a renderer, not served): keeps the lines and camera moves it is given, draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private CameraUpdate camera;

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
