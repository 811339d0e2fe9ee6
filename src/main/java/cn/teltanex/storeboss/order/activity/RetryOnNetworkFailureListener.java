/*
 * Retry handler for a transport failure in ConfirmOrderLoadCallback; a click reloads through
 * loadOrder on that callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryOnNetworkFailureListener implements android.view.View.OnClickListener {
    final ConfirmOrderLoadCallback callback;

    RetryOnNetworkFailureListener(ConfirmOrderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.loadOrder();
    }
}
