/*
 * Retry handler for an error result in ConfirmOrderLoadCallback; a click calls loadOrder on that
 * callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryOnErrorListener implements android.view.View.OnClickListener {
    final ConfirmOrderLoadCallback callback;

    RetryOnErrorListener(ConfirmOrderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.loadOrder();
    }
}
