/*
 * Opens the clerk-adding screen for the current store after logging a tracking event with the
 * store name, then waits for that screen's result.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class AddClerkClickListener2 implements View.OnClickListener {
    final StoreModelActivity activity;

    AddClerkClickListener2(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(activity.activity, "新增店员点击量", activity.requestedStoreName);
        Intent intent = new Intent();
        intent.putExtra("add_type", "0");
        intent.putExtra("store_id", activity.storeId);
        intent.setClass(activity.context, AddSalesClerkActivity.class);
        // The reply comes back to the activity's onActivityResult under request code 65, so the
        // handler there must check this same number.
        activity.startActivityForResult(intent, 65);
    }
}
