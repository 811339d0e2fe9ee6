/*
 * Redraws the list belonging to TextSendListCallback's activity and moves its messageList to
 * position messages.size() to show the latest entry.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class RefreshListRunnable implements Runnable {

	final TextSendListCallback parent;

	RefreshListRunnable(TextSendListCallback t) {
		this.parent = t;
	}

	@Override
	public void run() {
		parent.activity.adapter.notifyDataSetChanged();

		((ListView) parent.activity.messageList.getRefreshableView()).setSelection(parent.activity.messages.size());
	}
}
