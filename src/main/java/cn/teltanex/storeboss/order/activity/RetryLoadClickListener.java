/*
 * Click handler for the empty view shown when the close-order detail request fails; each click
 * calls loadDetail on the callback's activity again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryLoadClickListener implements android.view.View.OnClickListener {
    final CloseOrderDetailLoadCallback callback;

    RetryLoadClickListener(CloseOrderDetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.loadDetail();
    }
}
