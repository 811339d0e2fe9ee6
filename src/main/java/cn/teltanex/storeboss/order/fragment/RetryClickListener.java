/*
 * Retry click listener that reloads the order list, reaching the page through the ListLoadCallback
 * that showed the retry view.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	final ListLoadCallback listener;
	
	RetryClickListener(final ListLoadCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		this.listener.page.loadOrderList();
	}

}
