/*
 * Retry button of the order-detail empty view: a click asks the callback's activity to load the
 * order detail again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RetryLoadClickListener2 implements View.OnClickListener {
	final OrderDetailCallback listener;
	
	RetryLoadClickListener2(OrderDetailCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.loadOrderDetail();
	}
	
}
