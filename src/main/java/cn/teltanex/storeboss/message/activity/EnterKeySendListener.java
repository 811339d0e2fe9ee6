/*
 * Sends the employee chat input's text when Enter is pressed down, and clears the field only when
 * the network is available.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.KeyEvent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;

 class EnterKeySendListener implements View.OnKeyListener {
	
	final ChatActivityEmployee activity;
	EnterKeySendListener(ChatActivityEmployee a) {
		this.activity = a;
	}
	
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_ENTER) & (event.getAction() == KeyEvent.ACTION_DOWN)) {
			activity.sendTextMessage(activity.inputField.getText().toString(), true);
			// Offline, the field is not cleared, so the typed text stays in place for another
			// attempt.
			if (NetworkUtils.isNetworkAvailable(activity.context)) {
				activity.inputField.setText("");
			}
			// Only the key-down of Enter is consumed; key-up and every other key return false and
			// fall through.
			return true;
		}
		return false;
	}
}
