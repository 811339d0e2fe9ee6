/*
 * Retry button handler shown when the order list request of StoreOrderListAllFragmentPage fails; a
 * click calls that page's loadOrderList again.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class RetryOrderListListener implements View.OnClickListener {
    final OrderListCallBack callBack;

    @Override
    public void onClick(View view) {
        callBack.page.loadOrderList();
    }

    RetryOrderListListener(OrderListCallBack orderlistcallback) {
        super();
        callBack = orderlistcallback;
    }
}
