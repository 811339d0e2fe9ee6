/*
 * On confirm, calls refreshOrder on the activity held by the alternate pickup click listener, then
 * dismisses the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ReceivedConfirmDialogListenerAlt implements DialogInterface.OnClickListener {
	
	private final ReceivedConfirmClickListenerAlt listener;
	
	ReceivedConfirmDialogListenerAlt(ReceivedConfirmClickListenerAlt listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.refreshOrder();
		dialog.dismiss();
	}
}
