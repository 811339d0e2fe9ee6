/*
 * Pull-to-refresh listener for the employee list that calls the activity's loadMore on each pull.
 * It holds no state of its own beyond the activity reference.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StoreEmployeeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MoreStoreEmployeeListActivity activity;

    StoreEmployeeRefreshListener(MoreStoreEmployeeListActivity tmpActivity){
        this.activity = tmpActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
