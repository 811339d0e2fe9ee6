/*
 * Opens the store detail page for StoreDecorationActivity's store through IntentNavigator, passing
 * its id and name.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class StoreShareClickListener implements View.OnClickListener {

    final StoreDecorationActivity activity;

    StoreShareClickListener(StoreDecorationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openStoreDetail(activity.activity, activity.storeId, activity.storeName);
    }
}
