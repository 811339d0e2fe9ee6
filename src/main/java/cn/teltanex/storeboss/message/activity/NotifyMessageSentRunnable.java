/*
 * Run on the UI thread after a successful send to redraw the employee chat list with the new
 * status.
 */
package cn.teltanex.storeboss.message.activity;

class NotifyMessageSentRunnable implements Runnable {

	final MessageSendCallback2 parent;

	NotifyMessageSentRunnable(MessageSendCallback2 m) {
		this.parent = m;
	}

	@Override
	public void run() {
		parent.employee.adapter.notifyDataSetChanged();
	}
}
