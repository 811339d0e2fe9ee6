package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads with loadData(false) and pulling up calls loadMore(). The retry listeners use
 * loadData(true) instead.
 */
class PostShieldPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        final PostShieldActivity activity;
        
        PostShieldPullListener(PostShieldActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                activity.loadData(false);
        }
        
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                activity.loadMore();
        }
        
}
