/*
 * Records the Easemob result of sending a text from ChatActivityZY. On success it saves status 1,
 * and on error 0, together with the Easemob id and message time, for the database row keyed by
 * sendTime. It applies the same values to the matching entry in activity.messages, then queues a
 * runnable on the UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.util.LogUtils;

class ZYTextSendCallback implements EMCallBack {
	final ChatActivityZY activity;
	final EMMessage sentMessage;
	final Long sendTime;

	ZYTextSendCallback(ChatActivityZY ZYactivity, EMMessage emMessage, Long temp) {
		activity = ZYactivity;
		sentMessage = emMessage;
		sendTime = temp;
	}

	@Override
	public void onSuccess() {
		LogUtils.w("发送图片成功onSuccess");
		MessageDao.getInstance().updateSentMessage(sentMessage.getMsgId(),
				sentMessage.getMsgTime(), sendTime, 1);
		activity.updateMessageStatus(activity.messages, sentMessage.getMsgId(),
				1, sentMessage.getMsgTime() + "", sendTime);
		activity.runOnUiThread(new NotifyAndScrollRunnable2(this));
	}

	@Override
	public void onError(int code, String message) {
		LogUtils.w("发送图片成功onError" + code + "错误信息" + message);
		MessageDao.getInstance().updateSentMessage(sentMessage.getMsgId(),
				sentMessage.getMsgTime(), sendTime, 0);
		activity.updateMessageStatus(activity.messages, sentMessage.getMsgId(),
				0, sentMessage.getMsgTime() + "", sendTime);
		// The error path queues NotifyDataRunnable instead of NotifyAndScrollRunnable2.
		activity.runOnUiThread(new NotifyDataRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
