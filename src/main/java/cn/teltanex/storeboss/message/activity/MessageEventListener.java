/*
 * Receives chat SDK events for MessageActivity. New and offline messages go through the same steps
 * for each message: a dispatch-state request when the text parses as SMessage, then
 * handleNewMessage, then openWebPage. Delivery acks for one-to-one chats mark the stored message
 * as sent, and read acks are ignored.
 */
package cn.teltanex.storeboss.message.activity;

import android.os.SystemClock;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

class MessageEventListener implements EMEventListener {
	final MessageActivity activity;

	MessageEventListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// The uid is read once per event and passed to every openWebPage call made for that event.
		String uid = PrefsHelper.getString("pref_user_uid");
		switch (event.getEvent()) {
		case EventNewMessage: {
			LogUtils.w("new Message=========MessageActivity");
			EMMessage message = (EMMessage) event.getData();
			// Only a text body holding SMessage JSON is checked for dispatch; the assistant's images
			// and plain texts go straight to handleNewMessage.
			String body = MessageNotifier.textOf(message);
			SMessage smessage = MessageNotifier.parseSMessage(body);
			if (smessage != null) {
				this.activity.requestDispatchState(smessage.getTo(), smessage.getFrom(), message.getMsgId(), smessage.getType());
			}
			this.activity.handleNewMessage(message);
			// The "1" here marks a live message; the offline path below passes "2" in this
			// position.
			this.activity.openWebPage(uid, message.getFrom(), message.getTo(), "1", body, message.getMsgId(), 3, message.getMsgTime());

			break;
		}
		case EventOfflineMessage: {
			LogUtils.w("new Message=========MainActivity EventOfflineMessage");
			@SuppressWarnings("unchecked")
			List<EMMessage> messages = (List<EMMessage>) event.getData();
			if (messages != null) {
				for (EMMessage message : messages) {
					String body = MessageNotifier.textOf(message);
					SMessage smsg = MessageNotifier.parseSMessage(body);

					if (smsg != null) {
						this.activity.requestDispatchState(smsg.getTo(), smsg.getFrom(), message.getMsgId(), smsg.getType());
					}
					this.activity.handleNewMessage(message);
					this.activity.openWebPage(uid, message.getFrom(), message.getTo(), "2", body, message.getMsgId(), 3, message.getMsgTime());
					// Pauses 10 ms between offline messages, blocking the thread that delivers the
					// event for the whole batch.
					SystemClock.sleep(10);
				}
			}
			break;
		}

		case EventReadAck:
			break;

		case EventDeliveryAck: {
			EMMessage message = (EMMessage) event.getData();
			// Only single chats update the stored send status to 1; delivery acks for any other
			// chat type change nothing.
			if (message.getChatType() == EMMessage.ChatType.Chat) {
				MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 1);
			}
			break;
		}
		}
	}
}
