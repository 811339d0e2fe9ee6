/*
 * Reloads the Weixin conversation from MessageDao and takes the datetime of the first message with
 * type 9. If the incoming SMessage has type 1 or 2, it opens the query and calls requestDispatch
 * with the message id. This happens when no such record exists, or when the record is more than
 * ten minutes old. In every case it then refreshes the adapter and scrolls to position
 * messages.size().
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.easemob.chat.EMMessage;

import java.util.List;

class MessageTimeCheckRunnable implements Runnable {

	final ChatActivityWeixin activity;
	final SMessage sMessage;
	final EMMessage emMessage;

	MessageTimeCheckRunnable(ChatActivityWeixin a1, SMessage m1, EMMessage m2) {
		this.activity = a1;
		this.sMessage = m1;
		this.emMessage = m2;
	}

	@Override
	public void run() {
		
		List<IMessage> list = MessageDao.getInstance().getMessages(activity.conversationId, activity.userId);
		String datetime = "";
		for (IMessage message : list) {
			if (message.getType() == 9) {
				datetime = message.getDatetime();
				break;
			}
		}
		if (StringUtils.isNotEmpty(datetime)) {
			// The datetime is treated as epoch milliseconds; a non-numeric value makes parseLong
			// throw NumberFormatException.
			long closeTime = Long.parseLong(datetime);
			// Elapsed minutes must exceed 10 strictly. A record 600,000 ms old gives exactly 10.0
			// and does not trigger; a record 660,000 ms old gives 11.0 and does.
			if (((double) System.currentTimeMillis() - closeTime) / 1000 / 60 > 10) {
				// 触发咨询
				if (sMessage.getType() == 1 || sMessage.getType() == 2) {
					activity.setQueryOpen(true);
					activity.requestDispatch(emMessage.getMsgId());
				}
			}
		} else {
			// With no type-9 record, the same type check applies without any time limit.
			if (sMessage.getType() == 1 || sMessage.getType() == 2) {
				activity.setQueryOpen(true);
				activity.requestDispatch(emMessage.getMsgId());
			}
		}
		activity.adapter.notifyDataSetChanged();
		((ListView) activity.listView.getRefreshableView()).setSelection(activity.messages.size());
	}
}
