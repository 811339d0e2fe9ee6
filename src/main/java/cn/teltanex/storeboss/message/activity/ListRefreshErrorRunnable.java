/*
 * Runs on the UI thread after a picture fails to send. It redraws the chat list and moves the
 * selection to position messages.size().
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ListRefreshErrorRunnable implements Runnable {
	final ImageSendResultCallback sendCallback;

	ListRefreshErrorRunnable(ImageSendResultCallback imageresult) {
		sendCallback = imageresult;
	}

	@Override
	public void run() {
		sendCallback.uploadCallback.activity.adapter.notifyDataSetChanged(); // 刷新显示
		ListView listView = sendCallback.uploadCallback.activity.listView
				.getRefreshableView();
		listView
				.setSelection(sendCallback.uploadCallback.activity.messages.size()); // 刷新显示
	}
}
