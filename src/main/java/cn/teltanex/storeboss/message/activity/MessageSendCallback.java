/*
 * Records the chat SDK's result for one sent message whose local entry is keyed by a timestamp the
 * caller supplies. On success it first calls openWebPage with the text body, id and send time. On
 * success or error it writes status 1 or 0 to MessageDao, updates the in-memory entry with the SDK
 * id and send time, and posts a runnable that redraws the list without scrolling.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

class MessageSendCallback implements EMCallBack {
	
	final ChatActivityEmployee activity;
	final EMMessage message;
	final Long timestamp;
	MessageSendCallback(ChatActivityEmployee parent,EMMessage message,Long timestamp)
	{
		activity=parent;
		this.message=message;
		this.timestamp=timestamp;
	}
	
	@Override
	public void onSuccess() {
		LogUtils.w("onSuccess" + message.getBody());
		activity.openWebPage(
				activity.userId,
				activity.userId, activity.chatId, "0",
				((TextMessageBody) message.getBody())
						.getMessage(),
				message.getMsgId(), 2,
				message.getMsgTime());
		// The database row is updated before the in-memory list, and the redraw is posted last so
		// the adapter sees the new status.
		MessageDao.getInstance().updateSentMessage(message.getMsgId(), message.getMsgTime(), timestamp.longValue(), 1);
		LogUtils.w("message.getMsgTime()onSuccess==========="+message.getMsgTime());
		activity.updateMessageStatus(activity.messages, message.getMsgId(), 1,""+message.getMsgTime(),timestamp);
		activity.runOnUiThread(new MessageSendSuccessRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		LogUtils.w("onProgress" + progress + status);
	}

	@Override
	public void onError(int code, String message1) {
		LogUtils.w("onError" + code + message1);
		MessageDao.getInstance().updateSentMessage(message.getMsgId(), message.getMsgTime(), timestamp.longValue(), 0);
		LogUtils.w("message.getMsgTime()onSuccess==========="+message.getMsgTime());
		activity.updateMessageStatus(activity.messages, message.getMsgId(), 0,""+message.getMsgTime(),timestamp);
		activity.runOnUiThread(new MessageSendErrorRunnable(this));
	}

}
