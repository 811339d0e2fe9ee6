/*
 * Task for ZYTextSendCallback that refreshes the chat adapter and then scrolls to position
 * messages.size(); the refresh comes first so the list knows the new count before selecting.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class NotifyAndScrollRunnable2 implements Runnable {
    final ZYTextSendCallback activity;

    NotifyAndScrollRunnable2(ZYTextSendCallback activity) {
        this.activity = activity;
    }

    public void run() {
        activity.activity.adapter.notifyDataSetChanged();
        ((ListView) activity.activity.listView.getRefreshableView()).setSelection(activity.activity.messages.size());
    }
}
