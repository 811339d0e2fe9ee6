/*
 * Two callbacks on a store order: delete it, or confirm its delivery.
 */
package cn.teltanex.storeboss.order.adapter;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;

public interface StoreOrderOperationListener {
    void deleteOrder(StoreOrderItem orderItem);
    void confirmDelivered(StoreOrderItem orderItem);
}
