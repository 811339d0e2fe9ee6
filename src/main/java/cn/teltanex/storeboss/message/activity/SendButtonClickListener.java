/*
 * Sends the input field's text when the send button is clicked.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener{
	
	final ChatActivityEmployee activity;
	SendButtonClickListener(ChatActivityEmployee parent){
		activity=parent;
	}

	@Override
	public void onClick(View arg0) {
		activity.sendTextMessage(activity.inputField.getText().toString(),true);
		// The text is passed to sendTextMessage first. The field is cleared only when the network
		// is available, so with no connection the typed text remains.
		if (!NetworkUtils.isNetworkAvailable(activity.context)) {
			return;
		}
		activity.inputField.setText("");
	}
	
}
