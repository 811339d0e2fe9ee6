/*
 * Filters the store city switch list as the user types. After each edit, it rebuilds
 * groupedCityList from activity.cityList, leaving out the first entry, and then notifies
 * cityAdapter. listReady is true only while the search box is empty.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.manage.entity.City;

import java.util.ArrayList;

class StoreCitySearchWatcher implements TextWatcher {

    final StoreSwitchCityActivity activity;

    StoreCitySearchWatcher(StoreSwitchCityActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 搜索输入变化
        String searchTxt = s.toString().toLowerCase();
        if (activity.groupedCityList != null) {
            activity.groupedCityList.clear();
            ArrayList<City> dataCopy = new ArrayList<City>();
            dataCopy.addAll(activity.cityList);
            // The first entry of cityList never appears in results. cityList must be non-empty, or
            // remove(0) throws IndexOutOfBoundsException.
            dataCopy.remove(0);
            // If nothing is left, the method notifies the adapter and returns with groupedCityList
            // empty.
            if (dataCopy == null || dataCopy.size() <= 0) {
                activity.cityAdapter.notifyDataSetChanged();
                return;
            }
            for (City city : dataCopy) {
                String jp = city.getCityJianPin();
                String cityName = city.getCityName();
                // searchTxt is already lower case, so a city matches when its jianpin starts with
                // the text in lower or upper case, or its name contains it. With an empty text
                // every city matches, and refreshGroupedCities then rebuilds the full list.
                if (jp.startsWith(searchTxt)
                        || jp.startsWith(searchTxt.toLowerCase())
                        || jp.startsWith(searchTxt.toUpperCase())
                        || cityName.indexOf(searchTxt) != -1) {
                    activity.groupedCityList.add(city);
                }
            }
            if ("".equals(searchTxt)) {
                activity.refreshGroupedCities();
            }
            if ("".equals(searchTxt)) {
                activity.listReady = true;
            } else {
                activity.listReady = false;
            }
            activity.cityAdapter.notifyDataSetChanged();
        }
    }

}
