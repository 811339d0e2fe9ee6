/*
 * Handles taps on rows of the city selector list. Each tap looks up the City in displayCities at
 * the tapped position. A row whose view tag is not "yes" is ignored. A chosen city name is
 * returned to the caller under the "city_selected" extra with RESULT_OK, and the activity then
 * finishes.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.manage.entity.City;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class CitySelectorItemClickListener implements AdapterView.OnItemClickListener {

    final CitySelectorActivity activity;

    CitySelectorItemClickListener(CitySelectorActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        if ("yes".equals(view.getTag())) {
            City city = activity.displayCities.get(position);
            // Here cityType 0 marks the located-city row, and its isLoaded value drives the
            // choice: 0 means still locating, so only a toast is shown; 1 returns the name; 2
            // means a failed attempt, which is retried.
            if (city.getCityType() == 0) {
                if (city.getIsLoaded() == 0) {
                    ToastUtils.showShort("正在定位中，请稍等");
                } else if (city.getIsLoaded() == 1) {
                    activity.selectedCityName = city.getCityName();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("city_selected", activity.selectedCityName);
                    activity.setResult(Activity.RESULT_OK, intent);
                    intent.putExtras(bundle);
                    activity.finish();
                } else if (city.getIsLoaded() == 2) {
                    // The state is set back to 0 and the list redrawn before selectCity starts
                    // another attempt, so a second tap during the retry only shows the waiting
                    // toast.
                    city.setIsLoaded(0);
                    activity.cityListAdapter.notifyDataSetChanged();
                    activity.selectCity(city);
                }
            } else {
                activity.selectedCityName = city.getCityName();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("city_selected", activity.selectedCityName);
                activity.setResult(Activity.RESULT_OK, intent);
                intent.putExtras(bundle);
                activity.finish();
            }
        }
    }

}
