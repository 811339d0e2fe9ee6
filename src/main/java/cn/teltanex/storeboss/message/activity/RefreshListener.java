package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.n;

/**
 * Forwards the refresh view's two callbacks to the activity and keeps no state of its own.
 */
class RefreshListener implements n<ListView> {
    RefreshListener(PostDetailActivity activity) {
      this.activity = activity;
    }

    final PostDetailActivity activity;

    @Override
    public void a(PullToRefreshBase<ListView> refreshView)
    {
      activity.loadComments(false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
      activity.loadMoreComments();
    }
  }
