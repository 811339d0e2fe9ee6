/*
 * Redraws the ChatActivityZY message list and moves the selection to position messages.size(),
 * bringing the latest entries into view.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ZYListRefreshRunnable implements Runnable {
	final ChatActivityZY activity;

	ZYListRefreshRunnable(ChatActivityZY ZYactivity) {
		activity = ZYactivity;
	}

	@Override
	public void run() {
		activity.adapter.notifyDataSetChanged(); // 刷新显示
		ListView listView = activity.listView.getRefreshableView();
		listView.setSelection(activity.messages.size()); // 刷新显示
	}
}
