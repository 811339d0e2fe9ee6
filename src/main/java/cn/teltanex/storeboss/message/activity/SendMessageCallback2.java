/*
 * Result callback for sending a text chat message. On success or failure it stores the send status
 * in the database by message id and time, then updates the matching in-memory messages and redraws
 * the list on the UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.IMessage;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.message.database.MessageDao;

class SendMessageCallback2 implements EMCallBack {
    final ChatActivityEmployee employee;
    final EMMessage message;

    SendMessageCallback2(ChatActivityEmployee employee, EMMessage message) {
        this.employee = employee;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        LogUtils.w("onSuccess===" + message.getMsgTime() + "===" + message.getBody());
        // The body is cast to TextMessageBody, so this callback is only valid for text messages.
        employee.openWebPage(employee.userId, employee.userId, employee.chatId, "0", ((TextMessageBody) message.getBody()).getMessage(), message.getMsgId(), 2, message.getMsgTime());
        MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 1);
        for (int i = 0; i < employee.messages.size(); i++) {
            // In-memory messages are matched by timestamp, not id, because this is where they get
            // their server msgid; entries with a null datetime are skipped.
            if (employee.messages.get(i).getDatetime() != null && Long.parseLong(employee.messages.get(i).getDatetime()) == message.getMsgTime()) {
                IMessage msg = employee.messages.get(i);
                msg.setMsgid(message.getMsgId());
                msg.setIssuccess(1);
                employee.messages.set(i, msg);
                // One redraw is posted for each match, through runOnUiThread because the adapter
                // must change on the main thread.
                employee.runOnUiThread(new UpdateChatListRunnable(this));
            }
        }
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.w("onError" + i + s);
        // Status 0 marks the message as failed, both in the database and on the matching in-memory
        // entries below.
        MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 0);
        for (int j = 0; j < employee.messages.size(); j++) {
            if (employee.messages.get(j).getDatetime() != null && Long.parseLong(employee.messages.get(j).getDatetime()) == message.getMsgTime()) {
                IMessage msg = employee.messages.get(j);
                msg.setMsgid(message.getMsgId());
                msg.setIssuccess(0);
                employee.messages.set(j, msg);
                employee.runOnUiThread(new UpdateChatListErrorRunnable(this));
            }
        }
    }

    @Override
    public void onProgress(int i, String s) {
        LogUtils.w("onProgress" + i + s);
    }
}
