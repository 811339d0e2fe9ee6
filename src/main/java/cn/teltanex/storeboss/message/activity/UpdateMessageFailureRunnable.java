/*
 * Posted to the UI thread by SendMessageCallback after a failed send: it redraws the chat list,
 * then scrolls to position messages.size() so the newest messages are in view.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class UpdateMessageFailureRunnable implements Runnable {
    final SendMessageCallback callback;

    UpdateMessageFailureRunnable(SendMessageCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.adapter.notifyDataSetChanged();
        ((ListView) callback.activity.listView.getRefreshableView()).setSelection(callback.activity.messages.size());
    }
}
