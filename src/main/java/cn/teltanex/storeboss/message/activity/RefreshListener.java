/*
 * Connects the pull-to-refresh comment list to the activity. Pulling down reloads comments with
 * loadComments(false), and pulling up fetches the next page through loadMoreComments.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    RefreshListener(PostDetailActivity activity) {
      this.activity = activity;
    }

    final PostDetailActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
      activity.loadComments(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
      activity.loadMoreComments();
    }
  }
