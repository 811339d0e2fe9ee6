package cn.teltanex.storeboss.setting.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

class FeedbackListRefreshListener implements n<ListView> {
	final FeedBackListActivity activity;

	FeedbackListRefreshListener(FeedBackListActivity feedBackListActivity) {
		activity = feedBackListActivity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> pullToRefreshBase) {
		activity.loadList(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> pullToRefreshBase) {

	}
}
