/*
 * Applies the server's verdict on a sent Weixin chat message, identified only by its local
 * timestamp. On a success reply, it sets status 1 on the stored message and on each in-memory
 * message whose datetime equals that timestamp. On any other reply, it sets status 0 instead.
 * After each status change the list is refreshed.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

 class SendStatusCallback extends RequestCallBack<Object>{
	final ChatActivityWeixin activity;
	/**
	 * Compared with each message's datetime parsed as a long; every message with an equal value is
	 * updated.
	 */
	final long timestamp;
	SendStatusCallback(ChatActivityWeixin a,long t){
		this.activity = a;
		this.timestamp = t;
	}

	@Override
	public void onSuccess(ResponseInfo<Object> responseInfo) {
		// 成功状态
		if (JsonHelper.isSuccess((String) responseInfo.result)) {
			MessageDao.getInstance().updateSendStatus(timestamp, 1);
			for (int m = 0; m < activity.messages.size(); m++) {
				// Messages without a datetime are skipped, which keeps Long.parseLong from
				// receiving null.
				if (activity.messages.get(m).getDatetime() == null) {
					continue;
				}
				long thisTimestamp = Long.parseLong(activity.messages.get(m).getDatetime());
				if (thisTimestamp == timestamp) {
					IMessage thisMessage = activity.messages.get(m);
					thisMessage.setIssuccess(1);
					activity.messages.set(m, thisMessage);
					// One refresh task is posted for each matching message, so two matches cause
					// two redraws.
					activity.runOnUiThread(new NotifyStatusSuccessRunnable(this));
				}
			}
		} else {
			// This branch mirrors the one above, with status 0 and the failed-refresh task.
			MessageDao.getInstance().updateSendStatus(timestamp, 0);
			for (int m = 0; m < activity.messages.size(); m++) {
				if (activity.messages.get(m).getDatetime() == null) {
					continue;
				}
				long thisTimestamp = Long.parseLong(activity.messages.get(m).getDatetime());
				if (thisTimestamp == timestamp) {
					IMessage thisMessage = activity.messages.get(m);
					thisMessage.setIssuccess(0);
					activity.messages.set(m, thisMessage);
					activity.runOnUiThread(new NotifyStatusFailedRunnable(this));
				}
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The text is marked failed, in the database and on screen.
		MessageDao.getInstance().updateSendStatus(timestamp, 0);
		// This path uses updateMessageStatus with an empty message id plus the timestamp, instead
		// of the manual loop, and notifies the adapter directly.
		activity.updateMessageStatus(activity.messages, "", 0, "", timestamp);
		activity.adapter.notifyDataSetChanged();
	}
}
