/*
 * Redraws the chat list after MessageSendCallback3 records a successful send; no scrolling is
 * done.
 */
package cn.teltanex.storeboss.message.activity;

class SendSuccessRunnable implements Runnable {
    final MessageSendCallback3 callback;

    SendSuccessRunnable(MessageSendCallback3 callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.adapter.notifyDataSetChanged();
    }
}
