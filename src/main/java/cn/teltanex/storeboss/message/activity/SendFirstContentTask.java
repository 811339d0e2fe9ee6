/*
 * Looks up the first not-yet-uploaded message of this chat in MessageDao. It posts that message's
 * text, with the user id and cid, to the inquiry submission URL, and TagListCallback handles the
 * reply.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

class SendFirstContentTask implements Runnable {

	final AddTagActivity activity;

	SendFirstContentTask(AddTagActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {

		IMessage message = MessageDao.getInstance().findFirstUnuploaded(activity.userId, activity.cid);
		// With no such message, the log marks it as empty and firstContent is sent as an empty
		// string.
		LogUtils.e("问答集第一个===" + (message == null ? "空的" : message.getMessage()));
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", activity.userId);
		params.addBodyParameter("userId", activity.cid);
		params.addBodyParameter("firstContent", message == null ? "" : message.getMessage());
		params.addBodyParameter("content", "");
		// The returned handler is kept in loadHandler on the activity.
		activity.loadHandler = activity.sendPostWithParams(ApiUrls.submitInquiryUrl, params,
				new TagListCallback(this));
	}
}
