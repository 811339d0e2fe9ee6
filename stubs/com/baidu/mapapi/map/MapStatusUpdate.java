// Stand-in for Baidu Map SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change to the map status: a new centre, a new zoom, or both (null / NaN keep the current). */
public class MapStatusUpdate {

    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
