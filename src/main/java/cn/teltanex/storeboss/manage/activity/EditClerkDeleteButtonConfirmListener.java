/*
 * Runs when the user confirms the dialog opened by EditClerkDeleteButtonListener: it logs a
 * tracking event tagged with store name and user id joined by "+", then calls deleteClerk on the
 * edit-clerk activity.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class EditClerkDeleteButtonConfirmListener implements
		DialogInterface.OnClickListener {
	final EditClerkDeleteButtonListener parent;

	EditClerkDeleteButtonConfirmListener(EditClerkDeleteButtonListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TrackingHelper.initTrackingWithParams(parent.activity.context,
				"删除店员点击量", parent.activity.storeName + "+"
						+ parent.activity.userId);

		parent.activity.deleteClerk();
	}

}
