/*
 * Connects the pull-to-refresh gesture on the store order list to
 * CStoreOrderListActivity.loadNextPage(), so each pull calls that method and nothing else.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StoreOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CStoreOrderListActivity activity;
    
    StoreOrderRefreshListener(CStoreOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNextPage();
    }    
}
