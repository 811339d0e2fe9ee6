/*
 * Routes taps on StoreDecorationActivity's menu list to five screens by position: template, photo
 * album, store info editing, qualification review and order-accepting settings. Each branch first
 * records a tracking event tagged with the store name. It then starts the target activity with the
 * store's id. Positions outside 0 to 4 do nothing.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class StoreDecorationItemClickListener implements AdapterView.OnItemClickListener {

    final StoreDecorationActivity activity;

    StoreDecorationItemClickListener(StoreDecorationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent();
        // The case numbers are tied to the order of the list's entries, so reordering the list
        // means renumbering these cases.
        switch (arg2) {
            case 0:
                TrackingHelper.initTrackingWithParams(activity.activity, "店铺模板点击量", activity.storeName);
                intent.setClass(activity.activity, StoreModelActivity.class);
                // The template and album screens get the id under "store_id", plus "store_name".
                // The info, qualification and settings branches pass no name, and the last two use
                // the key "storeId", which has to match what each target reads.
                intent.putExtra("store_id", activity.storeId);
                intent.putExtra("store_name", activity.storeName);
                activity.startActivity(intent);
                break;
            case 1:
                TrackingHelper.initTrackingWithParams(activity.activity, "店铺相册点击量", activity.storeName);
                intent.setClass(activity.activity, MyStorePhotoActivity.class);
                intent.putExtra("store_id", activity.storeId);
                intent.putExtra("store_name", activity.storeName);
                activity.startActivity(intent);
                break;
            case 2:
                TrackingHelper.initTrackingWithParams(activity.activity, "店铺信息点击量", activity.storeName);
                intent.setClass(activity.activity, StoreEditActivity.class);
                intent.putExtra("store_id", activity.storeId);
                // "unpass" is sent as the string "1", not a boolean, so the receiver has to read
                // it as a String extra.
                intent.putExtra("unpass", "1");
                activity.startActivity(intent);
                break;
            case 3:
                TrackingHelper.initTrackingWithParams(activity.activity, "资质审核点击量", activity.storeName);
                intent.setClass(activity.activity, StoreQualificationActivity.class);
                intent.putExtra("storeId", activity.storeId);
                activity.startActivity(intent);
                break;
            case 4:
                TrackingHelper.initTrackingWithParams(activity.activity, "接单设置点击量", activity.storeName);
                intent.setClass(activity.activity, OrdersAcceptedSettingActivity.class);
                intent.putExtra("storeId", activity.storeId);
                activity.startActivity(intent);
                break;
        }
    }
}
