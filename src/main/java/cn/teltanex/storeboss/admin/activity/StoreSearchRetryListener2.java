/*
 * Retry button for store search: a click asks the callback's activity to load the store
 * information again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class StoreSearchRetryListener2 implements View.OnClickListener {

    final StoreSearchCallback callback;

    StoreSearchRetryListener2(StoreSearchCallback callBack) {
        this.callback = callBack;
    }

    @Override
    public void onClick(View v) {
        callback.storeActivity.loadStoreInfo();
    }
}
