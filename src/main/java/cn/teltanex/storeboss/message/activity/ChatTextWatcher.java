/*
 * After each edit of the input, switches between dispatchButton and backButton of
 * ChatActivityWeixin so that exactly one of them is visible.
 */
package cn.teltanex.storeboss.message.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * While the input holds text the send button shows in place of the panel button.
 */
class ChatTextWatcher implements TextWatcher {
	final ChatActivityWeixin activity;

	ChatTextWatcher(ChatActivityWeixin activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Checked after every change, including text set or cleared by code. Clearing the input to
		// "" brings backButton back and hides dispatchButton.
		boolean empty = s.length() == 0;
		activity.dispatchButton.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.backButton.setVisibility(empty ? View.VISIBLE : View.GONE);
	}
}
