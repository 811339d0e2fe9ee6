/*
 * Passes row actions from the order list adapter to StoreOrderListByTimeFragmentPage. A delete
 * goes to the page's deleteOrder, and a confirm-delivered action goes to its cancelOrder, which
 * sends the order id to the delivery URL.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.adapter.StoreOrderActionListener;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;

class StoreOrderItemOperationAdapter implements StoreOrderActionListener {
    final StoreOrderListByTimeFragmentPage page;

    @Override
    public void deleteOrder(StoreOrderItem storeorderitem) {
        page.deleteOrder(storeorderitem);
    }

    @Override
    public void confirmDelivered(StoreOrderItem storeorderitem) {
        page.cancelOrder(storeorderitem);
    }

    StoreOrderItemOperationAdapter(StoreOrderListByTimeFragmentPage storeorderlistbytimefragmentpage) {
        super();
        page = storeorderlistbytimefragmentpage;
    }
}
