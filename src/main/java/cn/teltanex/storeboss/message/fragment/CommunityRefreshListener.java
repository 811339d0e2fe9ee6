package cn.teltanex.storeboss.message.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The a callback reloads from offset 0, and b appends the next page after the posts already held.
 */
class CommunityRefreshListener implements com.handmark.pulltorefresh.library.n<ListView> {
    final CommunityListFragment fragment;

    CommunityRefreshListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        fragment.loadFirstPage();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        fragment.loadNextPage();
    }
}
