/*
 * Forwards each refresh gesture of the pull-to-refresh order list to
 * StoreBuyBListActivity.loadMore, without looking at which view raised it.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final StoreBuyBListActivity activity;

    PullUpRefreshListener(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
