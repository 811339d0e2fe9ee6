/*
 * Scrolls the chat list to position messages.size(), its end; ChatTouchListener posts it 300 ms
 * after a touch.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ScrollToLastRunnable implements Runnable {
    final ChatTouchListener listener;

    ScrollToLastRunnable(ChatTouchListener listener) {
        this.listener = listener;
    }

    public void run() {
        ((ListView) listener.activity.listView.getRefreshableView()).setSelection(listener.activity.messages.size());
    }
}
