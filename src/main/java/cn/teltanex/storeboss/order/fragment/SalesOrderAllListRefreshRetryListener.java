/*
 * Retry button shown after a failed all-orders refresh. A click reaches the page through the
 * stored callback and calls loadOrderList() on it.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class SalesOrderAllListRefreshRetryListener implements View.OnClickListener {
    
    final SalesOrderAllListRefreshCallback callback;
    
    SalesOrderAllListRefreshRetryListener(SalesOrderAllListRefreshCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(View view) {
        callback.page.loadOrderList();
    }
    
}
