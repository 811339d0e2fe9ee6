/*
 * Refreshes the order-manager chat's adapter and moves the list to position messages.size(), so
 * the newest rows come into view.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class NotifyAndScrollRunnable implements Runnable{
	final ChatActivityOrderManager activity;
	NotifyAndScrollRunnable(ChatActivityOrderManager a){
		this.activity = a;
	}

	@Override
	public void run() {
		activity.adapter.notifyDataSetChanged();
		((ListView) activity.listView.getRefreshableView()).setSelection(activity.messages.size());
	}
	
}
