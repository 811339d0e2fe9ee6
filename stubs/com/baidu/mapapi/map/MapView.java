// Stand-in for Baidu Map SDK (not served): lets the app run without the real service.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A blank view holding one BaiduMap; nothing is drawn. */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Only stops pending status callbacks; the real MapView frees its map here.
        map.destroyed = true;
    }
}
