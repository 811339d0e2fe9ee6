/*
 * Retry button shown after a failed sales-order refresh. A click reaches the page through the
 * stored callback and calls loadSalesOrders() on it.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class SalesOrderListRefreshRetryListener implements View.OnClickListener {
    
    final SalesOrderListRefreshCallback callback;
    
    SalesOrderListRefreshRetryListener(SalesOrderListRefreshCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(View view) {
        callback.page.loadSalesOrders();
    }
    
}
