/*
 * Confirm button of the close-chat dialog: it opens AddTagActivity for the chat with type "1",
 * then dismisses the dialog and finishes the chat.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;
import android.content.Intent;

class TagDialogConfirmListener implements DialogInterface.OnClickListener {
	final TagDialogClickListener parent;

	TagDialogConfirmListener(TagDialogClickListener t) {
		this.parent = t;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.activity, AddTagActivity.class);
		intent.putExtra("cid", parent.activity.chatId);
		intent.putExtra("type", "1");
		// Unlike the type "2" path, no result is requested; the chat activity is finished just
		// below.
		parent.activity.startActivity(intent);

		dialog.dismiss();
		parent.activity.finish();
	}
}
