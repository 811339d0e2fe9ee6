/*
 * Records the chat SDK's result for an image message sent through SendImageMessageCallback, whose
 * targetId names the local pending entry. Both paths write status 1 or 0 to MessageDao under
 * targetId, and success first calls openWebPage with the message details. Each in-memory message
 * whose datetime parses to targetId then gets the SDK message id and the status, and a
 * list-refresh runnable is posted for it.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

class ImageSendCallback implements EMCallBack{
	final SendImageMessageCallback wrapper;
	final EMMessage message;
	ImageSendCallback(SendImageMessageCallback parent,EMMessage message)
	{
		this.wrapper=parent;
		this.message=message;
	}
	@Override
	public void onSuccess()
	{
		LogUtils.w("发送图片成功onSuccess");
		wrapper.employee.openWebPage(wrapper.employee.userId, wrapper.employee.userId, wrapper.employee.chatId, "0", ((TextMessageBody) message.getBody()).getMessage(), message.getMsgId(),
				2, message.getMsgTime());
		MessageDao.getInstance().updateSentMessage(message.getMsgId(), message.getMsgTime(), wrapper.targetId.longValue(), 1);
		// Example: with targetId 1234, an entry whose datetime is "1234" matches and is updated.
		// An entry with a null datetime is skipped. A non-numeric datetime makes Long.parseLong
		// throw NumberFormatException.
		for(int i=0;i<wrapper.employee.messages.size();i++)
		{
			if(wrapper.employee.messages.get(i)
					.getDatetime()==null?false:Long.parseLong(wrapper.employee.messages.get(i).getDatetime())==wrapper.targetId.longValue())
			{
				IMessage message1=wrapper.employee.messages.get(i);
				message1.setMsgid(message.getMsgId());
				message1.setIssuccess(1);
				wrapper.employee.messages.set(i, message1);
				wrapper.employee.runOnUiThread(new ListRefreshOnSuccessRunnable(this));
			}
		}

	}

	@Override
	public void onProgress(int progress, String status) {}

	@Override
	public void onError(int code, String message1) {
		LogUtils.w("发送图片成功onError"+code+"错误信息"+message1);
		// If no entry matches, the database is still updated but nothing is posted, so the list is
		// not redrawn.
		MessageDao.getInstance().updateSentMessage(message.getMsgId(), message.getMsgTime(), wrapper.targetId.longValue(), 0);
		for(int i=0;i<wrapper.employee.messages.size();i++)
		{
			if(wrapper.employee.messages.get(i)
					.getDatetime()==null?false:Long.parseLong(wrapper.employee.messages.get(i).getDatetime())==wrapper.targetId.longValue())
			{
				IMessage message2=wrapper.employee.messages.get(i);
				message2.setMsgid(message.getMsgId());
				message2.setIssuccess(0);
				wrapper.employee.messages.set(i, message2);
				wrapper.employee.runOnUiThread(new ListRefreshOnErrorRunnable(this));
			}
		}
	}
}
