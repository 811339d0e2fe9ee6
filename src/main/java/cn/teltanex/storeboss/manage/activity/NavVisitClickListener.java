/*
 * Click handler on the store detail page that records a tracking event for navigation-to-store
 * visits, tagged with the store name.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

/** 统计导航到店访问量. */
class NavVisitClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;
    final String             storeName;

    NavVisitClickListener(StoreDetailActivity activity, String storeName) {
        this.activity = activity;
        this.storeName = storeName;
    }

    @Override
    public void onClick(View v) {
        // storeName is fixed when the listener is built, so each click logs the same name.
        TrackingHelper.initTrackingWithParams(activity.context, "导航到店访问量", storeName);
    }
}
