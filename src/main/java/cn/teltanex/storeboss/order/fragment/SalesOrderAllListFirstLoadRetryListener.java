/*
 * Retry button for a failed first load of the all-orders list. A click reaches the page through
 * the callback that created it and calls loadOrderList() again.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class SalesOrderAllListFirstLoadRetryListener implements View.OnClickListener {
    
    final SalesOrderAllListFirstLoadCallback callback;
    
    SalesOrderAllListFirstLoadRetryListener(SalesOrderAllListFirstLoadCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(View view) {
        callback.page.loadOrderList();
    }
    
}
