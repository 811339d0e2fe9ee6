/*
 * Retry handler for the empty view StoreDetailCallback shows after a failed first load. It reaches
 * the activity through that callback and loads the detail again.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class StoreDetailRetryClickListener implements View.OnClickListener {

    final StoreDetailCallback callback;

    StoreDetailRetryClickListener(StoreDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadDetail();
    }
}
