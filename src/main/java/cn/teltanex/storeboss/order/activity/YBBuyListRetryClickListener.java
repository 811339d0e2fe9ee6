/*
 * Acts as the retry for the empty view shown after a failed order load: the click reaches the list
 * activity through that callback and calls loadOrders again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.view.View.OnClickListener;

class YBBuyListRetryClickListener implements OnClickListener {
    private final YBBuyListLoadCallback callback;

    YBBuyListRetryClickListener(YBBuyListLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View arg0) {
        callback.activity.loadOrders();
    }
}
