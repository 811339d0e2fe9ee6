/*
 * After a successful send, redraws the chat list and scrolls to its end by selecting position
 * messages.size().
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class UpdateChatListRunnable implements Runnable {
    final SendMessageCallback2 callback;

    UpdateChatListRunnable(SendMessageCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.employee.adapter.notifyDataSetChanged();
        ((ListView) callback.employee.messageList.getRefreshableView()).setSelection(callback.employee.messages.size());
    }
}
