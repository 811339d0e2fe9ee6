/*
 * On confirm, calls refreshOrder on the activity held by the delivery click listener, then
 * dismisses the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class DrugDeliveredDialogListener implements DialogInterface.OnClickListener {
	
	private final DrugDeliveredClickListener listener;
	
	DrugDeliveredDialogListener(DrugDeliveredClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.refreshOrder();
		dialog.dismiss();
	}
}
