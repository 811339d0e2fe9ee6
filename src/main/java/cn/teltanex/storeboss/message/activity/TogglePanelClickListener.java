/*
 * Hides the soft keyboard, then flips the employee chat's emoji panel between VISIBLE and GONE; a
 * panel that is INVISIBLE becomes VISIBLE.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

 class TogglePanelClickListener implements View.OnClickListener {

	final ChatActivityEmployee activity;
	TogglePanelClickListener(ChatActivityEmployee c) {
		this.activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
		if (activity.emojiPanel.getVisibility()== View.VISIBLE){
			activity.emojiPanel.setVisibility(View.GONE);
		}else{
			activity.emojiPanel.setVisibility(View.VISIBLE);
		}
	}
}
