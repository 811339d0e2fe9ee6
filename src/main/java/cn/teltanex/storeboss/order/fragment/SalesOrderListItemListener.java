/*
 * Forwards the StoreOrderOperationListener actions to the sales-order list page, passing the same
 * order object unchanged. deleteOrder goes to page.deleteOrder and confirmDelivered goes to
 * page.completeOrder.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.adapter.StoreOrderOperationListener;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;

class SalesOrderListItemListener implements StoreOrderOperationListener {
    
    final SalesOrderListActivityPage page;
    
    SalesOrderListItemListener(SalesOrderListActivityPage page) {
        this.page = page;
    }
    
    @Override
    public void deleteOrder(StoreOrderItem orderItem) {
        page.deleteOrder(orderItem);
    }
    
    @Override
    public void confirmDelivered(StoreOrderItem orderItem) {
        page.completeOrder(orderItem);
    }
    
}
