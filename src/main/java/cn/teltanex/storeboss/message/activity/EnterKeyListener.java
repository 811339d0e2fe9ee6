/*
 * Sends the typed text when Enter is pressed in the chat input box.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.KeyEvent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;

class EnterKeyListener implements View.OnKeyListener {
	final ChatActivityWeixin activity;

	EnterKeyListener(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// If the event is a key-down event on the "enter" button
		boolean handled = false;
		// Only the key-down half of an Enter press is handled, so one press sends once.
		if ((keyCode == KeyEvent.KEYCODE_ENTER)
				& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			activity.sendText(activity.inputEditText.getText().toString());
			// The box is cleared only when the network is available, so text typed while offline
			// stays for another try.
			if (NetworkUtils.isNetworkAvailable(activity.context42)) {
				activity.inputEditText.setText("");
			}
			// Returning true consumes the Enter event; every other key returns false and is
			// handled normally.
			handled = true;
		}
		return handled;
	}
}
