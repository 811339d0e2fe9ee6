/*
 * Handles a dialog button on PromotionDetailActivity by closing the dialog and then finishing the
 * activity, which leaves the detail screen.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.DialogInterface;

class CloseDialogClickListener implements android.content.DialogInterface.OnClickListener {

	final PromotionDetailActivity activity;

	CloseDialogClickListener(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
