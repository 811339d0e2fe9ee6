/*
 * Run on the UI thread after a failed send to redraw the employee chat list with the new status.
 */
package cn.teltanex.storeboss.message.activity;

class NotifyMessageFailedRunnable implements Runnable {

	final MessageSendCallback2 parent;

	NotifyMessageFailedRunnable(MessageSendCallback2 m) {
		this.parent = m;
	}

	@Override
	public void run() {
		parent.employee.adapter.notifyDataSetChanged();
	}
}
