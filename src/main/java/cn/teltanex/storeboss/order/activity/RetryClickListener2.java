/*
 * Retry click handler that reloads the order data through the activity held by the owning
 * ConfirmOrderCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final ConfirmOrderCallback owner;

    RetryClickListener2(ConfirmOrderCallback owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.activity.loadOrderData();
    }
}
