package cn.teltanex.storeboss.income.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

/**
 * a reloads the first page and b asks for the next one. Both only forward to the activity.
 */
class CashRecordRefreshListener implements n<ListView> {

	final CGetCashRecordActivity activity;

	CashRecordRefreshListener(CGetCashRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		// Load first page.
		activity.loadFirstPage();
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// Load more items.
		activity.loadMore();

	}
}
