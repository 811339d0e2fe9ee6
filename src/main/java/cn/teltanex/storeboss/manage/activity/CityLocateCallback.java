/*
 * Receives the location result for the locating row's City and writes it back. Failure sets
 * isLoaded to 2; success sets it to 1 and stores the location's city name after trimCitySuffix.
 * Each path turns off LocationManager2.enabled, redraws the list so the row changes layout, and
 * clears the activity's selecting flag.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.City;

import com.baidu.location.BDLocation;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.LocationCallback;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;

class CityLocateCallback implements LocationCallback
{
    final CitySelectorActivity activity;
    final City city;

    CityLocateCallback(CitySelectorActivity paramCitySelectorActivity, City paramCity)
    {
        this.activity = paramCitySelectorActivity;
        this.city = paramCity;
    }

    @Override
    public void onLocationFailed()
    {
        LocationManager2.enabled = false;
        LogUtils.e("定位失败了");
        this.city.setIsLoaded(2);
        this.activity.cityListAdapter.notifyDataSetChanged();
        this.activity.selecting = false;
    }

    @Override
    public void onLocationReceived(BDLocation paramBDLocation)
    {
        LocationManager2.enabled = false;
        this.city.setIsLoaded(1);
        this.city.setCityName(LocationManager2.trimCitySuffix(paramBDLocation.getCity()));
        this.activity.cityListAdapter.notifyDataSetChanged();
        this.activity.selecting = false;
    }
}
