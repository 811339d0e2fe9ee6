/*
 * Retry button of the list's error view: a click reloads the first page through the callback's
 * activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class OrderListReloadListener implements View.OnClickListener {
	private final OrderListLoadCallback listener;
	
	OrderListReloadListener(OrderListLoadCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.loadFirstPage();
	}
}
