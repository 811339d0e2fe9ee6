/*
 * Turns a pull-down on the feedback list into loadList(true), whose callback then skips hiding the
 * top bar.
 */
package cn.teltanex.storeboss.setting.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FeedbackListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final FeedBackListActivity activity;

	FeedbackListRefreshListener(FeedBackListActivity feedBackListActivity) {
		activity = feedBackListActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
		activity.loadList(true);
	}

	/**
	 * Left empty, so pulling up starts no request.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

	}
}
