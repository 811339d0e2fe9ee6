/*
 * Confirm handler for EditClerkDeleteClickListener's dialog: it reaches the edit-clerk activity
 * through its parent listener, logs the delete event with storeName+"+"+userId as parameter, then
 * starts deleteClerk.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class EditClerkDeleteConfirmListener implements DialogInterface.OnClickListener {
	final EditClerkDeleteClickListener parent;

	EditClerkDeleteConfirmListener(EditClerkDeleteClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TrackingHelper.initTrackingWithParams(parent.activity.context,
				"删除店员点击量", parent.activity.storeName+"+"
						+ parent.activity.userId);

		parent.activity.deleteClerk();
	}

}
