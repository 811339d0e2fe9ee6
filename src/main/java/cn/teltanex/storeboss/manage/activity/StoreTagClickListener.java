/*
 * Click handler on the store edit page that records a tracking event and opens the store tag
 * introduction page, passing the store name.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class StoreTagClickListener implements View.OnClickListener {
    final StoreEditActivity activity;

    StoreTagClickListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The store name comes from storeEditInfo.storeInfo, so the loaded store data must already
        // be set or these reads throw.
        TrackingHelper.initTrackingWithParams(activity.context, "店铺标签会出现在哪里？点击量", activity.storeEditInfo.storeInfo.storeName);
        Intent intent = new Intent();
        // The name goes to the next page under the extra key "store_name".
        intent.putExtra("store_name", activity.storeEditInfo.storeInfo.storeName);
        intent.setClass(activity.context, StoreTagIntroduceActivity.class);
        activity.startActivity(intent);
    }
}
