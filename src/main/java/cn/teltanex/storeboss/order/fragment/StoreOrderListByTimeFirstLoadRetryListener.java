/*
 * Retry button for a failed first load of the by-time order page. A click reaches the page through
 * the stored callback and calls loadOrders() on it.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class StoreOrderListByTimeFirstLoadRetryListener implements View.OnClickListener {
    
    final StoreOrderListByTimeFirstLoadCallback callback;
    
    StoreOrderListByTimeFirstLoadRetryListener(StoreOrderListByTimeFirstLoadCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(View view) {
        callback.page.loadOrders();
    }
    
}
