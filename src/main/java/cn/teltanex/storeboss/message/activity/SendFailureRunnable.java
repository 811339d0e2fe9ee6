/*
 * Redraws the chat list after MessageSendCallback3 marks a message as failed; no scrolling is
 * done.
 */
package cn.teltanex.storeboss.message.activity;

class SendFailureRunnable implements Runnable {
    final MessageSendCallback3 callback;

    SendFailureRunnable(MessageSendCallback3 callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.adapter.notifyDataSetChanged();
    }
}
