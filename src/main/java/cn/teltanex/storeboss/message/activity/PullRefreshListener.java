/*
 * Loads older chat messages when the user pulls the list down, and disables pulling once the
 * database load returns false.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ChatActivityZY activity;

    PullRefreshListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The offset is messages.size() minus timeTipCount; for example, 25 entries with
        // timeTipCount 5 gives 20.
        if (MessageDao.getInstance().loadMessages(activity.messages.size()-activity.timeTipCount,activity.serviceUid,activity.userId,activity.messages)){
            LogUtils.w("onRefresh2============");
            activity.adapter.notifyDataSetChanged();
        }else{
            LogUtils.w("onRefresh1============");
            activity.adapter.notifyDataSetChanged();
            // After a false result, the list stops offering pull-to-refresh.
            activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // onRefreshComplete is posted, so it runs after this callback returns.
        activity.listView.post(new RefreshCompleteRunnable2(this));
    }
}
