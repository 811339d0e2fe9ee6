/*
 * Routes IM SDK events into MainActivity. For each new or offline message, it extracts the text
 * and tries to parse it as an SMessage. When parsing succeeds, it asks the activity to check
 * dispatch with the parsed to, from and type plus the SDK message id. Every message then goes to
 * handleNewMessage and openWebPage, whether or not it parsed. Delivery acknowledgements update the
 * stored send status through MessageDao. The user uid is read from preferences once per event and
 * shared by every message in that event.
 */
package cn.teltanex.storeboss.pubblico.activity;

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

/** Handles IM events. */
class ChatEventListener implements EMEventListener {

    final MainActivity activity;

    ChatEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        String uid = PrefsHelper.getString("pref_user_uid");
        switch (event.getEvent()) {
            case EventNewMessage:
                LogUtils.w("new Message=========MainActivity");
                EMMessage message = (EMMessage) event.getData();
                // Only a text body holding SMessage JSON is checked for dispatch; the assistant's
                // images and plain texts go straight to handleNewMessage.
                String messageTxt = MessageNotifier.textOf(message);
                SMessage sMessage = MessageNotifier.parseSMessage(messageTxt);
                if (sMessage != null) {
                    activity.checkDispatchQuery(sMessage.getTo(), sMessage.getFrom(), message.getMsgId(), sMessage.getType());
                }
                activity.handleNewMessage(message);
                // A live message passes "1" here where an offline one passes "2" below; the other
                // arguments are built the same way in both branches.
                activity.openWebPage(uid, message.getFrom(), message.getTo(), "1", messageTxt, message.getMsgId(), 3, message.getMsgTime());
                break;
            case EventOfflineMessage:
                // 接收离线消息
                LogUtils.w("new Message=========MainActivity EventOfflineMessage");
                @SuppressWarnings("unchecked")
                List<EMMessage> offlineMessages = (List<EMMessage>) event.getData();
                if (offlineMessages != null) {
                    for (EMMessage offlineMessage : offlineMessages) {
                        String offlineMessageTxt = MessageNotifier.textOf(offlineMessage);
                        SMessage offlineSMessage = MessageNotifier.parseSMessage(offlineMessageTxt);
                        if (offlineSMessage != null) {
                            activity.checkDispatchQuery(offlineSMessage.getTo(), offlineSMessage.getFrom(), offlineMessage.getMsgId(), offlineSMessage.getType());
                        }
                        activity.handleNewMessage(offlineMessage);
                        activity.openWebPage(uid, offlineMessage.getFrom(), offlineMessage.getTo(), "2", offlineMessageTxt, offlineMessage.getMsgId(), 3, offlineMessage.getMsgTime());
                        // Sleeps the calling thread for 10 ms after each message, so a batch of n
                        // messages holds this callback for at least n × 10 ms; for example, 50
                        // messages add about half a second.
                        SystemClock.sleep(10);
                    }
                }
                break;
            case EventDeliveryAck:
                // 服务器收到消息
                EMMessage ackMessage = (EMMessage) event.getData();
                // Only single-chat acknowledgements update anything; other chat types fall through
                // to the break untouched. The final argument 1 is the status written for the
                // message matched by id and time.
                if(ackMessage.getChatType() == EMMessage.ChatType.Chat){
                    MessageDao.getInstance().updateSendStatusByTime(ackMessage.getMsgId(), ackMessage.getMsgTime(), 1);
                }
                break;
            default:
                break;
        }
    }
}
