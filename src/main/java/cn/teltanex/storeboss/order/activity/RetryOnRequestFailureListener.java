/*
 * Retry handler for a transport failure in ConfirmOrderRefreshCallback; a click runs the full
 * loadOrder on the callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryOnRequestFailureListener implements android.view.View.OnClickListener {
    final ConfirmOrderRefreshCallback callback;

    RetryOnRequestFailureListener(ConfirmOrderRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.loadOrder();
    }
}
