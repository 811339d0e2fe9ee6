/*
 * Redraws the chat list after a text message's request fails on the network, and moves the
 * selection to position messages.size() to show the failed entry.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class TextSendFailureRunnable implements Runnable {
	final TextSendCallback2 textCallback;

	TextSendFailureRunnable(TextSendCallback2 textucc) {
		textCallback = textucc;
	}

	@Override
	public void run() {
		textCallback.activity.adapter.notifyDataSetChanged();
		ListView listView = textCallback.activity.listView.getRefreshableView();
		listView.setSelection(textCallback.activity.messages.size());
	}
}
