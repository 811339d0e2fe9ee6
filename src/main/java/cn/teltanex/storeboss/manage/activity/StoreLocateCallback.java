/*
 * Receives the result of one location attempt for a single located-city row and writes it back
 * into that City. Both outcomes clear LocationManager2.enabled and redraw the list, which lets
 * StoreCityListAdapter show the new state.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.City;
import cn.teltanex.storeboss.pubblico.common.LocationCallback;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;

import com.baidu.location.BDLocation;
import com.lidroid.xutils.util.LogUtils;

class StoreLocateCallback implements LocationCallback {

    final StoreSwitchCityActivity activity;
    final City city;

    StoreLocateCallback(StoreSwitchCityActivity theActivity, City theCity) {
        activity = theActivity;
        city = theCity;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        LocationManager2.enabled = false;
        // State 1 is set together with the city name from the fix, after
        // LocationManager2.trimCitySuffix. The row then shows the name, and a tap returns it.
        city.setIsLoaded(1);
        city.setCityName(LocationManager2.trimCitySuffix(location.getCity()));
        activity.cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationFailed() {
        LocationManager2.enabled = false;
        LogUtils.e("定位失败了");
        // State 2 makes the row show the retry prompt, and a tap on it goes through
        // StoreCityItemClickListener's retry path.
        city.setIsLoaded(2);
        activity.cityAdapter.notifyDataSetChanged();
    }
}
