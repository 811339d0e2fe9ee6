/*
 * Opens SearchLocationActivity with request code 1214, passing the picker's current city as the
 * "city" extra.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;

class OpenSearchLocationClickListener implements View.OnClickListener {

    final ChooseLocationActivity activity;

    OpenSearchLocationClickListener(ChooseLocationActivity chooseLocationActivity) {
        activity = chooseLocationActivity;
    }

    @Override
    public void onClick(View v) {
        // currentCity is filled by a successful reverse geocode in GeoCodeResultListener, so the
        // tap does nothing until the map has resolved a city.
        if (!StringUtils.isEmptyString(activity.currentCity)) {
            Intent intent = new Intent(
                    activity.context,
                    SearchLocationActivity.class);
            intent.putExtra("city",
                    activity.currentCity);
            activity.startActivityForResult(intent, 1214);
        }
    }

}
