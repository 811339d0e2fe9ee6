// Stand-in for Baidu Map SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Screen point to map point, around the view's centre, at 256 px per world width at zoom 0. */
public class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        // A linear scale, unlike the real projection: at zoom 12 this is 360 / 1048576 ≈ 0.000343°
        // per pixel.
        double degPerPx = 360.0 / (256.0 * Math.pow(2, status.zoom));
        double lat = status.target.latitude;
        double dx = point.x - width / 2.0;
        double dy = point.y - height / 2.0;
        return new LatLng(lat - dy * degPerPx * Math.cos(Math.toRadians(lat)),
                status.target.longitude + dx * degPerPx);
    }
}
