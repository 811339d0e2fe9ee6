/*
 * Reports the outcome of sending one chat message: on success or error it writes status 1 or 0 to
 * the database, updates the in-memory message list, and refreshes the adapter on the UI thread.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.database.MessageDao;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.lidroid.xutils.util.LogUtils;

class MessageSendCallback3 implements EMCallBack {
    final ChatActivityZY activity;
    final EMMessage message;
    /**
     * Passed to both the database row and the in-memory entry, alongside the SDK's message time.
     */
    final Long sendTime;


    MessageSendCallback3(ChatActivityZY activity, EMMessage message,Long sendTime) {
        this.activity = activity;
        this.message = message;
        this.sendTime=sendTime;
    }

    @Override
    public void onSuccess() {
        LogUtils.w("onSuccess" + message.getBody());
        // The database is written first, then the in-memory list, then the adapter, so the redraw
        // sees the new status.
        MessageDao.getInstance().updateSentMessage(message.getMsgId(),message.getMsgTime(),sendTime,1);
        LogUtils.w("message.getMsgTime()onSuccess===========" +message.getMsgTime());
        activity.updateMessageStatus(activity.messages,message.getMsgId(),1, message.getMsgTime()+"",sendTime);
        // runOnUiThread moves the adapter refresh to the main thread, or runs it at once if
        // already there.
        activity.runOnUiThread(new SendSuccessRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.w("onError" + i + s);
        MessageDao.getInstance().updateSentMessage(message.getMsgId(),message.getMsgTime(),sendTime,0);
        LogUtils.w("message.getMsgTime()onSuccess===========" +message.getMsgTime());
        activity.updateMessageStatus(activity.messages,message.getMsgId(),0, message.getMsgTime()+"",sendTime);
        activity.runOnUiThread(new SendFailureRunnable(this));
    }

    @Override
    public void onProgress(int i, String s) {
        // Progress is only logged.
        LogUtils.w("onProgress" + i + s);
    }
}
