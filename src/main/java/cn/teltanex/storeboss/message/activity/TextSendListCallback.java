/*
 * Handles the same kind of text message as TextSendCallback. The result is written to MessageDao
 * by send time, then each in-memory entry whose datetime parses to the message's send time gets
 * the SDK id and status 1 or 0. On success it calls openWebPage first and posts
 * TextSendListSuccessRunnable for each match; on error it posts RefreshListRunnable for each
 * match.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

class TextSendListCallback implements EMCallBack{
	
	final ChatActivityEmployee activity;
	final EMMessage  message;
	
	TextSendListCallback(ChatActivityEmployee parent,EMMessage message)
	{
		activity=parent;
		this.message=message;
	}

	@Override
	public void onError(int code, String message1) {
		LogUtils.w("onError" + code + message1);
		MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 0);
		// Matching compares the parsed datetime with getMsgTime as longs. A datetime that is not a
		// number makes Long.parseLong throw NumberFormatException from this callback.
		for (int i = 0; i < activity.messages.size(); i++) {
			if (activity.messages.get(i)
					.getDatetime() == null ? false : Long
					.parseLong(activity.messages.get(i).getDatetime()) == message.getMsgTime()) {

				IMessage message2 = activity.messages.get(i);
				message2.setMsgid(message.getMsgId());
				message2.setIssuccess(0);
				activity.messages.set(i, message2);

				activity.runOnUiThread(new RefreshListRunnable(this));


			}
		}

	}

	@Override
	public void onProgress(int progress, String status) {
		LogUtils.w("onProgress" + progress + status);
	}

	@Override
	public void onSuccess() {
		LogUtils.w("onSuccess===" + message.getMsgTime() + "===" + message.getBody());
		activity
		.openWebPage(
				activity.userId,
				activity.userId, activity.chatId, "0",
				((TextMessageBody) message.getBody())
						.getMessage(),
				message.getMsgId(), 2,
				message.getMsgTime());
		// The database status is written before the list scan, so it is updated even when no
		// in-memory entry matches.
		MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 1);
		for (int i = 0; i < activity.messages.size(); i++) {
			if (activity.messages.get(i)
					.getDatetime() == null ? false : Long
					.parseLong(activity.messages.get(i).getDatetime()) == message.getMsgTime()) {

				IMessage message2 = activity.messages.get(i);
				message2.setMsgid(message.getMsgId());
				message2.setIssuccess(1);
				activity.messages.set(i, message2);

				activity.runOnUiThread(new TextSendListSuccessRunnable(this));

			}
		}
	}
}
