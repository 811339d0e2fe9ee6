/*
 * Handles the server's reply to a chat image upload. On success it wraps the returned image URL in
 * an SMessage of type 2, fills in the sender profile from preferences, and sends it through the
 * chat SDK as a text message. On failure it marks the local message with targetId as failed.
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

class SendImageMessageCallback extends RequestCallBack{
	final ChatActivityEmployee employee;
	final Long targetId;
	
	SendImageMessageCallback(ChatActivityEmployee employee,final Long targetId){
		this.employee=employee;
		this.targetId=targetId;
	}
	
	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String result = responseInfo.result.toString();
		// Nothing is sent unless JsonHelper reports success and the reply parses to a non-null
		// object; otherwise the local message status is left as it is.
		if (JsonHelper.isSuccess(result)) {
			UserInfoData object = JsonHelper.fromJson(result, UserInfoData.class);
			if(object != null) {
				String imgurl = object.data.imgUrl; 
				LogUtils.w("im_imgurl=======" + imgurl);
				EMConversation conversation = EMChatManager.getInstance().getConversation(employee.chatId);
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
				message.setChatType(EMMessage.ChatType.Chat);
				SMessage sMessage = new SMessage();
				sMessage.setFrom(employee.userId);
				sMessage.setTo(employee.chatId);
				sMessage.setType(2);
				sMessage.setName(PrefsHelper.getString("pref_user_username"));
				sMessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
				// The activity's avatar URL is used when it is non-empty; otherwise the stored
				// profile avatar is used.
				if(StringUtils.isNotEmpty(employee.avatarUrl)){
					sMessage.setAvatar(employee.avatarUrl);	
				}else{
					sMessage.setAvatar(PrefsHelper.getString("pref_user_avatar"));
				}
				sMessage.setPhone(PrefsHelper.getString("pref_user_phone"));
				sMessage.setMessage(imgurl);
				// The SMessage is serialized through toString into the text body, so receivers get
				// the image URL inside that text payload.
				TextMessageBody body = new TextMessageBody(sMessage.toString());
				LogUtils.w("chatCommon"+sMessage);
				message.addBody(body);
				message.setReceipt(employee.chatId);
				// The message is added to the local conversation before it is sent.
				// ImageSendCallback receives this callback and the message.
				conversation.addMessage(message);
				EMChatManager.getInstance().sendMessage(message, new ImageSendCallback(this,message));
			}
		}
	}

	/**
	 * A failed upload sends nothing; the picture is marked failed, in the database and on screen.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
		MessageDao.getInstance().updateSendStatus(targetId, 0);
		employee.updateMessageStatus(employee.messages, null, 0, null, targetId);
		employee.adapter.notifyDataSetChanged();
	}

}
