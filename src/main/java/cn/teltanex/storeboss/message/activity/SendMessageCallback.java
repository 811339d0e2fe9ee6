/*
 * Reports the outcome of a chat message send by matching it to entries in activity.messages
 * through its time: the database status is updated by time, each match gets the SDK message id and
 * status 1 or 0, and the chat list is redrawn and scrolled on the UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.util.LogUtils;

class SendMessageCallback implements EMCallBack {
    final ChatActivityZY activity;
    final EMMessage message;

    SendMessageCallback(ChatActivityZY activity, EMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        LogUtils.w("onSuccess" + message.getBody());
        // Status 1 is written on success, and 0 on error.
        MessageDao.getInstance().updateSendStatusByTime( message.getMsgId(), message.getMsgTime(), 1);
        for (int i = 0; i < activity.messages.size(); i++) {
            // An entry matches when its datetime text parses to the send time, e.g. "1500" matches
            // getMsgTime() 1500; a non-numeric datetime throws NumberFormatException.
            if (activity.messages.get(i).getDatetime() != null && Long.parseLong(activity.messages.get(i).getDatetime()) == message.getMsgTime()) {
                IMessage mess = activity.messages.get(i);
                // The local entry takes the SDK's message id.
                mess.setMsgid(message.getMsgId());
                mess.setIssuccess(1);
                activity.messages.set(i, mess);
                // One refresh is posted per matching entry, so several entries with the same time
                // cause several redraws.
                activity.runOnUiThread(new UpdateMessageSuccessRunnable(this));
            }
        }
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.w("onError" + i + s);
        MessageDao.getInstance().updateSendStatusByTime( message.getMsgId(), message.getMsgTime(), 0);
        for (int n = 0; n < activity.messages.size(); n++) {
            if (activity.messages.get(n).getDatetime() != null && Long.parseLong(activity.messages.get(n).getDatetime()) == message.getMsgTime()) {
                IMessage mess = activity.messages.get(n);
                mess.setMsgid(message.getMsgId());
                mess.setIssuccess(0);
                activity.messages.set(n, mess);
                activity.runOnUiThread(new UpdateMessageFailureRunnable(this));
            }
        }

    }

    /**
     * Progress is only logged.
     */
    @Override
    public void onProgress(int i, String s) {
        LogUtils.w("onProgress" + i + s);
    }
}
