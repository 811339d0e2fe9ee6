/*
 * Connects pull-to-refresh gestures on the filtered post list to the activity. Pulling down
 * reloads through loadPosts(false), and pulling up calls loadMore.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PostFilterRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PostFilterActivity activity;

    PostFilterRefreshListener(PostFilterActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadPosts(false);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadMore();
    }
}
