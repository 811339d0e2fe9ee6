/*
 * Handles the cancel button of the close-chat dialog: it dismisses the dialog and still finishes
 * the chat activity, but opens no tagging screen.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener {
	final FinishChatClickListener finishHost;

	CancelFinishListener(FinishChatClickListener finishchat) {
		finishHost = finishchat;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		finishHost.activity.finish();
	}
}
