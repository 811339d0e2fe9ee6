package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * a() reloads with loadData(false) and b() calls loadMore(). The retry listeners use
 * loadData(true) instead.
 */
class PostShieldPullListener implements com.handmark.pulltorefresh.library.n<ListView> {
        final PostShieldActivity activity;
        
        PostShieldPullListener(PostShieldActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void a(PullToRefreshBase<ListView> refreshView) {
                activity.loadData(false);
        }
        
        @Override
        public void b(PullToRefreshBase<ListView> refreshView) {
                activity.loadMore();
        }
        
}
