/*
 * Toggles the extra-tools panel under the chat input on each click, hiding the soft keyboard first
 * in both cases.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class ToolbarToggleListener implements View.OnClickListener {
	final ChatActivityWeixin activity;

	ToolbarToggleListener(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	public void onClick(View v) {
		activity.hideKeyboard();
		if (activity.moreView.getVisibility() == View.VISIBLE) {
			activity.moreView.setVisibility(View.GONE);
		} else {
			activity.moreView.setVisibility(View.VISIBLE);
		}
	}
}
