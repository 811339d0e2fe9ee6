/*
 * On confirm, calls refreshOrder on the activity held by the pickup click listener, then dismisses
 * the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ReceivedConfirmDialogListener implements DialogInterface.OnClickListener {
	
	private final ReceivedConfirmClickListener listener;
	
	ReceivedConfirmDialogListener(ReceivedConfirmClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.refreshOrder();
		dialog.dismiss();
	}
}
