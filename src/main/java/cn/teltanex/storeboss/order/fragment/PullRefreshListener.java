/*
 * Connects pull gestures on the order ListView to a StoreOrderListAllFragmentPage: pulling down
 * reloads the orders and pulling up loads more.
 */
package cn.teltanex.storeboss.order.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final StoreOrderListAllFragmentPage page;
	
	PullRefreshListener(final StoreOrderListAllFragmentPage page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.page.reloadOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageIndex becomes the count already shown; after two full batches of 20 it is 40.
		this.page.pageIndex = this.page.orderItems.size();
		this.page.loadMoreOrders();
	}

}
