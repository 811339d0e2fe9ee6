package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m;

/**
 * Delegates to the activity's loadMore. Nothing is checked here before the call.
 */
class PullUpRefreshListener implements m<ListView> {

    final StoreBuyBListActivity activity;

    PullUpRefreshListener(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
