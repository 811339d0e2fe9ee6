package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m;

/**
 * 刷新/加载更多事件 监听
 */
class PullRefreshListener implements m<ListView> {

    final GoodsCheckListActivity activity;

    PullRefreshListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    /**
     * This callback always loads the next page; no pull direction reloads the first page through
     * here.
     */
    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        activity.loadMore();
    }
}
