/*
 * Runnable for ZYTextSendCallback that only refreshes the chat adapter, with no scrolling.
 */
package cn.teltanex.storeboss.message.activity;

class NotifyDataRunnable implements Runnable {
    final ZYTextSendCallback activity;

    NotifyDataRunnable(ZYTextSendCallback activity) {
        this.activity = activity;
    }

    public void run() {
        activity.activity.adapter.notifyDataSetChanged();
    }
}
