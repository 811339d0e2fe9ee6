/*
 * Pull-to-refresh handler for the chat list that loads older messages from the local database into
 * the activity's shared message list.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.message.database.MessageDao;

class ChatRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ChatActivityEmployee employee;

    ChatRefreshListener2(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        //获取数据
        boolean loaded = MessageDao.getInstance().loadMessages(employee.messages.size() - employee.tipCount, employee.chatId, employee.userId, employee.messages);
        if(!loaded) {
            LogUtils.w("onRefresh1============");
            employee.adapter.notifyDataSetChanged();
            // A false result stops further pulls by disabling the refresh mode, so the user cannot
            // keep asking for history that has run out.
            employee.messageList.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            LogUtils.w("onRefresh2============");
            employee.adapter.notifyDataSetChanged();
        }
        // onRefreshComplete is posted to the list rather than called here, so the refresh
        // indicator is reset on a later pass of the UI message queue.
        employee.messageList.post(new RefreshCompleteRunnable3(this));
    }
}
