/*
 * Logs a tracking event with the store name, then opens the clerk management screen for this
 * store, passing its id as store_id.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class EditClerkClickListener implements View.OnClickListener {
    final StoreModelActivity activity;

    EditClerkClickListener(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(activity.activity, "编辑点击量", activity.requestedStoreName);
        Intent mintent = new Intent();
        mintent.setClass(activity.activity, ManageSalesClerkActivity.class);
        mintent.putExtra("store_id", activity.storeId);
        // The screen is started without a result request, so no reply comes back from it.
        activity.startActivity(mintent);
    }
}
