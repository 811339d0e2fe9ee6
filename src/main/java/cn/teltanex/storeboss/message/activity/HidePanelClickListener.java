/*
 * On click, calls openPicker on the employee chat and then hides its emoji panel.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
	final ChatActivityEmployee activity;

	HidePanelClickListener(ChatActivityEmployee a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.openPicker();
		activity.emojiPanel.setVisibility(View.GONE);
	}
}
