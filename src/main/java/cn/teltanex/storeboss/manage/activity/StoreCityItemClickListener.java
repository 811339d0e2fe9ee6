/*
 * Handles taps on rows of the store city switch list. Each tap looks up the City in
 * groupedCityList at the tapped position. The flow matches the city selector's, but here cityType
 * 2 marks the located-city row. A chosen name is stored in selectedCity and returned under
 * "city_selected" with RESULT_OK before the activity finishes.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.manage.entity.City;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class StoreCityItemClickListener implements AdapterView.OnItemClickListener {

    final StoreSwitchCityActivity activity;

    StoreCityItemClickListener(StoreSwitchCityActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // StoreCityListAdapter tags header, letter and hot-grid rows "no", so only city rows and
        // the located-city row respond.
        if ("yes".equals(view.getTag())) {
            City city = activity.groupedCityList.get(position);
            // isLoaded follows StoreLocateCallback: 0 means still locating, so only a toast is
            // shown; 1 means a name was found and is returned; 2 means the attempt failed and a
            // retry is started.
            if (city.getCityType() == 2) {
                if (city.getIsLoaded() == 0) {
                    ToastUtils.showShort("正在定位中，请稍等");
                } else if (city.getIsLoaded() == 1) {
                    activity.selectedCity = city.getCityName();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("city_selected", activity.selectedCity);
                    activity.setResult(Activity.RESULT_OK, intent);
                    intent.putExtras(bundle);
                    activity.finish();
                } else if (city.getIsLoaded() == 2) {
                    // The state goes back to 0 before the redraw, so the row shows the loading
                    // image while selectCity runs again.
                    city.setIsLoaded(0);
                    activity.cityAdapter.notifyDataSetChanged();
                    activity.selectCity(city);
                }
            } else {
                activity.selectedCity = city.getCityName();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("city_selected", activity.selectedCity);
                activity.setResult(Activity.RESULT_OK, intent);
                intent.putExtras(bundle);
                activity.finish();
            }
        }
    }

}
