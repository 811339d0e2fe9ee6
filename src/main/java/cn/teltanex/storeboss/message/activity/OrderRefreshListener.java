/*
 * Pull-to-refresh handler for the order-manager chat that loads older messages from MessageDao
 * into the activity's messages list and then redraws it.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	
	 final ChatActivityOrderManager activity;
	 OrderRefreshListener(ChatActivityOrderManager a){
		this.activity = a;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The offset is the list size minus pendingCount, so 25 messages with 5 pending load from
		// offset 20. A false result turns pull mode off, so no further pages are requested.
		if (!MessageDao.getInstance().loadMessages(activity.messages.size() - activity.pendingCount, activity.chatId, activity.userId, activity.messages)) {
			LogUtils.w("onRefresh1============");
			activity.adapter.notifyDataSetChanged();
			activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			LogUtils.w("onRefresh2============");
			activity.adapter.notifyDataSetChanged();
		}
		// onRefreshComplete is posted rather than called directly, so it runs after this callback
		// returns.
		activity.listView.post(new OnRefreshCompleteRunnable(this));
	}
}
