/*
 * Handles the confirm button of the close-chat dialog built in FinishChatClickListener by opening
 * the tag-adding screen with type "1" for the same conversation.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AddTagConfirmListener implements DialogInterface.OnClickListener {
	final FinishChatClickListener finishHost;

	AddTagConfirmListener(FinishChatClickListener finishchat) {
		finishHost = finishchat;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(finishHost.activity, AddTagActivity.class);
		intent.putExtra("cid", finishHost.activity.conversationId);
		intent.putExtra("type", "1");
		finishHost.activity.startActivity(intent);
		dialog.dismiss();
		// The chat activity is finished only after the tag screen has been started and the dialog
		// dismissed.
		finishHost.activity.finish();
	}
}
