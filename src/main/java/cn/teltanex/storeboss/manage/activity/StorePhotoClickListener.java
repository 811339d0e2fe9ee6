/*
 * Records a store-photo tracking event and opens MyStorePhotoActivity for the store shown in
 * StoreDetailActivity. It passes storeIdFromDetail rather than storeId, along with the store name,
 * and sets isNotFromDetail to false.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class StorePhotoClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    StorePhotoClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        TrackingHelper.initTrackingWithParams(activity.context, "药店图片点击量", activity.storeName);
        Intent intent = new Intent();
        intent.setClass(activity.activity, MyStorePhotoActivity.class);
        intent.putExtra("isNotFromDetail", false);
        intent.putExtra("store_id", activity.storeIdFromDetail);
        intent.putExtra("store_name", activity.storeName);
        activity.startActivity(intent);
    }
}
