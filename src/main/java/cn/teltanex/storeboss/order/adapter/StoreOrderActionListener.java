/*
 * Callbacks to delete a store order or confirm its delivery.
 */
package cn.teltanex.storeboss.order.adapter;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;

public interface StoreOrderActionListener {
    public void deleteOrder(StoreOrderItem orderItem);
    public void confirmDelivered(StoreOrderItem orderItem);
}
