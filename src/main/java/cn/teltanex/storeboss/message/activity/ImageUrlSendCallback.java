/*
 * Finishes sending a picture-URL message built by ImageUrlRequestCallback, reusing that callback's
 * activity and timestamp. On success it calls openWebPage with the message text, id and send time.
 * On both paths it writes status 1 or 0 to MessageDao and to the matching in-memory entry, each
 * located by the owner's timestamp. It then posts a runnable that redraws the list on the UI
 * thread; only the success runnable also scrolls to the end.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

class ImageUrlSendCallback implements EMCallBack
{
	final ImageUrlRequestCallback owner;
	final EMMessage message;

	ImageUrlSendCallback(ImageUrlRequestCallback parent,EMMessage message)
	{
		owner=parent;
		this.message=message;
	}


	@Override
	public void onSuccess()
	{
		LogUtils.w("发送图片成功onSuccess");
		owner.activity .openWebPage(
				owner.activity.userId,
				owner.activity.userId,
				owner.activity.chatId, "0",
				((TextMessageBody) message
						.getBody()).getMessage(),
				message.getMsgId(), 2,
				message.getMsgTime());
		MessageDao.getInstance().updateSentMessage(
				message.getMsgId(),
				message.getMsgTime(),
				owner.timestamp.longValue(), 1);
		owner.activity
				.updateMessageStatus(
						owner.activity.messages,
						message.getMsgId(), 1,
						""+message.getMsgTime(),owner.timestamp);
		owner.activity.runOnUiThread(new ImageUrlSendSuccessRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(int code, String message1) {
		LogUtils.w("发送图片成功onError"+code+"错误信息"+message1);
		MessageDao.getInstance().updateSentMessage(message.getMsgId(), message.getMsgTime(), owner.timestamp.longValue(), 0);
		owner.activity.updateMessageStatus(owner.activity.messages, message.getMsgId(), 0,""+message.getMsgTime(),owner.timestamp);
		owner.activity.runOnUiThread(new ImageUrlSendErrorRunnable(this));
	}
}
