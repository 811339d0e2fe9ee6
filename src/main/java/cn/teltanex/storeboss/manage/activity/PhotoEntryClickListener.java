/*
 * Logs a tracking event, then opens the store photo album screen for this store, passing both the
 * store id and the store name.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class PhotoEntryClickListener implements View.OnClickListener {
    final StoreModelActivity activity;

    PhotoEntryClickListener(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(activity.activity, "药店相册点击量", activity.requestedStoreName);
        Intent intent = new Intent();
        intent.setClass(activity.activity, MyStorePhotoActivity.class);
        intent.putExtra("store_id", activity.storeId);
        // The same requestedStoreName used for tracking is passed on as store_name.
        intent.putExtra("store_name", activity.requestedStoreName);
        activity.startActivity(intent);
    }
}
