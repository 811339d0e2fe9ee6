/*
 * Retry button shown after a failed by-time refresh. A click reaches the page through the stored
 * callback and calls loadOrders() on it.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class StoreOrderListByTimeRefreshRetryListener implements View.OnClickListener {
    
    final StoreOrderListByTimeRefreshCallback callback;
    
    StoreOrderListByTimeRefreshRetryListener(StoreOrderListByTimeRefreshCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(View view) {
        callback.page.loadOrders();
    }
    
}
