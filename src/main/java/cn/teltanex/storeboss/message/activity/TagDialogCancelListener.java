/*
 * Cancel button of the close-chat dialog: it dismisses the dialog and finishes the employee chat
 * activity without opening the tag screen.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

class TagDialogCancelListener implements DialogInterface.OnClickListener {
	final TagDialogClickListener parent;
	TagDialogCancelListener(TagDialogClickListener t) {
		this.parent = t;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.activity.finish();
	}
}
