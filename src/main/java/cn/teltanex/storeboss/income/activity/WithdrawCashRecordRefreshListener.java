/*
 * Routes pull-to-refresh gestures on the withdraw record list to the activity. Pulling down calls
 * loadRecords(false), and pulling up calls loadMoreRecords.
 */
package cn.teltanex.storeboss.income.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WithdrawCashRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final WithdrawCashRecordActivity activity;

    WithdrawCashRecordRefreshListener(WithdrawCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadRecords(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadMoreRecords();
    }
}
