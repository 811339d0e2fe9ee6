package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

/**
 * Runs on the UI thread after a picture is sent. It redraws the chat list with the new status and
 * moves the selection to position messages.size().
 */
class ListRefreshSuccessRunnable implements Runnable {
	final ImageSendResultCallback sendCallback;

	ListRefreshSuccessRunnable(ImageSendResultCallback imageresult) {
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
