// Stand-in for Baidu Map SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

/**
 * Keeps the map status; each change is reported to the listener registered at that moment, as
 * start, change and finish, on the main looper. Starts over the centre of Beijing at zoom 12.
 */
public class BaiduMap {

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private OnMapStatusChangeListener listener;
    boolean destroyed;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update);
    }

    /**
     * Not animated here: the change is applied at once and reported like setMapStatus, with a
     * single onMapStatusChange call.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        change(update);
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    private void change(MapStatusUpdate update) {
        final MapStatus from = status;
        final MapStatus to = update.applyTo(from);
        status = to;
        final OnMapStatusChangeListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                l.onMapStatusChangeStart(from);
                l.onMapStatusChange(to);
                l.onMapStatusChangeFinish(to);
            }
        });
    }
}
