/*
 * Receives the chat SDK's result for one sent image message and records it in a fixed order. On
 * success it first calls openWebPage with the message text, id and send time. Both paths then
 * write status 1 or 0 to MessageDao, update the matching entry in the activity's message list, and
 * post a runnable that redraws the list on the UI thread. The caller supplies two keys for the
 * entry: successTime is used on success and failureTime on error.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

class ImageMessageSendCallback implements EMCallBack{
	final ChatActivityEmployee activity;
	final EMMessage message;
	final Long successTime;
	final Long failureTime;
	ImageMessageSendCallback(ChatActivityEmployee parent,EMMessage message,Long successTime,Long failureTime){
		activity=parent;
		this.message=message;
		this.successTime=successTime;
		this.failureTime=failureTime;
	}

	@Override
	public void onSuccess() {
		LogUtils.w("发送图片成功onSuccess");
		activity .openWebPage(
				activity.userId, activity.userId,
				activity.chatId, "0",
				((TextMessageBody) message
						.getBody()).getMessage(),
				message.getMsgId(), 2,
				message.getMsgTime());
		MessageDao.getInstance().updateSentMessage(
				message.getMsgId(),
				message.getMsgTime(),
				successTime.longValue(), 1);
		activity.
		updateMessageStatus(
				activity.messages,
				message.getMsgId(), 1,
				""+message.getMsgTime(),successTime);
		activity.runOnUiThread(new ImageMessageSendSuccessRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onError(int code, String message1) {
		LogUtils.w("发送图片成功onError"+code+"错误信息"+message1);
		MessageDao.getInstance().updateSentMessage(message.getMsgId(), message.getMsgTime(), failureTime.longValue(), 0);
		activity.updateMessageStatus(activity.messages, message.getMsgId(), 0,""+message.getMsgTime(),failureTime);
		activity.runOnUiThread(new ImageMessageSendErrorRunnable(this));
	}
	
}
