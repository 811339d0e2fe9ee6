/*
 * Dialog click adapter for a confirm button: it dismisses the dialog first and then calls
 * onConfirm, so the action always runs with the dialog already closed.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

/**
 * Confirm button of a MessageDialog: closes the dialog, then runs onConfirm.
 */
abstract class ConfirmListener implements DialogInterface.OnClickListener {

	public abstract void onConfirm();

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		onConfirm();
	}
}
