/*
 * Pull handler for the goods ListView: its single onRefresh callback calls the activity's loadMore
 * for every pull event.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新/加载更多事件 监听
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final GoodsCheckListActivity activity;

    PullRefreshListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        activity.loadMore();
    }
}
