/*
 * Redraws the chat list after the server accepts a text message, and moves the selection to
 * position messages.size() so the entry shows as sent.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class TextSendSuccessRunnable2 implements Runnable {
	final TextSendCallback2 textCallback;

	TextSendSuccessRunnable2(TextSendCallback2 textucc) {
		textCallback = textucc;
	}

	@Override
	public void run() {
		textCallback.activity.adapter.notifyDataSetChanged();
		ListView listView = textCallback.activity.listView.getRefreshableView();
		listView.setSelection(textCallback.activity.messages.size());
	}
}
