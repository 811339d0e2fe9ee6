/*
 * Chat SDK event listener that handles new, offline and delivery-acknowledged messages, but only
 * while chatManager's activities list is empty. Each received message is first passed to the
 * notifier's handleEaseMessage. When its text body parses as an SMessage, the listener also asks
 * the notifier to check the dispatch state and send an order request that carries the raw text. A
 * delivery ack for a one-to-one chat updates the stored message's send status in MessageDao.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.Context;
import android.os.SystemClock;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.SMessage;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * @ClassName: MessageEventListener
 * @description : 收到消息后，通过不同类型消息，分发显示
 */
class MessageEventListener implements EMEventListener {

    final Context context;
    /**
     * Both the gate (its activities list) and the handler of every event. It is shared with
     * whoever created this listener.
     */
    final MessageNotifier chatManager;

    MessageEventListener(MessageNotifier chatManager, Context context) {
        this.chatManager = chatManager;
        this.context = context;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {

        // Read once per event. An unset uid reads as "" through PrefsHelper.
        String uid = PrefsHelper.getString("pref_user_uid");

        switch (event.getEvent()) {
            case EventNewMessage:
                LogUtils.w("new Message=========IMUtils");
                // When any activity is registered, the event is ignored here entirely.
                if (chatManager.activities.size() <= 0) {
                    EMMessage message = (EMMessage) event.getData();
                    LogUtils.w("new Message utils=========" + message.toString());
                    chatManager.handleEaseMessage(message, context);

                    // Only a text body holding SMessage JSON is handled further; other messages
                    // stop here.
                    String remidUrl = MessageNotifier.textOf(message);
                    SMessage sMessage = MessageNotifier.parseSMessage(remidUrl);
                    if (sMessage == null) break;
                    LogUtils.w("url=====user_type: " + PrefsHelper.getString("pref_user_usertype"));
                    // The live branch passes the stored uid as the second argument, whereas the
                    // offline branch passes the SMessage's to field.
                    chatManager.checkDispatchState(sMessage.getFrom(), uid, message.getMsgId(), sMessage.getType());

                    // "1" tags this request as coming from a live message, as distinct from "2" in
                    // the offline loop. The other values are passed as they stand.
                    chatManager.sendOrderRequest(uid, message.getFrom(), message.getTo(), "1", remidUrl, message.getMsgId(), 3, message.getMsgTime());

                }
                break;

            case EventOfflineMessage:
                LogUtils.w("new Message=========IMUtils EventOfflineMessage");
                if (chatManager.activities.size() <= 0) {
                    // For this event the SDK supplies a list of messages; a null list means there
                    // is nothing to do.
                    List<EMMessage> offlineMessages = (List<EMMessage>) event.getData();
                    if (offlineMessages != null) {
                        for (EMMessage message : offlineMessages) {
                            chatManager.handleEaseMessage(message, context);
                            String remidUrl = MessageNotifier.textOf(message);
                            SMessage sMessage = MessageNotifier.parseSMessage(remidUrl);
                            // Messages that are not SMessage text have already gone through
                            // handleEaseMessage; only the dispatch and order steps are skipped.
                            if (sMessage == null) continue;
                            LogUtils.w("url=====user_type: " + PrefsHelper.getString("pref_user_usertype"));
                            chatManager.checkDispatchState(sMessage.getFrom(), sMessage.getTo(), message.getMsgId(), sMessage.getType());
                            chatManager.sendOrderRequest(uid, message.getFrom(), message.getTo(), "2", remidUrl, message.getMsgId(), 3, message.getMsgTime());
                            // Blocks the callback thread for 10 ms per message, so a batch of 50
                            // adds about half a second.
                            SystemClock.sleep(10);
                        }
                    }
                }
                break;

            case EventDeliveryAck:
                if (chatManager.activities.size() <= 0) {
                    EMMessage message = (EMMessage) event.getData();
                    // Only one-to-one chats update the local record, which is matched by message
                    // id and time.
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 1);
                    }
                }
                break;
            default:
                break;
        }
    }
}
