/*
 * Handles the upload reply for a picture and, on success, sends the returned image URL to the chat
 * partner as a text message. The reply is parsed into UserInfoData. An SMessage is filled from the
 * activity and from stored user preferences, and its string form becomes the body of a new SDK
 * text message. That message is added to the conversation and sent with an ImageUrlSendCallback,
 * which finishes the status bookkeeping using this callback's timestamp as the key of the local
 * pending entry.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.user.entity.UserInfoData;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class ImageUrlRequestCallback extends RequestCallBack{
	
	final ChatActivityEmployee activity;
	final Long timestamp;
	ImageUrlRequestCallback(ChatActivityEmployee parent,Long timestamp){
		activity=parent;
		this.timestamp=timestamp;
	}

	@Override
	public void onSuccess(ResponseInfo arg0) {
		String result = "";
			// The callback is declared without a type parameter, so result is an Object and
			// toString yields the reply text.
			result = arg0.result.toString();


			// Nothing is sent when the response is unsuccessful or data parses to null. onFailure
			// marks the picture failed.
			if (JsonHelper.isSuccess(result)) {

				UserInfoData data = JsonHelper.fromJson(result, UserInfoData.class);
				if (data != null) {

					String imgUrl = data.data.imgUrl;
					LogUtils.w("im_imgurl=======" + imgUrl);

					EMConversation conversation = EMChatManager.getInstance().getConversation(activity.chatId);

					// The picture is sent as a TXT message whose body text is the SMessage string.
					// The send callback later reads it back by casting the body to
					// TextMessageBody.
					final EMMessage message = EMMessage
							.createSendMessage(EMMessage.Type.TXT);
					message.setChatType(EMMessage.ChatType.Chat);
					final SMessage msg = new SMessage();
					msg.setFrom(activity.userId);
					msg.setTo(activity.chatId);
					msg.setType(2);
					msg.setName(PrefsHelper.getString("pref_user_username"));
					msg.setUserType(PrefsHelper.getString("pref_user_usertype"));

					// An avatar URL held by the activity takes priority; when it is empty, the
					// stored pref_user_avatar is used.
					if (StringUtils.isNotEmpty(activity.avatarUrl))
					{
						msg.setAvatar(activity.avatarUrl);
					}
					else
					{
						msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
					}


					msg.setPhone(PrefsHelper.getString("pref_user_phone"));
					msg.setMessage(imgUrl);
					TextMessageBody chatCommon=new TextMessageBody(msg.toString());
					LogUtils.w("chatCommon" + msg);
					message.addBody(chatCommon);
					message.setReceipt(activity.chatId);
					conversation.addMessage(message);

					EMChatManager.getInstance().sendMessage(message, new ImageUrlSendCallback(this,message));

				}
			}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// The upload failed: the picture is marked failed, in the database and on screen.
		MessageDao.getInstance().updateSendStatus(timestamp, 0);
		// No SDK message exists yet, so msgId and the time string are null and only the timestamp
		// can locate the entry.
		activity.updateMessageStatus(activity.messages, null, 0, null, timestamp);
		activity.adapter.notifyDataSetChanged();
	}

}
