/*
 * Connects the pull-to-refresh list's two gestures to the activity: pulling down reloads the first
 * page, and pulling up requests the next one.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final OrderListActivity activity;
	
	OrderListRefreshListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadNextPage();
	}
	
}
