package cn.teltanex.storeboss.order.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Routes the pull-to-refresh gestures of the order list to the page.
 */
class StoreOrderListByTimeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
    final StoreOrderListByTimeFragmentPage page;
    
    StoreOrderListByTimeRefreshListener(StoreOrderListByTimeFragmentPage page) {
        this.page = page;
    }
    
    // pull down: reload the list
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page.refreshList();
    }
    
    // pull up: load the next page after the orders already shown
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The next request starts after the rows already held, so 40 shown orders give an offset
        // of 40.
        page.offset = page.orders.size();
        page.loadMore();
    }
    
}
