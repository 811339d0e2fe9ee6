/*
 * Opens AdminStorePromotionActivity for the store tapped in AdminChooseStoreActivity's list,
 * passing that store's storeId and storeName as extras.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.admin.entity.StoreInfoList;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final AdminChooseStoreActivity activity;

    StoreItemClickListener(AdminChooseStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position indexes activity.stores directly, so the list view's rows must match
        // that list one to one, with no header offset.
        StoreInfoList store = (StoreInfoList) activity.stores.get(i);
        Intent intent4 = new Intent(activity.context4, AdminStorePromotionActivity.class);
        intent4.putExtra("storeId", store.storeId);
        intent4.putExtra("storeName", store.storeName);
        activity.startActivity(intent4);
    }
}
