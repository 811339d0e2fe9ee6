/*
 * Loads the hot-city list for the city switcher. When that list is non-empty, it inserts a "#"
 * placeholder entry at index 1 of the city list. Every outcome, including a network failure, ends
 * by regrouping the cities and building the views.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.City;
import cn.teltanex.storeboss.manage.entity.HotCityListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class HotCityCallback extends RequestCallBack<String> {
    final StoreSwitchCityActivity activity;

    HotCityCallback(StoreSwitchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            activity.hotCityData = JsonHelper.fromJson(result, HotCityListData.class);
            if (activity.hotCityData != null &&
                    activity.hotCityData.hotCityList != null &&
                    activity.hotCityData.hotCityList.size() > 0) {
                City hotCity = new City("", "#", 0);
                // Adding at index 1 needs cityList to hold at least one entry already; otherwise
                // it throws IndexOutOfBoundsException.
                activity.cityList.add(1, hotCity);
            }
            // In all three paths refreshGroupedCities runs before initViews, so the views are
            // built from the regrouped list.
            activity.refreshGroupedCities();
            activity.initViews();
        } else {
            activity.refreshGroupedCities();
            activity.initViews();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.refreshGroupedCities();
        activity.initViews();
    }
}
