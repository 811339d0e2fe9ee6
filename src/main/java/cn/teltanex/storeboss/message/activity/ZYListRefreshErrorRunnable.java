/*
 * Runs on the UI thread after a ZY picture send fails. It redraws the list and moves the selection
 * to position messages.size().
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ZYListRefreshErrorRunnable implements Runnable {
	final ZYImageSendResultCallback callback;

	ZYListRefreshErrorRunnable(ZYImageSendResultCallback imageresult) {
		callback = imageresult;
	}

	@Override
	public void run() {
		callback.activity.adapter.notifyDataSetChanged(); // 刷新显示
		ListView listView = callback.activity.listView.getRefreshableView();
		listView.setSelection(callback.activity.messages.size()); // 刷新显示
	}
}
