/*
 * Adapter action listener that forwards each order action to its StoreOrderListAllFragmentPage:
 * deleteOrder goes to the page's deleteOrder, and confirmDelivered goes to its completeOrder.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.adapter.StoreOrderActionListener;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;

class OrderListAllItemActionListener implements StoreOrderActionListener {
	
	final StoreOrderListAllFragmentPage page;
	
	OrderListAllItemActionListener(final StoreOrderListAllFragmentPage page) {
		this.page = page;
	}

	@Override
	public void deleteOrder(StoreOrderItem orderItem) {
		this.page.deleteOrder(orderItem);
	}

	@Override
	public void confirmDelivered(StoreOrderItem orderItem) {
		this.page.completeOrder(orderItem);
	}

}
