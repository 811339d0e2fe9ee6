/*
 * Loads more stored messages into the chat list when the user pulls down, refreshes the adapter,
 * then ends the pull animation by posting a runnable to the list.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;

class ChatRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ChatActivityWeixin activity;

	ChatRefreshListener(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载新消息
		MessageDao messageDao = MessageDao.getInstance();
		// The offset is messages.size() minus tipCount; for example, 25 entries with 5 tips gives
		// an offset of 20.
		boolean hasNew = messageDao.loadMessages(activity.messages.size()
				- activity.tipCount, activity.conversationId, activity.userId,
				activity.messages);
		if (!hasNew) {
			LogUtils.w("onRefresh1============");
			activity.adapter.notifyDataSetChanged();
			// Once nothing more is found, pull-to-refresh is switched off, so later pulls no
			// longer reach this listener.
			activity.listView.setMode(PullToRefreshBase.Mode.DISABLED); // 无新消息，不再监听下拉刷新
		} else {
			LogUtils.w("onRefresh2============");
			activity.adapter.notifyDataSetChanged();
		}
		// onRefreshComplete is posted rather than called here, so it runs after this callback
		// returns.
		activity.listView.post(new RefreshCompleteRunnable(this));
	}
}
