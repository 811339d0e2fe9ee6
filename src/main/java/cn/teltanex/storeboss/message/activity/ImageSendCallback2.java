/*
 * Handles the result of uploading a picture from the chat screen. On a successful reply, it reads
 * the image URL from the JSON and wraps it in an SMessage. That SMessage carries the user's stored
 * name, user type, avatar and phone, and goes out as an Easemob text message.
 * ImageSendResultCallback then records the send outcome. If the upload fails, the local entry
 * matching sendTime is marked as failed, both in the database and on screen.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.user.entity.UserInfoData;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class ImageSendCallback2 extends RequestCallBack {
	final ChatActivityWeixin activity;
	/**
	 * sendTime is the key used to find the pending picture, both in the database and among
	 * activity.messages.
	 */
	final Long sendTime;

	ImageSendCallback2(ChatActivityWeixin deviceimage, Long temp) {
		activity = deviceimage;
		sendTime = temp;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {// 上传成功
		String json = responseInfo.result.toString();
		// Replies that report no success, or that do not parse into UserInfoData, are dropped, so
		// the entry keeps its current status.
		if (JsonHelper.isSuccess(json)) {
			UserInfoData img = JsonHelper.fromJson(json, UserInfoData.class);
			if (img != null) {
				String path = img.data.imgUrl;
				LogUtils.w("im_imgurl=======" + path);
				// 将图片地址以文本消息发送给对方
				EMConversation conversation = EMChatManager.getInstance()
						.getConversation(activity.conversationId);
				// The image is delivered as a text message whose body is the SMessage string
				// holding the uploaded URL.
				EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
				emMessage.setChatType(EMMessage.ChatType.Chat);
				SMessage sMessage = new SMessage();
				sMessage.setFrom(activity.userId);
				sMessage.setTo(activity.conversationId);
				sMessage.setType(2);
				sMessage.setName(PrefsHelper.getString("pref_user_realname"));
				sMessage.setUserType(PrefsHelper
						.getString("pref_user_usertype"));
				sMessage.setAvatar(PrefsHelper
						.getString("pref_user_realavatar"));
				sMessage.setPhone(PrefsHelper.getString("pref_user_phone"));
				sMessage.setMessage(path);
				TextMessageBody txtBody = new TextMessageBody(
						sMessage.toString());
				LogUtils.w("chatCommon" + sMessage);
				emMessage.addBody(txtBody);
				// The receipt is set to conversationId, so the message goes to the conversation
				// partner.
				emMessage.setReceipt(activity.conversationId);
				// Adding the message to the local conversation before sending stores it there,
				// whatever the send outcome.
				conversation.addMessage(emMessage);
				EMChatManager.getInstance().sendMessage(emMessage,
						new ImageSendResultCallback(this, emMessage));
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The upload failed: the picture is marked failed, in the database and on screen.
		MessageDao.getInstance().updateSendStatus(sendTime, 0);
		activity.updateMessageStatus(activity.messages, "", 0, "", sendTime);
		activity.adapter.notifyDataSetChanged();
	}

}
