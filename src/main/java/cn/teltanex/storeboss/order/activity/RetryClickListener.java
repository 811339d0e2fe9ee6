/*
 * Retry handler that calls fetchOrderDetail on the activity held by its OrderDetailLoadCallback2.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final OrderDetailLoadCallback2 holder;

    RetryClickListener(OrderDetailLoadCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.fetchOrderDetail();
    }
}
