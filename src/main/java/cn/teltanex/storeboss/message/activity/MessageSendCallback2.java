/*
 * Completion callback for an outgoing employee chat message sent through the EMCallBack interface.
 * On success or error, it records status 1 or 0 in MessageDao, keyed by message id, message time
 * and the local sendTime. It then updates the matching entry in the activity's messages list and
 * posts an adapter refresh to the UI thread. Success also calls openWebPage with the message text
 * before the database update.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

class MessageSendCallback2 implements EMCallBack {
	final ChatActivityEmployee employee;
	final EMMessage message;
	/**
	 * Local send timestamp, passed together with the message time to both the database and the
	 * in-memory update.
	 */
	final Long sendTime;

	MessageSendCallback2(ChatActivityEmployee a, EMMessage m, Long s) {
		this.employee = a;
		this.message = m;
		this.sendTime = s;
	}

	@Override
	public void onSuccess() {
		LogUtils.w("onSuccess" + message.getBody());
		// The body is cast to TextMessageBody, so this callback expects text messages only.
		employee.openWebPage(employee.userId, employee.userId, employee.chatId, "0", ((TextMessageBody) message.getBody()).getMessage(), message.getMsgId(),
				2, message.getMsgTime());
		MessageDao.getInstance()
				.updateSentMessage(message.getMsgId(), message.getMsgTime(), sendTime, 1);
		LogUtils.w("message.getMsgTime()onSuccess===========" + message.getMsgTime());
		employee.updateMessageStatus(employee.messages, message.getMsgId(), 1, message.getMsgTime() + "", sendTime);
		// Android list views must be updated on the main thread, so the redraw goes through
		// runOnUiThread.
		employee.runOnUiThread(new NotifyMessageSentRunnable(this));
	}

	@Override
	public void onError(int code, String error) {
		LogUtils.w("onError" + code + error);
		MessageDao.getInstance().updateSentMessage(message.getMsgId(), message.getMsgTime(), sendTime, 0);
		LogUtils.w("message.getMsgTime()onSuccess===========" + message.getMsgTime());
		// The in-memory entry is matched by message id and gets status 0, mirroring the success
		// path.
		employee.updateMessageStatus(employee.messages, message.getMsgId(), 0, message.getMsgTime() + "", sendTime);
		employee.runOnUiThread(new NotifyMessageFailedRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		// Progress is only logged.
		LogUtils.w("onProgress" + progress + status);
	}
}
