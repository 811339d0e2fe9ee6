/*
 * Recentres the location picker's Baidu map on a fresh location fix. On success it sets zoom level
 * 14, then animates the map centre to the fix's latitude and longitude. On failure it only shows a
 * short toast.
 */
package cn.teltanex.storeboss.manage.activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.LocationCallback;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ChooseLocationLocateCallback implements LocationCallback {

    final ChooseLocationActivity activity;

    ChooseLocationLocateCallback(ChooseLocationActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onLocationReceived(BDLocation loc) {
        LogUtils.e("=====onGetLocationSuccess");
        // This flag is set before the map moves, so MapStatusListener.onMapStatusChangeStart skips
        // the lift animation for this move and then clears the flag. The flag is set even when
        // baiduMap is null and nothing moves.
        activity.mapStatusChanging = true;
        LatLng mCenter = new LatLng(loc.getLatitude(), loc.getLongitude());
        if (activity.baiduMap != null) {
            activity.baiduMap
                    .setMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().zoom(14f).build()));
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mCenter);
            activity.baiduMap.animateMapStatus(u);
        }
    }

    @Override
    public void onLocationFailed() {
        ToastUtils.showShort("定位失败");
    }

}
