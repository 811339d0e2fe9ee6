/*
 * Retry action for the empty view that StoreDetailCallback2 shows after a failed load; a click
 * requests the store detail again.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class RetryStoreDetailClickListener implements View.OnClickListener {
    final StoreDetailCallback2 owner;

    RetryStoreDetailClickListener(StoreDetailCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadStoreDetail();
    }
}
