/*
 * Retry handler attached when a ConfirmOrderRefreshCallback response carries code "7"; a click
 * runs loadOrder on the callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryOnSessionExpiredListener implements android.view.View.OnClickListener {
    final ConfirmOrderRefreshCallback callback;

    RetryOnSessionExpiredListener(ConfirmOrderRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.loadOrder();
    }
}
