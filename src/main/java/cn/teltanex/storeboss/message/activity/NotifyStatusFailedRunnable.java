/*
 * Posted by SendStatusCallback after a message is marked failed. It redraws the Weixin chat list
 * and moves to position messages.size().
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class NotifyStatusFailedRunnable implements Runnable{
	final SendStatusCallback parent;
	NotifyStatusFailedRunnable(SendStatusCallback s){
		this.parent = s;
	}

	@Override
	public void run() {
		parent.activity.adapter.notifyDataSetChanged();
		((ListView) parent.activity.listView.getRefreshableView()).setSelection(parent.activity.messages.size());
	}
}
