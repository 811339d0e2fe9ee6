// Stand-in for Baidu Map SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Map centre and zoom level. A status built without a centre only changes the zoom. */
public class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * Only zoom can be set here; the real builder also takes a target.
     */
    public static class Builder {

        private float zoom = Float.NaN;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(null, zoom);
        }
    }
}
