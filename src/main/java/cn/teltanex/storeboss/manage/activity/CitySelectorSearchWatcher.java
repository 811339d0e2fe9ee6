/*
 * Filters the city selector list as the user types. After each edit, it rebuilds displayCities
 * from activity.cities, leaving out the first entry, and then notifies cityListAdapter. The
 * scrolling flag is true only while the search box is empty.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.manage.entity.City;

import java.util.ArrayList;

class CitySelectorSearchWatcher implements TextWatcher {

    final CitySelectorActivity activity;

    CitySelectorSearchWatcher(CitySelectorActivity theActivity) {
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
        if (activity.displayCities != null) {
            activity.displayCities.clear();
            ArrayList<City> dataCopy = new ArrayList<City>();
            dataCopy.addAll(activity.cities);
            // The first entry of cities is always left out of search results, so cities must hold
            // at least one entry, or remove(0) throws IndexOutOfBoundsException.
            dataCopy.remove(0);
            // If nothing is left after the drop, the method notifies the adapter and returns with
            // displayCities empty.
            if (dataCopy == null || dataCopy.size() <= 0) {
                activity.cityListAdapter.notifyDataSetChanged();
                return;
            }
            for (City city : dataCopy) {
                String jp = city.getCityJianPin();
                String cityName = city.getCityName();
                // searchTxt is already lower case, so the first two tests are the same test. A
                // city matches when its jianpin starts with the text in lower or upper case, or
                // its name contains the text. For example, "bj" matches jianpin "bj" or "BJ". An
                // empty text matches every city.
                if (jp.startsWith(searchTxt)
                        || jp.startsWith(searchTxt.toLowerCase())
                        || jp.startsWith(searchTxt.toUpperCase())
                        || cityName.indexOf(searchTxt) != -1) {
                    activity.displayCities.add(city);
                }
            }
            // With an empty search box, every city has just been added to the list, and
            // refreshDisplayCities then produces the full display list again.
            if ("".equals(searchTxt)) { // 搜索框内容为空，重新生成数据列表
                activity.refreshDisplayCities();
            }
            if ("".equals(searchTxt)) {
                activity.scrolling = true;
            } else {
                activity.scrolling = false;
            }
            activity.cityListAdapter.notifyDataSetChanged();
        }
    }

}
