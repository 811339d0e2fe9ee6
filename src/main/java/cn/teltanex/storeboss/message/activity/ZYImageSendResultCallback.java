/*
 * Records the Easemob result of sending a picture from ChatActivityZY. It stores status 1 on
 * success or 0 on error for the database row keyed by sendTime. Then, for each entry in
 * activity.messages whose datetime equals sendTime, it sets the Easemob id and that status and
 * queues a list refresh on the UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.util.LogUtils;

class ZYImageSendResultCallback implements EMCallBack {
	final ChatActivityZY activity;
	final EMMessage sentMessage;
	/**
	 * sendTime links the Easemob message to its local database row and its list entry.
	 */
	final Long sendTime;

	ZYImageSendResultCallback(ChatActivityZY ZYactivity, EMMessage emMessage,
			Long temp) {
		activity = ZYactivity;
		sentMessage = emMessage;
		sendTime = temp;
	}

	@Override
	public void onSuccess() {
		LogUtils.w("发送图片成功onSuccess");
		MessageDao.getInstance().updateSentMessage(sentMessage.getMsgId(),
				sentMessage.getMsgTime(), sendTime, 1);
		for (int i = 0; i < activity.messages.size(); i++) {
			// Entries with a null datetime are skipped, and sendTime is unboxed here, so the test
			// compares numbers.
			if (activity.messages.get(i).getDatetime() != null
					&& Long.parseLong(activity.messages.get(i).getDatetime()) == sendTime) {
				IMessage oldMessage = activity.messages.get(i);
				oldMessage.setMsgid(sentMessage.getMsgId());// 重新设置消息的id
				oldMessage.setIssuccess(1);// 重新设置消息的默认成功状态
				// set() writes back the same object, which the setters have already changed in
				// place.
				activity.messages.set(i, oldMessage);
				// 刷新显示列表
				activity.runOnUiThread(new ZYListRefreshSuccessRunnable(this));
			}
		}
	}

	@Override
	public void onError(int code, String message) {
		LogUtils.w("发送图片成功onError" + code + "错误信息" + message);
		MessageDao.getInstance().updateSentMessage(sentMessage.getMsgId(),
				sentMessage.getMsgTime(), sendTime, 0);
		for (int i = 0; i < activity.messages.size(); i++) {
			if (activity.messages.get(i).getDatetime() != null
					&& Long.parseLong(activity.messages.get(i).getDatetime()) == sendTime) {
				IMessage oldMessage = activity.messages.get(i);
				oldMessage.setMsgid(sentMessage.getMsgId());// 重新设置消息的id
				// On error the Easemob id is still copied onto the entry, but its status becomes
				// 0.
				oldMessage.setIssuccess(0);// 重新设置消息的默认成功状态
				activity.messages.set(i, oldMessage);
				// 刷新显示列表
				activity.runOnUiThread(new ZYListRefreshErrorRunnable(this));
			}
		}
	}

	@Override
	public void onProgress(int progress, String status) {
	}

}
