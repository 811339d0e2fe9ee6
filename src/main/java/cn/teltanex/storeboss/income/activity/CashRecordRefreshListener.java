package cn.teltanex.storeboss.income.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullDownToRefresh reloads the first page and onPullUpToRefresh asks for the next one. Both only forward to the activity.
 */
class CashRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final CGetCashRecordActivity activity;

	CashRecordRefreshListener(CGetCashRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Load first page.
		activity.loadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Load more items.
		activity.loadMore();

	}
}
