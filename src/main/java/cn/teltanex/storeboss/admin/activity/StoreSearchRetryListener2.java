package cn.teltanex.storeboss.admin.activity;

import android.view.View;

/**
 * Click handler for the empty view after a failed store search.
 */
class StoreSearchRetryListener2 implements View.OnClickListener {

    final StoreSearchCallBack callback;

    StoreSearchRetryListener2(StoreSearchCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadStoreInfo();
    }
}
