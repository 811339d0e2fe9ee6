/*
 * Pull-to-refresh handler for the YBBuyListActivity list. Each pull calls loadMoreOrders, whereas
 * the refresh button calls loadOrders.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final YBBuyListActivity activity;

    PullRefreshListener2(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadMoreOrders();
    }
}
