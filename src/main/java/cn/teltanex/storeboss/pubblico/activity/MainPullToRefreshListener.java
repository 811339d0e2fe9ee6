/*
 * Connects the pull-to-refresh scroll view to MainActivity. Pulling down reloads the home data
 * with true, and pulling up does nothing, so only the downward gesture sends a request.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Reloads the home data on refresh. */
class MainPullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final MainActivity activity;

    MainPullToRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loadHomeData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
