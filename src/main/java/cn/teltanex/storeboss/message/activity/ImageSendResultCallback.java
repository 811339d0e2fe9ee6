/*
 * Records the result of sending a picture URL through Easemob. On success it stores status 1 for
 * the database row keyed by sendTime, and on error it stores 0. It then finds each entry in
 * activity.messages whose datetime equals sendTime, gives it the Easemob message id and the same
 * status, and queues a list refresh on the UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.util.LogUtils;

class ImageSendResultCallback implements EMCallBack {
	final ImageSendCallback2 uploadCallback;
	final EMMessage sentMessage;

	ImageSendResultCallback(ImageSendCallback2 imageucc, EMMessage message) {
		uploadCallback = imageucc;
		sentMessage = message;
	}

	@Override
	public void onSuccess() {
		LogUtils.w("发送图片成功onSuccess");
		MessageDao.getInstance().updateSentMessage(sentMessage.getMsgId(),
				sentMessage.getMsgTime(), uploadCallback.sendTime, 1);
		// Every matching entry queues its own refresh, so two entries with the same timestamp
		// cause two refreshes.
		for (int i = 0; i < uploadCallback.activity.messages.size(); i++) {
			// Entries with no datetime are skipped. sendTime is a Long, unboxed here, so the test
			// compares values; a datetime that is not a number makes parseLong throw
			// NumberFormatException.
			if (uploadCallback.activity.messages.get(i).getDatetime() != null
					&& Long.parseLong(uploadCallback.activity.messages.get(i)
							.getDatetime()) == uploadCallback.sendTime) {
				IMessage oldMessage = uploadCallback.activity.messages.get(i);
				oldMessage.setMsgid(sentMessage.getMsgId());// 重新设置消息的id
				oldMessage.setIssuccess(1);// 重新设置消息的默认成功状态
				// set() writes back the same object, which the setters above have already changed
				// in place.
				uploadCallback.activity.messages.set(i, oldMessage);
				// 刷新显示列表
				uploadCallback.activity
						.runOnUiThread(new ListRefreshSuccessRunnable(this));
			}
		}
	}

	@Override
	public void onError(int code, String message) {
		LogUtils.w("发送图片成功onError" + code + "错误信息" + message);
		MessageDao.getInstance().updateSentMessage(sentMessage.getMsgId(),
				sentMessage.getMsgTime(), uploadCallback.sendTime, 0);
		// This is the same scan as in onSuccess, but it leaves status 0 so the entry shows as
		// failed.
		for (int i = 0; i < uploadCallback.activity.messages.size(); i++) {
			if (uploadCallback.activity.messages.get(i).getDatetime() != null
					&& Long.parseLong(uploadCallback.activity.messages.get(i)
							.getDatetime()) == uploadCallback.sendTime) {
				IMessage oldMessage = uploadCallback.activity.messages.get(i);
				oldMessage.setMsgid(sentMessage.getMsgId());// 重新设置消息的id
				oldMessage.setIssuccess(0);// 重新设置消息的默认成功状态
				uploadCallback.activity.messages.set(i, oldMessage);
				// 刷新显示列表
				uploadCallback.activity
						.runOnUiThread(new ListRefreshErrorRunnable(this));
			}
		}
	}

	@Override
	public void onProgress(int progress, String status) {
	}

}
