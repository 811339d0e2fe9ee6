/*
 * Handles a tap in the hot-city grid. It takes the city at the tapped index from
 * hotCityData.hotCityList, the same list that HotCityAdapter shows, stores its name as the
 * activity's selectedCity, returns it under "city_selected" with RESULT_OK, and finishes the city
 * switch screen.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HotCityClickListener implements AdapterView.OnItemClickListener {

    final StoreCityListAdapter cityAdapter;

    HotCityClickListener(StoreCityListAdapter theCityAdapter) {
        cityAdapter = theCityAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index,
                            long arg) {
        cityAdapter.activity.selectedCity =
                cityAdapter.activity.hotCityData.hotCityList.get(index).getCityName();
        Intent intent = new Intent();
        intent.putExtra("city_selected", cityAdapter.activity.selectedCity);
        cityAdapter.activity.setResult(Activity.RESULT_OK, intent);
        cityAdapter.activity.finish();
    }

}
