/*
 * Receives chat SDK events for CMainActivity. New and offline messages follow one path. The text
 * is extracted and parsed as an SMessage; when that gives a result, the activity requests the
 * dispatch status. Every message then goes to handleMessage and openWebPage, with "1" for a new
 * message and "2" for an offline one. Delivery acks for single chats mark the stored message as
 * sent in MessageDao.
 */
package cn.teltanex.storeboss.order.activity;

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

class MainEmMessageListener implements EMEventListener {
    final CMainActivity activity;

    MainEmMessageListener(CMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Read once per event, before the switch, and shared by every message of an offline batch.
        final String uid = PrefsHelper.getString("pref_user_uid");
        // Events other than the three handled cases fall through and do nothing.
        switch (event.getEvent()) {
            case EventNewMessage: {
                LogUtils.w("new Message=========MainActivity");
                EMMessage emessage = (EMMessage) event.getData();
                // Only a text body holding SMessage JSON is checked for dispatch; the assistant's
                // images and plain texts go straight to handleMessage.
                String content = MessageNotifier.textOf(emessage);
                SMessage msg = MessageNotifier.parseSMessage(content);
                if (msg != null) {
                    // Recipient and sender are passed in to, from order, together with the chat
                    // message id and the parsed type.
                    activity.requestDispatchStatus(msg.getTo(), msg.getFrom(),
                            emessage.getMsgId(), msg.getType());
                }

                activity.handleMessage(emessage);
                // Passes the logged-in uid, the message's sender, recipient, id and time, the
                // extracted text and the fixed 3.
                activity.openWebPage(uid, emessage.getFrom(), emessage.getTo(), "1", content,
                        emessage.getMsgId(), 3, emessage.getMsgTime());
                break;
            }
            case EventDeliveryAck: {
                EMMessage message = (EMMessage) event.getData();
                // Only single chats update the send status; other chat types are skipped. Status 1
                // is written against the message id and time.
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(),
                            message.getMsgTime(), 1);
                }
                break;
            }
            case EventOfflineMessage: {
                LogUtils.w("new Message=========MainActivity EventOfflineMessage");
                // Unchecked cast: the offline event carries a list of messages.
                List<EMMessage> emessages = (List<EMMessage>) event.getData();
                // A null list is skipped. Each message is handled in turn on the calling thread,
                // and the 10 ms sleep after each one blocks that thread. A batch of 50 therefore
                // takes at least 500 ms.
                if (emessages != null) {
                    for (EMMessage emessage : emessages) {
                        String content2 = MessageNotifier.textOf(emessage);
                        SMessage msg2 = MessageNotifier.parseSMessage(content2);
                        if (msg2 != null) {
                            activity.requestDispatchStatus(msg2.getTo(), msg2.getFrom(),
                                    emessage.getMsgId(), msg2.getType());
                        }

                        activity.handleMessage(emessage);
                        activity.openWebPage(uid, emessage.getFrom(), emessage.getTo(), "2",
                                content2, emessage.getMsgId(), 3, emessage.getMsgTime());
                        // 如果一下接受多条消息做下休眠
                        SystemClock.sleep(10);
                    }
                }
                break;
            }
        }
    }
}
