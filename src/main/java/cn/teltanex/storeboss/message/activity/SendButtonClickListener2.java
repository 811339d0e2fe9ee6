/*
 * Sends the text in the input box when the send button is clicked, clearing the box only when the
 * network is available so that unsent text is kept.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;

class SendButtonClickListener2 implements View.OnClickListener {
	final ChatActivityWeixin activity;

	SendButtonClickListener2(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	public void onClick(View v) {
		activity.sendText(activity.inputEditText.getText().toString());
		if (NetworkUtils.isNetworkAvailable(activity.context42)) {
			activity.inputEditText.setText("");
		}
	}
}
