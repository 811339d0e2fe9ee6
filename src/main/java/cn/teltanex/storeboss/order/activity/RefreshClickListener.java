/*
 * Click handler that reloads the order list by calling loadOrders on YBBuyListActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final YBBuyListActivity activity;

    RefreshClickListener(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadOrders();
    }
}
