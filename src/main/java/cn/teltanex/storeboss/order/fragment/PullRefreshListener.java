package cn.teltanex.storeboss.order.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class PullRefreshListener implements n<ListView> {
	
	final StoreOrderListAllFragmentPage page;
	
	PullRefreshListener(final StoreOrderListAllFragmentPage page) {
		this.page = page;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		this.page.reloadOrders();
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// The item count already loaded becomes the start of the next request, e.g. 40 after two
		// full pages of 20.
		this.page.pageIndex = this.page.orderItems.size();
		this.page.loadMoreOrders();
	}

}
