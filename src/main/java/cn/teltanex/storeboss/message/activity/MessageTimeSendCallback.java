/*
 * Records the chat SDK's result for a message whose local entry is found by the message's own send
 * time rather than by a separate timestamp. On success it first calls openWebPage with the message
 * details. Both paths then set status 1 or 0 through updateSendStatusByTime, update the in-memory
 * entry keyed by the send time, and post a runnable that redraws and scrolls the list.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

class MessageTimeSendCallback implements EMCallBack {
	
	final ChatActivityEmployee activity;
	final EMMessage message;
	
	MessageTimeSendCallback(ChatActivityEmployee parent,EMMessage message){
		activity=parent;
		this.message=message;
	}

	@Override
	public void onError(int code, String message1) {
		LogUtils.w("onError" + code + message1);
		MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 0);

		// An empty string is passed where the other callbacks pass the send time as text.
		activity.updateMessageStatus(activity.messages, message.getMsgId(), 0, "",message.getMsgTime());

		activity.runOnUiThread(new MessageTimeSendErrorRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		LogUtils.w("onProgress" + progress + status);
	}

	@Override
	public void onSuccess() {
		LogUtils.w("onSuccess===" + message.getMsgTime() + "===" + message.getBody());
		activity .openWebPage(
				activity.userId,
				activity.userId, activity.chatId, "0",
				((TextMessageBody) message.getBody())
						.getMessage(),
				message.getMsgId(), 2,
				message.getMsgTime());
		MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 1);
		activity.
				updateMessageStatus(
						activity.messages,
						message.getMsgId(), 1,
						"",message.getMsgTime());
		activity.runOnUiThread(new MessageTimeSendSuccessRunnable(this));
	}
}
