package cn.teltanex.storeboss.message.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads from offset 0, and pulling up appends the next page after the posts already held.
 */
class CommunityRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CommunityListFragment fragment;

    CommunityRefreshListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadNextPage();
    }
}
