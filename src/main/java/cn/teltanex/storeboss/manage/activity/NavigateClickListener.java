/*
 * Records a tracking event with the store address when the navigation entry is clicked; the click
 * does nothing else.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class NavigateClickListener implements View.OnClickListener {
    final StoreModelActivity activity;
    final String address;

    NavigateClickListener(StoreModelActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(activity.context, "导航到店访问量", address);
    }
}
