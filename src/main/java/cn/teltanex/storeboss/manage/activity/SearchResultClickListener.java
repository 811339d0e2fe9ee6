/*
 * On a tap in the location search results, records a tracking event with the place name, then
 * returns the place's latitude and longitude as the "lat" and "lng" extras with RESULT_OK and
 * closes the search screen.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchLocationActivity activity;

    SearchResultClickListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TrackingHelper.initTrackingWithParams(activity.context, "[搜索地址框]点击量", activity.adapter.getItem(position).name);
        Intent intent = new Intent();
        // Each getItem(position) call reads the same place, so the name and coordinates always
        // come from one entry.
        intent.putExtra("lat", activity.adapter.getItem(position).location.latitude);
        intent.putExtra("lng", activity.adapter.getItem(position).location.longitude);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
