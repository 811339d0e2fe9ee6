/*
 * Receives Baidu geocoder results for the location picker. A reverse result, started by
 * MapStatusListener when a map drag ends, fills the address and city labels and stores the values
 * that LocationConfirmClickListener later returns. A forward result recentres the map at zoom 14.
 * Any exception inside either handler, such as one raised by a null result in onGetGeoCodeResult,
 * is caught and only printed.
 */
package cn.teltanex.storeboss.manage.activity;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import cn.teltanex.storeboss.pubblico.common.LocationManager2;

class GeoCodeResultListener implements OnGetGeoCoderResultListener {

    final ChooseLocationActivity activity;

    GeoCodeResultListener(ChooseLocationActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        try {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // This exact text is what LocationConfirmClickListener checks for when it refuses
                // to confirm.
                activity.addressView.setText("查询地址失败");
            } else {
                activity.addressView.setText(result.getAddress());
                if (result.getAddressDetail() != null
                        && result.getAddressDetail().city != null) {
                    activity.cityTextView
                            .setText(LocationManager2.trimCitySuffix(result.getAddressDetail().city));
                }
                // With an empty city label, setResult(0) is called and the stored fields keep
                // their old values. Otherwise currentCity gets the untrimmed city, lastAddress
                // gets the latitude and selectedCityName gets the longitude.
                // LocationConfirmClickListener sends these as location_lat and location_lng.
                if (activity.cityTextView.getText().equals("")) {
                    activity.setResult(0);
                } else {
                    activity.currentCity = result.getAddressDetail().city;
                    activity.lastAddress = String.valueOf(result.getLocation().latitude);
                    activity.selectedCityName = String.valueOf(result.getLocation().longitude);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // setMapStatus applies zoom 14 at once, and animateMapStatus then moves only the centre,
        // so the zoom is kept during the move.
        try {
            LatLng ll = new LatLng(result.getLocation().latitude,
                    result.getLocation().longitude);
            activity.baiduMap
                    .setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .zoom(14f).build()));
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLng(ll);
            activity.baiduMap.animateMapStatus(u);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
