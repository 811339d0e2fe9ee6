package cn.teltanex.storeboss.order.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Routes the pull-to-refresh gestures of the order list to the page.
 */
class SalesOrderAllListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
    final SalesOrderAllListActivityPage page;
    
    SalesOrderAllListRefreshListener(SalesOrderAllListActivityPage page) {
        this.page = page;
    }
    
    // pull down: reload the list
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page.reloadOrders();
    }
    
    // pull up: load the next page after the orders already shown
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex takes the count of rows held, not a page number, so 40 shown orders give 40.
        page.pageIndex = page.orderItems.size();
        page.loadMoreOrders();
    }
    
}
