/*
 * Handles the server reply for a text message identified by sendTime. A successful JSON reply
 * marks it sent (status 1) in the database and in activity.messages. An unsuccessful reply or a
 * network failure marks it failed (status 0). Each branch then redraws and scrolls the list on the
 * UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class TextSendCallback2 extends RequestCallBack<Object> {
	final ChatActivityWeixin activity;
	final long sendTime;

	TextSendCallback2(ChatActivityWeixin chatactivity, long temp) {
		activity = chatactivity;
		sendTime = temp;
	}

	@Override
	public void onSuccess(ResponseInfo<Object> responseInfo) {// 上传成功
		// The result is cast to String, so the request must deliver its body as a string.
		if (JsonHelper.isSuccess((String) responseInfo.result)) {
			// 消息需要更新
			MessageDao.getInstance().updateSendStatus(sendTime, 1);
			// The database and the in-memory list are both updated before the UI runnable is
			// queued, so the redraw sees the new status.
			activity.updateMessageStatus(activity.messages, "", 1, "",
					sendTime);
			activity.runOnUiThread(new TextSendSuccessRunnable2(this));
		} else {
			// 消息需要更新
			MessageDao.getInstance().updateSendStatus(sendTime, 0);
			activity.updateMessageStatus(activity.messages, "", 0, "",
					sendTime);
			activity.runOnUiThread(new TextSendErrorRunnable2(this));
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// 消息需要更新
		MessageDao.getInstance().updateSendStatus(sendTime, 0);
		activity
				.updateMessageStatus(activity.messages, "", 0, "", sendTime);
		activity.runOnUiThread(new TextSendFailureRunnable(this));
	}

}
