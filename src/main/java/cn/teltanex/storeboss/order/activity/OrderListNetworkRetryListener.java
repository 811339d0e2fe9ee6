/*
 * Retry button of the network-failure empty view: a click reloads the first order page through the
 * callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class OrderListNetworkRetryListener implements View.OnClickListener {
	private final OrderListLoadCallback listener;
	
	OrderListNetworkRetryListener(OrderListLoadCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.loadFirstPage();
	}
	
}
