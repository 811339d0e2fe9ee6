/*
 * Reacts to movement of the location picker's map. When a move starts, the centre marker lifts 20
 * px over 300 ms, unless the move was started by the code, which is shown by mapStatusChanging.
 * When a move finishes, the point under the centre marker is converted to a map coordinate and
 * reverse-geocoded, and GeoCodeResultListener receives the result. The marker then drops back
 * down.
 */
package cn.teltanex.storeboss.manage.activity;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.lidroid.xutils.util.LogUtils;
import com.nineoldandroids.animation.ObjectAnimator;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    final ChooseLocationActivity activity;

    MapStatusListener(ChooseLocationActivity theActivity) {
        activity = theActivity;
    }

    /**
     * 地图状态变化中调用
     *
     * @param mapStatus 地图的状态数据
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

        LogUtils.e("==========onMapStatusChange");
    }

    /**
     * 地图状态变化开始时调用
     *
     * @param mapStatus 地图的状态数据
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        LogUtils.e("==========onMapStatusChangeStart");
        // The marker is reset to its resting position first, so each lift starts from 0 and ends
        // at -20 px.
        activity.markerView.setTranslationY(0);
        // ChooseLocationLocateCallback sets this flag before its own recentring. Clearing it here
        // means only that one move skips the lift, and the next drag by the user animates again.
        if (!activity.mapStatusChanging) {
            float tracelocation[] = {activity.markerView.getTranslationY(),
                    activity.markerView.getTranslationY() - 20};
            ObjectAnimator markerAnim = ObjectAnimator.ofFloat(
                    activity.markerView, "translationY", tracelocation);
            markerAnim.setDuration(300).start();
        } else {
            activity.mapStatusChanging = false;
        }
    }

    /**
     * 地图状态变化结束
     *
     * @param mapStatus 当前地图状态
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LogUtils.e("==========onMapStatusChangeFinish");
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showShort("网络错误，请刷新重试");
            // Without a network, the address is cleared and no geocode is requested. This empty
            // address blocks confirmation in LocationConfirmClickListener.
            activity.addressView.setText("");
        } else {
            // The screen point is the centre of centerMarker: only getX and getY are cast to int,
            // and the halves use integer division. For example, x 100.7, width 41, y 200, height
            // 60 gives (100 + 20, 200 + 30) = (120, 230).
            Point p = new Point();
            p.set((int) activity.centerMarker.getX()
                            + activity.centerMarker.getWidth()
                            / 2,
                    (int) activity.centerMarker.getY()
                            + activity.centerMarker.getHeight()
                            / 2);
            LatLng ll = activity.baiduMap.getProjection()
                    .fromScreenLocation(p);
            LogUtils.w("============LatLng ll" + ll);

            activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ll));

            // The marker is placed 20 px up and animated down by 20 to its rest position, which
            // mirrors the lift in onMapStatusChangeStart.
            activity.markerView.setTranslationY(-20);
            float tracelocation[] = {activity.markerView.getTranslationY(),
                    activity.markerView.getTranslationY() + 20};
            ObjectAnimator markerAnim = ObjectAnimator.ofFloat(
                    activity.markerView, "translationY", tracelocation);

            markerAnim.setDuration(300).start();

        }

    }
}
